package com.sky.core.player.sdk.playerEngine.playerBase

internal interface MaximumVideoQualitySelector {

    /**
     * Set the maximum video quality
     * @param maximumBitrate the maximum bitrate
     * @param maximumResolution the maximum resolution
     */
    fun setMaximumVideoQuality(maximumBitrate: Int?, maximumResolution: Pair<Int, Int>?)
}
