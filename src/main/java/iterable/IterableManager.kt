/*
 * Holds a registered IterableTrack and wraps the Iterable SDK's in-app manager, so reading or
 * showing in-app messages logs a RuntimeException instead of throwing it. Showing an in-app also
 * records that one was shown.
 */
package iterable

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableInAppMessage
import app.logging.Log2

object IterableManager {

    var iterableTrack: IterableTrack? = null
        private set
    /**
     * Set to true only after showMessage returns without throwing. Nothing in this object resets
     * it.
     */
    var inAppShown = false

    fun registerIterableTrack(iterableTrack: IterableTrack) {
        this.iterableTrack = iterableTrack
    }

    fun getInAppMessages(): List<IterableInAppMessage> {
        try {
            val inAppManager = IterableApi.getInstance().inAppManager
            val messages = inAppManager.messages
            return messages
        } catch (runtimeException: RuntimeException) {
            Log2.error("IterableManager", runtimeException, "Error getting in-apps messages")
            // An SDK failure is turned into an empty list, so callers cannot tell a failure apart
            // from having no messages.
            return emptyList()
        }
    }

    fun showInApp(inApp: IterableInAppMessage) {
        try {
            val inAppManager = IterableApi.getInstance().inAppManager
            inAppManager.showMessage(inApp)
            inAppShown = true
        } catch (runtimeException: RuntimeException) {
            Log2.error("IterableManager", runtimeException, "Error showing in-app")
        }
    }
}
