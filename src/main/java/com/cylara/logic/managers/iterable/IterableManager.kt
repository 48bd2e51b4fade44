/*
 * Wraps the Iterable SDK's in-app manager in a process-wide singleton, so callers can list and
 * display in-app messages without handling runtime failures themselves. Both methods fetch the SDK
 * instance on every call and log any RuntimeException under the same tag. On failure they fall
 * back to an empty list or do nothing.
 */
package com.cylara.logic.managers.iterable

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableInAppMessage
import app.logging.Log2

object IterableManager {

    var iterableTrack : IterableTrack? = null
    /**
     * Becomes true once a showMessage call returns without throwing, and nothing here sets it back
     * to false.
     */
    var inAppShown = false

    /**
     * Returns an empty list instead of throwing when the SDK has not been set up or the lookup
     * fails.
     */
    fun getInAppMessages(): List<IterableInAppMessage> {
        return try {
            val iterableInstance = IterableApi.getInstance()
            val iterableInAppManager = iterableInstance.inAppManager
            iterableInAppManager.messages
        } catch (e: RuntimeException) {
            Log2.errorWithThrowable("IterableManager", e, "Error getting in-apps messages")
            emptyList()
        }
    }

    fun showInApp(inApp: IterableInAppMessage) {
        try {
            val iterableInstance = IterableApi.getInstance()
            val iterableInAppManager = iterableInstance.inAppManager
            iterableInAppManager.showMessage(inApp)
            // Stays after showMessage so the flag is only set when the display call did not throw.
            inAppShown = true
        } catch (e: RuntimeException) {
            Log2.errorWithThrowable("IterableManager", e, "Error showing in-app")
        }
    }
}
