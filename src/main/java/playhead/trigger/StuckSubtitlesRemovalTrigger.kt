package playhead.trigger

/**
 * A trigger at one playhead position (written from the stuck subtitle remover's calls): entered
 * once the playhead's move reaches [position].
 */
class StuckSubtitlesRemovalTrigger(
    val position: Long,
    override val entryHandler: () -> Unit,
) : PlayheadTrigger {
    override fun shouldEnter(range: LongRange): Boolean = position in range
}
