/*
 * Seeks within a live stream: turns a requested position into an offset from the window start and,
 * when the target lands inside an ad break, redirects the seek to that break. A request of -1
 * becomes the -10 'goto live' marker, which resolves to the engine's default window position or
 * else the window end. The absolute position is looked up with AdBreakTimeline, using a tracker
 * borrowed from the inherited stitchedTimelinePool and returned straight after. Both branches
 * report SEEKING through the callback and then call internalSeek with an offset measured from the
 * widened window start.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.seek

import com.comcast.helio.api.HelioVideoEngine
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.time.SeekableTimeRange
import ads.timeline.AdBreakTimeline
import org.kodein.di.DI

internal class LiveSeekControllerImpl(
    private val kodein: DI
) : SeekControllerImpl(kodein) {

    // -9223372036854775807 marks an unset position
    private fun Long.isPositionValid() = this != -9223372036854775807L

    override fun seekWithAdBreaks(
        engine: HelioVideoEngine?,
        seekPosition: Long,
        accurate: Boolean,
        adBreaks: List<AdBreakData>,
        currentSeekableTimeRange: SeekableTimeRange,
        lastKnownPlayStateCallback: (PlayerState) -> Unit,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>
    ) {
        // widen the seekable window by an extra minute before its start
        val seekWindow = SeekableTimeRange(
            start = currentSeekableTimeRange.start - 60_000L,
            end = currentSeekableTimeRange.end
        )

        var sanitizedSeekPosition = if (seekPosition == -1L) {
            -10L // -10 emulates 'goto live'
        } else {
            // Clamped positions are made relative to the widened start; for example, a clamped
            // 70_000 with a window start of 40_000 gives an offset of 30_000.
            seekWindow.clamp(seekPosition) - seekWindow.start
        }

        // Converts back to an absolute position for the ad lookup; in the goto-live case the
        // engine's default position is used plus the window start when it is set, otherwise the
        // window end, which also covers a null engine.
        val timeTransformedSeekPosition = when {
            sanitizedSeekPosition != -10L -> {
                seekWindow.start + sanitizedSeekPosition
            }

            else -> {
                engine
                    ?.defaultWindowPositionMs()
                    ?.takeIf { it.isPositionValid() }
                    ?.let { seekWindow.start + it }
                    ?: seekWindow.end
            }
        }

        // remove() throws when the pool is empty, so each borrowed tracker has to be offered back,
        // as the also block does.
        val timeline = AdBreakTimeline.resolveAdStatus(
            out = stitchedTimelinePool.remove(),
            stitchedAds = adBreaks,
            stitchedPositionInMillis = timeTransformedSeekPosition
        ).also {
            stitchedTimelinePool.offer(it)
        }

        when (val adBreak = timeline.adStatus?.adBreak) {
            null -> {
                lastKnownPlayStateCallback.invoke(PlayerState.SEEKING)
                // Outside an ad the sanitized offset is used, which in the goto-live case is -10
                // itself rather than the resolved position.
                internalSeek(engine, sanitizedSeekPosition, accurate, eventConsumer)
            }

            else -> {
                // Targets the break end (start plus totalDuration) when that is still before the
                // window end, otherwise the break start; for example, a break at 500_000 lasting
                // 30_000 with a window end of 600_000 gives 530_000.
                val seekCatchupOnAdEnd = when (adBreak) {
                    is AdBreakData.SSAIModified -> adBreak.originalStartTime
                    is AdBreakData.Original -> adBreak.startTime
                }.let {
                    when {
                        it + adBreak.totalDuration < seekWindow.end -> it + adBreak.totalDuration
                        else -> it
                    }
                }

                lastKnownPlayStateCallback.invoke(PlayerState.SEEKING)
                // This seek is always accurate, whatever the caller passed, and is again relative
                // to the widened window start.
                internalSeek(engine, seekCatchupOnAdEnd - seekWindow.start, true, eventConsumer)
            }
        }
    }
}
