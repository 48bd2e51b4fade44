/*
 * Lists the playback kinds and maps each one to a type string and to VOD and linear flags. Each
 * getter is an exhaustive `when`, so a new entry will not compile until all three getters handle
 * it. For every entry, `isVod` and `isLinear` are exact opposites.
 */
package com.sky.core.player.addon.common.playout

enum class CommonPlaybackType {
    Linear,
    LiveStb,
    Vod,
    VodStb,
    Preview,
    Clip,
    SingleLiveEvent,
    FullEventReplay,
    Download;

    val type: String
        get() =
            when (this) {
                Vod, VodStb, Clip, Preview, Download, FullEventReplay -> "vod"
                Linear, LiveStb -> "linear"
                // SingleLiveEvent gives "live" here, yet `isLinear` counts it as linear.
                SingleLiveEvent -> "live"
            }

    val isVod: Boolean
        get() =
            when (this) {
                Vod, VodStb, Clip, Preview, Download, FullEventReplay -> true
                Linear, LiveStb, SingleLiveEvent -> false
            }

    val isLinear: Boolean
        get() =
            when (this) {
                Vod, VodStb, Clip, Preview, Download, FullEventReplay -> false
                Linear, LiveStb, SingleLiveEvent -> true
            }
}
