/*
 * Maps a playback type, refined by an optional asset sub-type, onto the stream category used for
 * analytics. Each category also carries a raw string form.
 */
package com.sky.core.player.addon.common.data

import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType

enum class AnalyticsStreamType(val raw: String) {
    Vod("vod"),
    Live("live"),
    Linear("linear"),
    ExclusiveChannel("exclusiveChannel"),
    FullEpisodePlayer("fullEpisodePlayer"),
    Movie("movie"),
    ShortForm("shortform"),
    /**
     * Preview's raw value is "trailer", not "preview".
     */
    Preview("trailer"),
    FullEventReplay("fullEventReplay");

    companion object {
        fun fromPlaybackAndSubType(
            playbackType: CommonPlaybackType,
            subType: AssetMetadata.SubType?
        ): AnalyticsStreamType {
            // The `when` has no else branch, so every playback type must be listed here for it to
            // compile.
            return when (playbackType) {
                CommonPlaybackType.Linear, CommonPlaybackType.LiveStb -> {
                    // Only ExclusiveChannel changes the result for live-channel types. A null or
                    // any other sub-type gives Linear; for example, LiveStb with Movie gives
                    // Linear.
                    if (subType == AssetMetadata.SubType.ExclusiveChannel) {
                        ExclusiveChannel
                    } else {
                        Linear
                    }
                }
                CommonPlaybackType.Vod,
                CommonPlaybackType.VodStb -> {
                    // A null or unlisted sub-type falls back to Vod. For example, VodStb with
                    // FullEpisodePlayer gives FullEpisodePlayer, and Vod with null gives Vod.
                    when (subType) {
                        AssetMetadata.SubType.FullEpisodePlayer ->
                            FullEpisodePlayer
                        AssetMetadata.SubType.Movie ->
                            Movie
                        else -> Vod
                    }
                }
                CommonPlaybackType.Preview -> Preview
                CommonPlaybackType.Clip -> ShortForm
                CommonPlaybackType.SingleLiveEvent -> Live
                CommonPlaybackType.FullEventReplay -> FullEventReplay
                // Downloads map to Vod whatever the sub-type, so a downloaded Movie is not
                // reported as Movie.
                CommonPlaybackType.Download -> Vod
            }
        }
    }
}
