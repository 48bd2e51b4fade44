package tracking

import android.app.Activity
import android.os.Bundle
import activity.ActivityLifecycleListener
import activity.ActivityProvider
import java.lang.ref.WeakReference

/**
 * Keeps the activity in front: set when one resumes, cleared when that same one pauses or is
 * destroyed. It holds the activity weakly, so it never keeps a finished one alive.
 */
class CurrentActivityHolder : ActivityLifecycleListener, ActivityProvider {
    private var current: WeakReference<Activity>? = null

    override val activity: Activity?
        get() = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        clearIfCurrent(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        clearIfCurrent(activity)
    }

    private fun clearIfCurrent(activity: Activity) {
        if (current?.get() === activity) {
            current = null
        }
    }
}
