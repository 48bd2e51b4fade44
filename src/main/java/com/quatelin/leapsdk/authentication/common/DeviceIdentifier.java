/*
 * Static helpers, one that stores strings in the app's default SharedPreferences, including the
 * last successful provider id, and one that reads the device's ANDROID_ID.
 */
package com.quatelin.leapsdk.authentication.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class DeviceIdentifier {
    public static class AuthPreferences {
        public static void saveString(Context context, String key, String value) {
            // A null context turns the save into a silent no-op instead of a crash.
            if (context == null) {
                return;
            }
            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the caller never blocks but also gets no success result.
            sharedPreferences.edit().putString(key, value).apply();
        }
        public static void saveLastSuccessfulMvpd(Context context, String mvpdId) {
            saveString(context, "last.successful.mvpd", mvpdId);
        }
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }
}
