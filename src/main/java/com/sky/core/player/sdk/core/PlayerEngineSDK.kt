@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.core

import androidx.annotation.CheckResult
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItem
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities

/**
 * This is the parent class for different PlayerEngine Types
 */
interface PlayerEngineSDK {

    /**
     * Initialises an instance of a Player Engine
     *
     * @param videoPlayerView A Video Player View on which to start the player
     * @param playbackType The playback type for the player item
     * @param capabilitiesMapper A lambda function for mapping the playerEngines base capabilities to the capabilities of this player.
     * The default implementation is no mapping of capabilities, instead it will bring across the playerEngines capabilities as they are
     *  @return An initialised playerEngine
     */
    @CheckResult
    fun createPlayerEngineItem(
        videoPlayerView: VideoPlayerView,
        playbackType: PlaybackType,
        capabilitiesMapper: ((Capabilities) -> Capabilities)? = null
    ): PlayerEngineItem

    /**
     * Returns the capabilities of the playerEngine
     */
    fun getCapabilities(): Capabilities
}
