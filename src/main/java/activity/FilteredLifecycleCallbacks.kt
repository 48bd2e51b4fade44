/*
 * Wraps another lifecycle listener and forwards each of the seven callbacks only when the activity
 * is a ManagedActivity. Every other activity is ignored. When ActivityTracker is wrapped this way,
 * only managed activities become the tracked activity, and unmanaged activities never change it.
 */
package activity

import android.app.Activity
import android.os.Bundle

class FilteredLifecycleCallbacks(
        private val delegate: ActivityLifecycleListener
) : ActivityLifecycleListener {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ManagedActivity) {
            delegate.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is ManagedActivity) {
            delegate.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ManagedActivity) {
            delegate.onActivityResumed(activity)
        }
    }

    /**
     * An unmanaged activity pausing never reaches the delegate, so a wrapped tracker keeps its
     * current activity.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is ManagedActivity) {
            delegate.onActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is ManagedActivity) {
            delegate.onActivityStopped(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity is ManagedActivity) {
            delegate.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is ManagedActivity) {
            delegate.onActivityDestroyed(activity)
        }
    }
}
