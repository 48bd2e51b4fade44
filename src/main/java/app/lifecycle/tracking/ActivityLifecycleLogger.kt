/*
 * Logs each activity lifecycle callback at verbose level and registers one shared
 * FragmentLifecycleLogger on every FragmentActivity, so fragment callbacks are logged too. A
 * started-activity counter turns the first start and the last stop into application started and
 * stopped lines. Saved-state byte size is measured in a block posted to the main-looper handler,
 * so it runs after the current callback has returned.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.logging.Log2

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    /**
     * Main-looper handler, shared with the fragment logger so both defer bundle measurement the
     * same way.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Count of started, not yet stopped activities; e.g. A started (1), B started (2), A stopped
     * (1), B stopped (0) logs the application stop.
     */
    private var startedCount = 0
    private val fragmentCallbacks = FragmentLifecycleLogger(handler)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log2.verbose(TAG, "[onActivityCreated] activity: %s, hasSavedInstanceState: %s", activity, savedInstanceState != null)

        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            // The true flag makes the callbacks also cover child fragment managers, so nested
            // fragments are logged.
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) = Log2.verbose(TAG, "[onActivityDestroyed] activity: %s", activity)

    override fun onActivityPaused(activity: Activity) = Log2.verbose(TAG, "[onActivityPaused] activity: %s", activity)

    override fun onActivityResumed(activity: Activity) = Log2.verbose(TAG, "[onActivityResumed] activity: %s", activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log2.verbose(TAG, "[onActivitySaveInstanceState] activity: %s, outState.size: %d", activity, outState.size())
        handler.post { logSavedState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        Log2.verbose(TAG, "[onActivityStarted] activity: %s", activity)

        // Post-increment compares the old value, so only the 0 to 1 transition logs the
        // application start.
        if (startedCount++ == 0) {
            logApplicationStarted()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Log2.verbose(TAG, "[onActivityStopped] activity: %s", activity)

        // Pre-decrement compares the new value, so only the drop to 0 logs the application stop.
        if (--startedCount == 0) {
            logApplicationStopped()
        }
    }

    private fun logApplicationStarted() = Log2.verbose(TAG, "[onApplicationStarted] no args")

    private fun logApplicationStopped() = Log2.verbose(TAG, "[onApplicationStopped] no args")

    private fun logSavedState(activity: Activity, outState: Bundle) {
        Log2.debug(
                TAG,
                "[onActivitySaveInstanceState] %s.onSaveInstanceState completed; outState.size: %d, outState.sizeInBytes: %d",
                activity.javaClass.simpleName,
                outState.size(),
                BundleUtils.getBundleSize(outState)
        )
    }

    private companion object {
        private const val TAG = "LifecycleTracker"
    }
}
