package com.cylara.commonui.analytics

import android.app.Activity
import app.logging.Log2

/**
 * The screen tracker of the TV screens: initialize() starts a tracking session, trackActivity()
 * records the screen the user is on. The events themselves go through app.analytics.AnalyticsTracker.
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    var isInitialized: Boolean = false
        private set

    var currentScreen: String? = null
        private set

    fun initialize() {
        isInitialized = true
        currentScreen = null
        Log2.debug(TAG, "[initialize] #analytics; no args")
    }

    fun trackActivity(activity: Activity) {
        currentScreen = activity.javaClass.simpleName
        Log2.debug(TAG, "[trackActivity] #analytics; screen: %s", activity.javaClass.simpleName)
    }
}
