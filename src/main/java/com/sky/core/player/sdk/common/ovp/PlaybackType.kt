/*
 * Lists playback kinds, with helpers marking Linear and SingleLiveEvent as live.
 */
package com.sky.core.player.sdk.common.ovp

import androidx.annotation.Keep

@Keep
enum class PlaybackType {
    Linear,
    VOD,
    SingleLiveEvent,
    FullEventReplay,
    Download,
    Clip,
    Preview;

    companion object {
        fun PlaybackType?.isLive(): Boolean {
            return this == Linear || this == SingleLiveEvent
        }

        /**
         * Anything neither live nor Download counts as VOD, so null and Clip also return true.
         */
        internal fun isVod(type: PlaybackType?): Boolean = !type.isLive() && !isDownload(type)
        private fun isDownload(type: PlaybackType?): Boolean {
            return type == Download
        }
    }
}
