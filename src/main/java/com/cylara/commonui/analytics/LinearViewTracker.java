/*
 * Logs a Firebase Analytics "linear_view" event for a live program. The event carries the station
 * from the stored callsign preference, the program title and a fixed content type of live. A
 * single lazily created instance is shared by callers.
 */
package com.cylara.commonui.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cylara.data.model.api.bff.VideoMetadata;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.utils.AppUtils;

class LinearViewTracker {
    private static LinearViewTracker instance;
    private FirebaseAnalytics firebaseAnalytics;

    public static LinearViewTracker getInstance() {
        // The instance is created on first request and reused afterwards.
        if (instance == null) {
            instance = new LinearViewTracker();
        }
        return instance;
    }

    public void trackLinearView(VideoMetadata program, Context context) {
        // The Firebase instance is fetched from the given context on every call, not kept from
        // construction.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // A null program sends a null content name rather than skipping the event.
        final String contentName = AppUtils.isNotNull(program) ? program.getProgramTitle() : null;

        final Bundle bundle = new Bundle();
        bundle.putString("station", PreferencesStore.getSharedPreferences().getString("callsign", ""));
        bundle.putString("content_name", contentName);
        bundle.putString("content_type", "live");

        firebaseAnalytics.logEvent("linear_view", bundle);
    }
}
