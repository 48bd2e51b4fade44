package com.sky.core.player.sdk.playerEngine.playerBase

import androidx.media3.common.C

/**
 * Class to hold a video bitrate and an audio bitrate with a unsafe way
 */
internal data class CombinedBitrate(
    var audio: Int = -1, // Init with -1 to easily know the value is not set
    var video: Int = -1, // Init with -1 to easily know the value is not set
) {

    /**
     * Util function to set a bitrate depending on its type
     */
    fun checkTrackTypeAndSetBitrate(trackType: Int, bitrate: Int): Boolean {
        when {
            // Only audio and video track types are stored; any other type leaves both values
            // unchanged and returns false.
            trackType == C.TRACK_TYPE_AUDIO -> audio = bitrate
            trackType == C.TRACK_TYPE_VIDEO -> video = bitrate
            else -> return false
        }
        return true
    }

    /**
     * Convenient method to get the combined bitrate
     */
    val combinedValue: Int
        get() = audio + video

    /**
     * Convenient method to know if both values have already been set
     */
    val isNotifiable: Boolean
        get() = (video != -1 && audio != -1)
}
