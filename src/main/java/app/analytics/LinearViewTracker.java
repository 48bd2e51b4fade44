/*
 * Sends one Firebase Analytics "linear_view" event per call for a live program. The station comes
 * from the stored "callsign" preference, the content name comes from the program title, and the
 * content type is always "live".
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;

import analytics3.AppPrefs;
import app.config5.AppUtils;

class LinearViewTracker {
    private FirebaseAnalytics analytics;
    private static LinearViewTracker instance;

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static LinearViewTracker getInstance() {
        if (instance == null) {
            instance = new LinearViewTracker();
        }
        return instance;
    }

    public void logLinearView(GuideProgramVideoAnalytics currentProgram, Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        // Stays null when the program is null, so the event is still logged, with a null
        // content_name.
        String contentName = null;
        if (AppUtils.isNotNull(currentProgram)) {
            contentName = currentProgram.getProgramTitle();
        }
        Bundle params = new Bundle();
        // A missing callsign preference gives an empty station string.
        params.putString("station", AppPrefs.getPreferences().getString("callsign", ""));
        params.putString("content_name", contentName);
        params.putString("content_type", "live");
        analytics.logEvent("linear_view", params);
    }
}
