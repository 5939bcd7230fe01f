package com.quarevik.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;

import com.quarevik.model.WebViewList;

/**
 * What every presenter offers its screens and repositories.
 */
public interface MainPresenter {

    Context getContext();

    /** Starts the screen whose class target names; target is never shown itself. */
    void displayActivity(Activity target);

    void displayActivity(Activity target, Bundle extras);

    void showToolBar(Toolbar toolbar, @DrawableRes int navigationIcon);

    /** Dialling code without "+" for an ISO region code ("BW" gives "267"); null means this device's region. */
    String getCountryZipCode(String regionCode);

    /** ISO region code for a dialling code without "+" ("267" gives "BW"), or null. */
    String getCountryCode(String dialCode);

    void getUrlListSuccessful(WebViewList webViewList);
}
