package playhead.trigger

/**
 * Something that happens when the playhead reaches it. The player reports the playhead's move
 * since the previous tick as a range of milliseconds (previous position to current position).
 */
interface PlayheadTrigger {
    /** What the trigger does once the playhead reaches it. */
    val entryHandler: () -> Unit

    /** Whether the playhead's move over [range] reaches this trigger. */
    fun shouldEnter(range: LongRange): Boolean
}
