/*
 * Wraps the private SharedPreferences file SYSTEM_PREFERENCES. with() makes a new wrapper on each
 * call, so callers share state only through that file. Writes use commit, which blocks until
 * stored. getString returns null for missing keys, which MainActivity treats as no saved redirect.
 */
package com.android.democustomer;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    public static final String SYSTEM_PREFS = "SYSTEM_PREFERENCES";
    public SharedPreferences preferences;

    public Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }


    public void save(String key, String data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, data);
        editor.commit();
    }

    public void save(String key, boolean data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, data);
        editor.commit();
    }

    public static Prefs with(Context context) {
        return new Prefs(context.getSharedPreferences(SYSTEM_PREFS, Context.MODE_PRIVATE));
    }

    /**
     * A missing key reads as false.
     */
    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
