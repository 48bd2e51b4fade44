package com.sky.core.player.sdk.data

import app.player.session.PlayerEventListener
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities

/**
 * **PlayerEngineItemArgs**
 *
 * Wrapper class used internally for passing the necessary arguments required to create a player engine item.
 */
internal data class PlayerEngineItemArgs(
    val videoPlayerView : VideoPlayerView,
    val capabilities : Capabilities,
    val configuration : Configuration,
    val playbackType : PlaybackType,
    val internalPlaybackEventListener : PlayerEventListener? = null
)
