/*
 * Shows payment details read from the SISLOG_DATA preferences file: a reference, an entity and an
 * amount shown in MZN. All values are read once during onCreate. Leaving the screen reads the
 * saved request id from the same preferences and reopens the service request detail screen for it
 * through MainPresenter.
 */
package com.quarevik.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevik.R;
import com.quarevik.presenter.MainPresenter;
import com.quarevik.presenter.MainPresenterImpl;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;

public class SislogPaymentActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.reftext)
  TextView reftext;
  @BindView(R.id.entitytext)
  TextView entitytext;
  @BindView(R.id.valuetext)
  TextView valuetext;

  /**
   * Assigned in initializeData; onBackPressed reads from it, so it relies on onCreate having run.
   */
  Prefs prefs;

  MainPresenter mainPresenter = new MainPresenterImpl(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sislog_payment);
    ButterKnife.bind(this);
    initializeData();
  }

  @SuppressLint("SetTextI18n")
  private void initializeData() {
    mainPresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
    prefs = Prefs.with(this, SharedPreferencesName.SISLOG_DATA);

    String ref = prefs.getString(SharedPreferencesName.SISLOG_REF, "");
    String entity = prefs.getString(SharedPreferencesName.SISLOG_ENTITY, "");
    String value = prefs.getString(SharedPreferencesName.SISLOG_VALUE, "");

    // The stored value has two implied decimal places
    if (value.length() > 2) {
      // For a stored "12550" the point goes before the last two digits, giving "MZN 125.50". A
      // value of two characters or fewer, such as "50" or an empty string, leaves valuetext
      // unchanged.
      StringBuilder formattedValue = new StringBuilder(value).insert(value.length() - 2, ".");
      valuetext.setText("MZN " + formattedValue.toString());
    }
    reftext.setText(ref);
    entitytext.setText(entity);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        onBackPressed();
        this.overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);

        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // If no id was saved, the empty string is still put in the bundle. Because the extra is then
    // present, the detail screen requests an empty id.
    String requestId = prefs.getString(SharedPreferencesName.SISLOG_REQID, "");
    Bundle bundle = new Bundle();
    bundle.putString("requestId", requestId);
    mainPresenter.displayActivity(new ServiceRequestDetailActivity(), bundle);
    this.overridePendingTransition(R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_right);
    finish();
  }
}
