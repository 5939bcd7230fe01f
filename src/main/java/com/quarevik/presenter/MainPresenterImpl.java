package com.quarevik.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.R;
import com.quarevik.activities.WebviewActivity;
import com.quarevik.model.WebViewList;
import com.quarevik.network.MainNetworkRepo;
import com.quarevik.util.Adapter;
import com.quarevik.view.MainViewImpl;

import java.util.Locale;

/**
 * Base of the app's presenters. The constructor only keeps the context, since presenters are
 * built before their activity has one.
 */
public class MainPresenterImpl implements MainPresenter {

    private final Context context;

    public MainPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void displayActivity(Activity target) {
        context.startActivity(new Intent(context, target.getClass()));
    }

    @Override
    public void displayActivity(Activity target, Bundle extras) {
        context.startActivity(new Intent(context, target.getClass()).putExtras(extras));
    }

    /** Makes toolbar the action bar, with navigationIcon as its up button (taps arrive as android.R.id.home). */
    @Override
    public void showToolBar(Toolbar toolbar, int navigationIcon) {
        AppCompatActivity activity = (AppCompatActivity) context;
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(navigationIcon);
    }

    /** Wires the list and registers its adapter, so Adapter.notifyDataSetChanged() refreshes it. */
    public void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                  RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        Adapter.register(adapter);
    }

    public void showToast(String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** Lets the user pick a date of birth, written into field as dd-MM-yyyy. */
    public void showDateOfBirthDialog(TextView field) {
        new MainViewImpl(this).showDateOfBirthDialog(field);
    }

    /** Hook for presenters that pick a date into their own form. */
    public void getDateByDialog(boolean noFutureDates) {
    }

    /** Each R.array.CountryCodes entry reads "dialCode,ISO", e.g. "267,BW". */
    @Override
    public String getCountryZipCode(String regionCode) {
        if (regionCode == null) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            regionCode = manager.getSimCountryIso();
            if (regionCode == null || regionCode.isEmpty()) {
                regionCode = Locale.getDefault().getCountry();
            }
        }
        for (String entry : context.getResources().getStringArray(R.array.CountryCodes)) {
            String[] row = entry.split(",");
            if (row[1].trim().equalsIgnoreCase(regionCode.trim())) {
                return row[0].trim();
            }
        }
        return "";
    }

    @Override
    public String getCountryCode(String dialCode) {
        for (String entry : context.getResources().getStringArray(R.array.CountryCodes)) {
            String[] row = entry.split(",");
            if (row[0].trim().equals(dialCode.trim())) {
                return row[1].trim();
            }
        }
        return null;
    }

    /** Asks the server for the web-page links; they arrive through getUrlListSuccessful. */
    public void getUrlList() {
        new MainNetworkRepo(this).getUrlList();
    }

    @Override
    public void getUrlListSuccessful(WebViewList webViewList) {
    }

    public void openWebView(String header, String url) {
        context.startActivity(new Intent(context, WebviewActivity.class)
                .putExtra("HEADER", header)
                .putExtra("url", url));
    }
}
