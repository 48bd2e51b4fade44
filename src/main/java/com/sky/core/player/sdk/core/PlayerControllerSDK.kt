/*
 * Declares the entry point that turns a view and an activity into a player controller engine, with
 * failures returned in a Result.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.core

import android.app.Activity
import androidx.annotation.CheckResult
import androidx.lifecycle.Lifecycle
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities

sealed interface PlayerControllerSDK {
    val capabilities: Capabilities

    /**
     * CheckResult makes tools warn callers who ignore the returned Result.
     */
    @CheckResult
    fun create(
        videoPlayerView: VideoPlayerView,
        activity: Activity,
        lifecycle: Lifecycle? = null
    ): Result<SkyPlayerControllerEngine>
}
