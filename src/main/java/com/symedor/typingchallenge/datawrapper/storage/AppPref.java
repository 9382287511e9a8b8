/*
 * Wraps the app's private SharedPreferences file for boolean flags by key; each getInstance builds
 * a new wrapper over the same file.
 */
package com.symedor.typingchallenge.datawrapper.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags, kept in one SharedPreferences file.
 */
public class AppPref {

    private static final String PREF_NAME = "typing_challenge_pref";

    private SharedPreferences preferences;

    private AppPref(Context context) {
        // The application context keeps no reference to the screen that asked.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AppPref getInstance(Context context) {
        return new AppPref(context);
    }

    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        // apply updates the in-memory values at once and writes in the background, so a getValue
        // right after sees the new flag.
        preferences.edit().putBoolean(key, value).apply();
    }
}
