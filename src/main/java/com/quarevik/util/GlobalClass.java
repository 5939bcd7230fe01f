package com.quarevik.util;

import android.app.Activity;
import android.app.Application;

/**
 * The application. It keeps the device token and the activity that resumed last.
 */
public class GlobalClass extends Application {

    private static GlobalClass instance;

    public String deviceToken;
    private Activity mCurrentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The running application, or null before it is created. */
    public static GlobalClass getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }
}
