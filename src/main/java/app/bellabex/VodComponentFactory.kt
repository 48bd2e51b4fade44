/*
 * Builds the VOD player's dependency bundle and its navigator. createVodController passes its
 * thirteen arguments unchanged, in declaration order, into VodPlayerDependenciesImpl and returns
 * it as the VodPlayerDependencies interface. createPlayerNavigator wraps the application context
 * in a PlayerNavigator. The factory keeps no state, so its methods can be called in any order and
 * any number of times.
 */
package app.bellabex

import android.content.Context
import app.accessibility.VodAccessibilityChecker
import app.scheduling.SchedulerProvider
import app.vod.config.EnvironmentConfig
import app.vod.impl.VodPlayerDependenciesImpl
import app.vod.player.VodAnalyticsIntegrator
import app.vod.player.VodMessageNotifier
import app.vod.player.VodPlaybackValidator
import app.vod.player.VodPlayerAdapter
import app.vod.player.VodPreferences
import app.vod.player.VodRepository
import app.resources18.VodPlayerController
import app.vodplayer.VodPlayerDependencies
import app.vodplayer.VodPlayerResourceProvider
import com.cylara.cloudpathwrapper.VodDeviceInfoProvider

class VodComponentFactory {

    fun createVodController(
        vodPreferences: VodPreferences,
        vodRepository: VodRepository,
        vodPlayer: VodPlayerAdapter,
        vodValidator: VodPlaybackValidator,
        vodAnalyticsGateway: VodAnalyticsIntegrator,
        vodActionMessageGateway: VodMessageNotifier,
        vodPlayerNavigator: VodPlayerController,
        vodPlayerResources: VodPlayerResourceProvider,
        vodPlayerConfig: EnvironmentConfig,
        schedulers: SchedulerProvider,
        accessibilityManager: VodAccessibilityChecker,
        deviceManager: VodDeviceInfoProvider,
        context: Context
    ): VodPlayerDependencies {
        // Arguments are positional, so this order must match the constructor's; swapping two of
        // one type would still compile.
        return VodPlayerDependenciesImpl(
            vodPreferences,
            vodRepository,
            vodPlayer,
            vodValidator,
            vodAnalyticsGateway,
            vodActionMessageGateway,
            vodPlayerNavigator,
            vodPlayerResources,
            vodPlayerConfig,
            schedulers,
            accessibilityManager,
            deviceManager,
            context
        )
    }

    fun createPlayerNavigator(context: Context): VodPlayerController {
        // The application context is used so the navigator never holds an Activity it could
        // outlive.
        return PlayerNavigator(context.applicationContext)
    }
}
