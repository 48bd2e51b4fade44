/*
 * Dagger module that wires the VOD player graph and logs each new instance at verbose level. Most
 * providers wrap repository and schedulers inputs in concrete implementations. The watch monitor
 * feeds the credits manager, and both, together with the analytics manager and location helper,
 * feed the player interactor. The lifecycle and state-provider bindings do not build anything.
 * They cast that interactor, so VodPlayerInteractorImpl must implement both interfaces.
 */
package app.resources18

import accessibility.Announcer
import accessibility.AnnouncerImpl
import android.content.Context
import app.config2.EnvConfig
import app.logging.LogShortcuts
import scheduling.Schedulers
import app.vod.VodTimestamped
import app.vod.player.DefaultTimeFormatter
import app.vod.player.LifecycleListener
import app.vod.player.LocationHelper
import app.vod.player.VodPlayerInteractor
import app.vod.player.PlayerListener2
import app.vod.player.PlayerStateObserver
import app.vod.player.PlayerStateProvider
import app.vod.player.PlayerStateSubscriber
import app.vod.player.RepositoryVodLoader
import app.vod.player.TimeFormatter
import app.vod.player.VodAnalyticsManager
import app.vod.player.VodAvailability
import app.vod.player.VodCreditsManager
import app.vod.player.VodLoader
import app.vod.player.VodPlaybackGate
import app.vod.player.VodPlaybackListener
import app.vod.player.VodPlayerControls
import app.vod.player.VodPlayerInteractorImpl
import app.vod.player.VodRepository
import app.vod.player.VodRepositoryUseCase
import app.vod.player.VodUseCase
import app.vod.player.VodWatchMonitor
import app.vod3.VodLocationHelper
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
class PlayerFeatureModule {

    /**
     * Each request gets a new AnnouncerImpl; no other provider in this module consumes it.
     */
    @Provides
    fun provideVodPlaybackTracker(): Announcer {
        return AnnouncerImpl()
    }

    @Provides
    fun provideVodAnalyticsManager(
        analyticsGateway: VodPlaybackListener,
        schedulers: Schedulers
    ): PlayerListener2 {
        val instance =
            VodAnalyticsManager(analyticsGateway, schedulers)
        LogShortcuts.verbose(TAG, "[provideVodAnalyticsManager] instance: %s", instance)
        return instance
    }

    @Provides
    fun provideVodEndCardInteractor(
        vodRepository: VodRepository,
        schedulers: Schedulers
    ): VodLoader {
        val instance =
            RepositoryVodLoader(vodRepository, schedulers)
        LogShortcuts.verbose(TAG, "[provideVodEndCardInteractor] instance: %s", instance)
        return instance
    }

    @Provides
    fun provideVodLocationHelper(context: Context): LocationHelper {
        // The brand name is upper-cased with the device's default locale, so the result depends on
        // that locale; Turkish, for example, upper-cases "i" to a dotted "İ".
        val networkName = EnvConfig.getInstance().labelingBrandName.uppercase(Locale.getDefault())
        return VodLocationHelper(context, networkName)
    }

    /**
     * Combines the monitor, credits manager, analytics manager and location helper built by this
     * module with the preferences, repository, validator, player and schedulers supplied from
     * outside it.
     */
    @Provides
    fun provideVodPlayerInteractor(
        vodPreferences: VodAvailability,
        vodRepository: VodRepository,
        vodValidator: VodPlaybackGate,
        vodPlayer: VodPlayerControls,
        vodWatchProgressMonitor: PlayerStateObserver,
        vodCreditsManager: PlayerStateSubscriber,
        vodAnalyticsManager: PlayerListener2,
        schedulers: Schedulers,
        locationHelper: LocationHelper
    ): VodPlayerInteractor {
        val instance = VodPlayerInteractorImpl(
            vodPreferences,
            vodRepository,
            vodValidator,
            vodPlayer,
            vodWatchProgressMonitor,
            vodCreditsManager,
            vodAnalyticsManager,
            schedulers,
            locationHelper
        )
        LogShortcuts.verbose(TAG, "[provideVodPlayerInteractor] instance: %s", instance)
        return instance
    }

    /**
     * Without a scope this resolves a new VodPlayerInteractor, so it is not the same object other
     * components receive.
     */
    @Provides
    fun provideVodPlayerListener(playerInteractor: VodPlayerInteractor): LifecycleListener {
        // The cast throws ClassCastException if the resolved interactor does not also implement
        // LifecycleListener.
        val instance = playerInteractor as LifecycleListener
        LogShortcuts.verbose(TAG, "[provideVodPlayerListener] instance: %s", instance)
        return instance
    }

    @Provides
    fun provideVodPlayerStateProvider(playerInteractor: VodPlayerInteractor): PlayerStateProvider {
        // The same cast rule applies here for PlayerStateProvider.
        val instance = playerInteractor as PlayerStateProvider
        LogShortcuts.verbose(TAG, "[provideVodPlayerStateProvider] instance: %s", instance)
        return instance
    }

    @Provides
    fun provideVodPlaylistInteractor(
        vodRepository: VodRepository,
        schedulers: Schedulers
    ): VodUseCase {
        val instance = VodRepositoryUseCase(vodRepository, schedulers)
        LogShortcuts.verbose(TAG, "[provideVodPlaylistInteractor] instance: %s", instance)
        return instance
    }

    @Provides
    fun provideVodTimeFormatter(): TimeFormatter {
        val instance = DefaultTimeFormatter()
        LogShortcuts.verbose(TAG, "[provideVodTimeFormatter] instance: %s", instance)
        return instance
    }

    /**
     * Its PlayerStateObserver comes from provideVodWatchProgressMonitor below, so Dagger resolves
     * that binding first.
     */
    @Provides
    fun provideVodCreditsManager(
        vodWatchProgressMonitor: PlayerStateObserver,
        vodValidator: VodPlaybackGate,
        vodRepository: VodRepository,
        schedulers: Schedulers
    ): PlayerStateSubscriber {
        val instance =
            VodCreditsManager(vodWatchProgressMonitor, vodValidator, vodRepository, schedulers)
        LogShortcuts.verbose(TAG, "[provideVodCreditsManager] instance: %s", instance)
        return instance
    }

    /**
     * Both the credits manager and the interactor take this binding as their PlayerStateObserver.
     */
    @Provides
    fun provideVodWatchProgressMonitor(
        vodRepository: VodRepository,
        config: VodTimestamped,
        schedulers: Schedulers
    ): PlayerStateObserver {
        val instance =
            VodWatchMonitor(
                vodRepository,
                config,
                schedulers
            )
        LogShortcuts.verbose(TAG, "[provideVodWatchProgressMonitor] instance: %s", instance)
        return instance
    }

    companion object {
        /**
         * Prefix on every verbose log line in this module.
         */
        private const val TAG = "Vod-PlayerFeatureModule"
    }
}
