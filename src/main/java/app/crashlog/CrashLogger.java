/*
 * Keeps one lazily created shared logger that adds tagged lines to the Crashlytics log.
 */
package app.crashlog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashLogger {

    private static CrashLogger instance;

    public static CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger();
        }

        return instance;
    }

    public void logWithTag(String tag,String message) {
        FirebaseCrashlytics crashlytics=FirebaseCrashlytics.getInstance();
           // For example, tag "Net" and message "timeout" give "4/Net: timeout".
           crashlytics.log("4/" + tag + ": " +
                        message);
    }
}
