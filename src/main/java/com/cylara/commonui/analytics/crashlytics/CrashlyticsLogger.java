/*
 * Sends breadcrumb messages to Firebase Crashlytics through a lazily created singleton, formatting
 * each one as a fixed prefix, the tag, a colon and the message.
 */
package com.cylara.commonui.analytics.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsLogger {

    private static CrashlyticsLogger instance;

    public static CrashlyticsLogger getInstance() {

        if (instance == null) {

            instance = new CrashlyticsLogger();
        }

        return instance;
    }

    public void logMessage(String tag, String message) {

        // For example, tag "Auth" and message "done" are logged as "4/Auth: done".
        FirebaseCrashlytics.getInstance().log("4/" + tag + ": " + message );
    }
}
