/*
 * Chooses a prefetch bitrate, from either a plain list or a track group, against the minimum held
 * in lowestBitrate. That property must be set before either override is called, or the notNull
 * delegate throws. When nothing meets the minimum, both overrides pick the highest bitrate.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi
import com.comcast.helio.api.player.trackselection.CachedMediaBitrateSelector
import kotlin.properties.Delegates

/**
 * Selects bitrates at or above [lowestBitrate], falling back to the highest available one.
 */
@OptIn(UnstableApi::class)
class PrefetchBitrateSelector : CachedMediaBitrateSelector {

    var lowestBitrate by Delegates.notNull<Int>()

    override fun selectCachedBitrate(bitrates: List<Int>): Int {
        if (bitrates.isEmpty()) throw IllegalArgumentException()
        // Picks the first qualifying bitrate in list order, not the smallest, or else the maximum,
        // and returns its index. With [800, 3000, 1500] and a minimum of 1000, the result is 1.
        return (bitrates
            .filter { it >= lowestBitrate }
            .firstOrNull()
            ?: bitrates.drop(1).fold(bitrates.first()) { acc, i ->
                if (acc >= i) acc else i
            })
            .let(bitrates::indexOf)
    }

    override fun selectPlaybackFormat(trackGroup: TrackGroup): Format {
        // maxIndex stays 0 if no format's bitrate exceeds 0, so the first format becomes the
        // fallback in that case.
        var maxIndex = 0
        var maxBitrate = 0
        return (0 until trackGroup.length)
            .mapNotNull { index ->
                trackGroup.getFormat(index)
                    .also {
                        if (it.bitrate > maxBitrate) {
                            maxBitrate = it.bitrate
                            maxIndex = index
                        }
                    }
                    .takeIf {
                        it.bitrate >= lowestBitrate
                    }?.let { format ->
                        index to format
                    }
            }
            .fold(null as Pair<Int, Format>?) { selectedFormat, currentFormat ->
                val s = selectedFormat
                // Keeps the lowest qualifying bitrate and the earliest one on ties. For [800,
                // 3000, 1500] with a minimum of 1000, this yields the 1500 format.
                if (s == null || s.second.bitrate > currentFormat.second.bitrate)
                    currentFormat
                else
                    selectedFormat
            }?.let {
                trackGroup.getFormat(it.first)
            } ?: trackGroup.getFormat(maxIndex)
    }
}
