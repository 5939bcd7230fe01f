package com.quarevik.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over a private SharedPreferences file: {@link #with(Context)} opens the app's default
 * file, {@link #with(Context, String)} a named one (e.g. BOOKING_DATA). Nothing is read from the
 * context until a value is saved or read.
 */
public class Prefs {

    private static final String DEFAULT_FILE = "com.quarevik.prefs";

    private final Context context;
    private final String fileName;

    private Prefs(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public static Prefs with(Context context) {
        return new Prefs(context, DEFAULT_FILE);
    }

    public static Prefs with(Context context, String fileName) {
        return new Prefs(context, fileName);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
