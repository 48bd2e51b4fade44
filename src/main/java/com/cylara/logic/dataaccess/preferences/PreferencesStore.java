package com.cylara.logic.dataaccess.preferences;

import android.content.SharedPreferences;

import analytics3.AppPrefs;

/**
 * The app-wide preferences under the name the start screens and auth handlers use: the same store
 * as {@link AppPrefs} (its file and its values).
 */
public class PreferencesStore extends AppPrefs {

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }
}
