/*
 * Records the latest activity to be created, started or resumed, and clears it on pause. As a
 * result, activity is null while no tracked activity is in the foreground.
 */
package activity

import android.app.Activity
import android.os.Bundle

/**
 * Holder class for current activity tracking.
 */
class ActivityTracker : ActivityLifecycleListener, ActivityProvider {
    override var activity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    /**
     * Clearing on pause rather than on stop drops the reference as soon as the activity leaves the
     * foreground.
     */
    override fun onActivityPaused(activity: Activity) {
        this.activity = null
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Do nothing
    }
}
