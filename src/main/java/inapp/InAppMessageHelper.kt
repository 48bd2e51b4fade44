package inapp

import com.iterable.iterableapi.IterableInAppMessage
import com.cylara.nbcapp.iterable.isTriggered
import com.cylara.nbcapp.iterable.toCustomPayload
import com.cylara.nbcapp.iterable.toDebugString
import iterable.IterableManager

/**
 * The main menu's in-app blast helpers: the priority a campaign puts in its custom payload, which
 * messages may be shown as a blast, and the show call itself.
 */
object InAppMessageHelper {

    /** The payload's priority when a campaign sets none. */
    const val DEFAULT_PRIORITY = 0

    @JvmInline
    value class Priority(val value: Int)

    fun priorityOf(message: IterableInAppMessage): Priority = Priority(message.toCustomPayload().priority)

    fun isDefaultPriority(message: IterableInAppMessage): Boolean = priorityOf(message).value == DEFAULT_PRIORITY

    /**
     * A blast is a message the app shows on its own: triggered messages are shown by the in-app
     * handler as they arrive.
     */
    fun isEligible(message: IterableInAppMessage): Boolean = !message.isTriggered()

    fun describe(message: IterableInAppMessage): String = message.toDebugString()

    fun show(message: IterableInAppMessage) {
        IterableManager.showInApp(message)
    }
}
