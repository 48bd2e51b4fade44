package com.sky.core.player.sdk.di

import android.app.Activity
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.core.SkyPlayerControllerEngine
import app.player.session.GuardedSessionController
import com.sky.core.player.sdk.cvcue.CvCueProviderImpl
import com.sky.core.player.sdk.data.PlayerControllerArgs
import com.sky.core.player.sdk.data.SessionControllerArgs
import com.sky.core.player.sdk.sessionController.SessionControllerImpl
import com.sky.core.player.sdk.sessionController.SessionControllerInternal
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.playerController.PlayerControllerImpl
import com.sky.core.player.sdk.playerController.PlayerControllerManager
import com.sky.core.player.sdk.trackselection.VideoQualityCapAnalyticsManager
import com.sky.core.player.sdk.trackselection.VideoQualityCapAnalyticsManagerImpl
import com.sky.core.player.sdk.trackselection.VideoQualityCapSelector
import com.sky.core.player.sdk.trackselection.VideoQualityCapSelectorImpl
import com.sky.core.player.sdk.ui.VideoPlayerView
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.di.subDI

/**
 * The player bindings of the core injector: the manager of the active player controllers, the player
 * controllers themselves (each on its own player injector, which adds the controller's view and
 * activity to the core injector and, released, drops the player scope's instances, and makes its
 * sessions), and a session's video quality cap selector and analytics.
 */
internal object PlayerModule {
    fun module(): DI.Module = DI.Module(name = "PlayerModule") {
        bind<PlayerControllerManager>() with singleton { PlayerControllerManager(di) }
        bind<SkyPlayerControllerEngine>() with factory { args: PlayerControllerArgs ->
            PlayerControllerImpl(
                lifecycle = args.lifecycle,
                playerInjector = PlayerInjector(di, args),
                isDebugBuild = instance(tag = CoreInjector.BUILD_CONFIG_DEBUG),
            )
        }
        bind<VideoQualityCapSelector>() with factory { options: SessionOptions ->
            VideoQualityCapSelectorImpl(options, instance())
        }
        bind<VideoQualityCapAnalyticsManager>() with factory { addonManager: AddonManager ->
            VideoQualityCapAnalyticsManagerImpl(addonManager)
        }
    }

    private class PlayerInjector(parent: DI, args: PlayerControllerArgs) : ReleasableDiAware {
        override val di: DI = subDI(parent) {
            bind<VideoPlayerView>() with instance(args.videoPlayerView)
            bind<Activity>() with instance(args.activity)
            bind<PlayerScopeContext>() with instance(PlayerScopeContext(args.videoPlayerView, args.activity))
            // A session of this player, on this injector (its view and activity), started as it is made.
            bind<SessionControllerInternal>() with factory { session: SessionControllerArgs ->
                val controller = SessionControllerImpl(
                    session.sessionItem,
                    session.sessionOptions,
                    session.sessionMetadata,
                    session.sessionEventListener,
                    session.prefetchingController,
                    session.adListeners,
                    this@PlayerInjector,
                    CvCueProviderImpl(instance()),
                    session.clearSession,
                )
                controller.start()
                GuardedSessionController(controller)
            }
        }

        override fun release() = PlayerScope.release()
    }
}
