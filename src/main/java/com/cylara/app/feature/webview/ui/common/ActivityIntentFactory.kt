package com.cylara.app.feature.webview.ui.common

import android.content.Context
import android.content.Intent

/**
 * Implemented by activity arguments to build the [Intent] that starts their activity.
 */
interface ActivityIntentFactory {
    fun createIntent(activity: Context): Intent

    fun start(activity: Context) {
        // Starting from a non-activity Context without FLAG_ACTIVITY_NEW_TASK fails on Android.
        activity.startActivity(createIntent(activity))
    }
}
