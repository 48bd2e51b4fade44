/*
 * Seeks in VOD content: converts a content position to its stitched position, then moves it past
 * an already-watched break when the target falls at or just before that break. checkSeekPosition
 * walks the breaks in list order and returns at the first match. Unwatched breaks are skipped, so
 * seeks near them are left alone. After the callback gets SEEKING, the final position goes to
 * internalSeek.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.seek

import com.comcast.helio.api.HelioVideoEngine
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.PlayerState.SEEKING
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.playerEngine.playerBase.isPreRoll
import com.sky.core.player.sdk.playerEngine.playerBase.isWatched
import com.sky.core.player.sdk.time.SeekableTimeRange
import ads.timeline.AdBreakTimeline
import org.kodein.di.DI

internal class VodSeekControllerImpl(
    private val kodein: DI
) : SeekControllerImpl(kodein) {

    private fun checkSeekPosition(
        seekPositionInMillis: Long,
        adBreaks: List<AdBreakData>
    ): Long {
        adBreaks.forEach { adBreak ->
            if (!adBreak.isWatched()) return@forEach

            val breakStartTime = when (adBreak) {
                is AdBreakData.SSAIModified -> adBreak.originalStartTime
                is AdBreakData.Original -> adBreak.startTime
            }

            // Both margins are 1050 ms; for example, a watched break at 300_000 lasting 20_000
            // turns any seek from 298_950 to 300_000 into 321_050.
            val seekSafeOffsetAfterWatched = 1050L
            val seekSafeOffsetBeforeWatched = 1050L
            val breakEndTime = breakStartTime + adBreak.totalDuration
            when {
                // A watched pre-roll catches every position up to its end, including 0.
                adBreak.isPreRoll() && seekPositionInMillis <= breakEndTime -> return breakEndTime + seekSafeOffsetAfterWatched
                breakStartTime - seekSafeOffsetBeforeWatched <= seekPositionInMillis && seekPositionInMillis <= breakStartTime -> return breakEndTime + seekSafeOffsetAfterWatched
            }
        }
        // Only reached when no watched break matched, so the stitched position passes through
        // unchanged.
        return seekPositionInMillis
    }

    override fun seekWithAdBreaks(
        engine: HelioVideoEngine?,
        seekPosition: Long,
        accurate: Boolean,
        adBreaks: List<AdBreakData>,
        currentSeekableTimeRange: SeekableTimeRange,
        lastKnownPlayStateCallback: (PlayerState) -> Unit,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>
    ) {
        // The conversion happens before checkSeekPosition, so the break checks compare against
        // stitched time, using originalStartTime for SSAIModified breaks.
        val seekTime = AdBreakTimeline.toStitchedPosition(
            adBreaks = adBreaks,
            contentPositionMS = seekPosition
        )

        // SEEKING reaches the callback before internalSeek notifies the listeners, the same order
        // the live controller uses.
        lastKnownPlayStateCallback.invoke(SEEKING)

        internalSeek(
            engine = engine,
            position = checkSeekPosition(seekTime, adBreaks),
            accurate = accurate,
            eventConsumer = eventConsumer
        )
    }
}
