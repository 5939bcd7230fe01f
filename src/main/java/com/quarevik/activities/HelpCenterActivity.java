/*
 * Lets the user pick an enquiry type and send a message, which ProfilePresenter posts together
 * with the name and email stored in Prefs. onCreate binds the views, caches Prefs, and sets up the
 * spinner and a toolbar with a back icon. Send validates the message field and builds the request
 * body only when validation succeeds.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

import java.util.HashMap;
import java.util.Map;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.enquiry_type_spinner)
    public Spinner enquiryTypeSpinner;
    @BindView(R.id.message_tv)
    public SmartAppCompatEditText userMessageTextView;
    ProfilePresenter profilePresenter = new ProfilePresenter(this);
    SmartForm smartForm;
    /**
     * Assigned in onCreate and read by the send listener, so sending relies on onCreate having
     * run.
     */
    private Prefs prefs;

    public HelpCenterActivity() {
        smartForm = new SmartFormValidation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        ButterKnife.bind(this);
        prefs = Prefs.with(this);

        initializeData();
    }

    private void initializeData() {

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.enquiry_type_array, R.layout.spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        enquiryTypeSpinner.setAdapter(adapter);

        // The presenter sets up the toolbar with the back selector as its icon; home taps are
        // handled under android.R.id.home in onOptionsItemSelected.
        profilePresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
    }

    @OnClick(R.id.message_send_button)
    void sendMessageClick() {

        smartForm.validateFields(userMessageTextView);
        smartForm.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {
                Map<String, String> body = new HashMap<>();
                // The name joins the first and last names with one space, so a missing last name
                // leaves a trailing space: "Ana" and "" give "Ana ".
                String name = prefs.getString(SharedPreferencesName.FIRST_NAME, "") + " " + prefs.getString(SharedPreferencesName.LAST_NAME, "");
                String email = prefs.getString(SharedPreferencesName.EMAIL, "");
                body.put("name", name);
                body.put("email", email);
                body.put("enquiryType", enquiryTypeSpinner.getSelectedItem().toString());
                body.put("message", userMessageTextView.getText().toString());

                profilePresenter.sendUserMessage(body);

            }

            @Override
            public void onFailure() {

            }
        });

    }


    /**
     * Handles only the home item, which goes back and plays the slide-right animation; every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
