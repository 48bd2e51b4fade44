package com.cylara.playback_auth.preauth

import android.content.Context
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth.launchdarkly.LaunchDarklyManager2
import com.cylara.playback_auth.preauth.location.AndroidLocationProvider
import com.cylara.playback_auth_base.AuthService
import com.cylara.playback_auth_base.module.PlayerModuleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Factory for creating [PreauthorizeManager] instances with all required dependencies.
 */
class PreauthorizeManagerFactory {

    /**
     * Creates a new [PreauthorizeManager] instance.
     *
     * @param context Android context for location provider
     * @param environment Environment (Prod or Stage)
     * @param authManager Auth service instance
     * @param playerConfig Player configuration
     * @param now Lambda that returns the current timestamp in milliseconds
     * @return A new [PreauthorizeManager] instance
     */
    fun createManager(
        context: Context,
        environment: Environment,
        authManager: AuthService,
        playerConfig: PlayerConfig,
        moduleManager: PlayerModuleManager,
        now: () -> Long
    ): PreauthorizeManager {
        // The location provider is built from the given context.
        val locationProvider = AndroidLocationProvider(context)
        val geoRepositoryProvider = PreauthRepositoryProvider()
        val strategy = DefaultPreauthorizeStrategy()
        val contentSecurityChecker = DefaultContentSecurityChecker(playerConfig)
        // I/O work goes to the io scheduler, while main-thread scheduling is passed in separately.
        val ioScheduler = Schedulers.io()
        val mainScheduler = AndroidSchedulers.mainThread()
        // The real manager is not returned directly. Callers only ever see it through the flag
        // gate below.
        val manager = PreauthorizeManager2(
            environment = environment,
            locationProvider = locationProvider,
            geoRepositoryProvider = geoRepositoryProvider,
            authManager = authManager,
            strategy = strategy,
            playerConfig = playerConfig,
            contentSecurityChecker = contentSecurityChecker,
            moduleManager = moduleManager,
            now = now,
            _io = ioScheduler,
            _main = mainScheduler
        )

        // Gate the manager behind the feature flag, checked on every call.
        return FlagGatedPreauthorizeManager(
            delegate = manager,
            isEnabled = { LaunchDarklyManager2.isLiveChannelPreAuthorized() }
        )
    }
}
