@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.sky.core.player.sdk.data.PlayerControllerArgs
import com.sky.core.player.sdk.di.CoreInjector
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * A registration with a video platform integration: its player controllers come from the registration's
 * injector.
 */
internal class RegisteredControllerSDKImpl(injector: CoreInjector) : RegisteredControllerSDK {
    override val playerControllerSDK: PlayerControllerSDK = PlayerControllerSDKImpl(injector)
}

/**
 * Makes player controllers, and gives the player's capabilities, from the registration's injector.
 */
internal class PlayerControllerSDKImpl(private val injector: CoreInjector) : PlayerControllerSDK {
    override val capabilities: Capabilities
        get() = injector.direct.instance(tag = CoreInjector.CAPABILITIES_SCOPE_PLAYER)

    // A controller the injector can't make is reported in the Result, not thrown.
    override fun create(
        videoPlayerView: VideoPlayerView,
        activity: Activity,
        lifecycle: Lifecycle?
    ): Result<SkyPlayerControllerEngine> = runCatching {
        injector.direct.instance<PlayerControllerArgs, SkyPlayerControllerEngine>(
            arg = PlayerControllerArgs(videoPlayerView, activity, lifecycle)
        )
    }
}
