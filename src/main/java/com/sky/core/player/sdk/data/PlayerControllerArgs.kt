package com.sky.core.player.sdk.data

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.sky.core.player.sdk.ui.VideoPlayerView

/**
 * **PlayerControllerArgs**
 *
 * Internal-use only.
 *
 * Wrapper class for passing the necessary arguments required to be passed into the player controller.
 *
 */
internal data class PlayerControllerArgs(
    val videoPlayerView : VideoPlayerView,
    val activity : Activity,
    val lifecycle : Lifecycle? = null
)
