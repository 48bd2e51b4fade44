package app.auth.guard

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.jakewharton.processphoenix.ProcessPhoenix

/**
 * Initialization state.
 */
object InitializationState {
    /**
     * Resets to false on every new process, because it lives in an object; only markInitialized
     * sets it.
     */
    private var initialized = false

    val isInitialized: Boolean
        get() = initialized

    val isNotInitialized: Boolean
        get() = !initialized

    /**
     * Restarts the process if the app is not initialized.
     * Returns [isInitialized].
     */
    fun restartIfUninitialized(activity: Activity): Boolean {
        // Returns false after asking for a restart, so the caller should stop setting up the
        // activity.
        if (!initialized) {
            Log.d("InitializationState", "App is not initialized, restarting")
            ProcessPhoenix.triggerRebirth(activity)
        }
        return initialized
    }

    /**
     * Restarts the process with the given intent if the app is not initialized.
     * Returns [isInitialized].
     */
    fun restartWithIntentIfUninitialized(activity: Activity, intent: Intent): Boolean {
        if (!initialized) {
            Log.d("InitializationState", "App is not initialized, restarting with intent")
            // The intent is handed to the restarted process, so the user lands on the intended
            // screen.
            ProcessPhoenix.triggerRebirth(activity, intent)
        }
        return initialized
    }

    fun markInitialized() {
        initialized = true
    }
}
