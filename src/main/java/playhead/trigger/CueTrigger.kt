@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package playhead.trigger

import com.sky.core.player.sdk.cvcue.CvCueWrapper

/**
 * A client's cue: entered when the playhead's move reaches the cue's range, exited when the
 * playhead leaves it (past its end, or back before its start).
 */
class CueTrigger(
    val cueWrapper: CvCueWrapper,
    override val entryHandler: () -> Unit,
    val exitHandler: () -> Unit,
) : PlayheadTrigger {

    override fun shouldEnter(range: LongRange): Boolean {
        val cueRange = cueWrapper.cueRange
        return !cueWrapper.hasEntered && range.first <= cueRange.last && range.last >= cueRange.first
    }

    fun shouldExit(range: LongRange): Boolean {
        val cueRange = cueWrapper.cueRange
        return cueWrapper.hasEntered && (range.last > cueRange.last || range.last < cueRange.first)
    }
}
