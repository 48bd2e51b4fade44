package playhead.trigger

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds the playhead triggers of a session and fires those that the playhead reaches.
 */
interface PlayheadTriggerController<T : PlayheadTrigger> {
    /** The triggers this controller manages. */
    val playheadTriggers: ConcurrentLinkedQueue<T>

    /** Adds a trigger; true if it was added. */
    fun add(trigger: T): Boolean

    /** Adds the given triggers. */
    fun addAll(triggers: List<T>)

    /** Drops every trigger. */
    fun clearAllTriggers()

    /** Fires the triggers that the playhead's move over [range] reaches. */
    fun notifyTriggersInPlayheadRange(range: LongRange): Boolean
}
