/*
 * Builds the VOD player's collaborators, with each provide method constructing one implementation
 * and returning it as its interface type. Several providers pass the application context instead
 * of the given one, so the objects they build never keep a shorter-lived context. The repository
 * provider picks its watch-progress source from a feature flag at call time. The analytics
 * provider takes a VodPlaybackGate, such as the one provideVodValidator returns.
 */
package app.di6

import toggle.AlternateStreamToggle
import accessibility.AlternateStreamToggleImpl
import android.app.Application
import android.content.Context
import app.favorites.WatchProgressApi
import app.favorites.WatchProgressRepository
import app.favorites.WatchRepository
import app.config2.EnvConfig
import app.network.VolleyManager
import app.playback3.PlaybackControls
import app.resources18.LocalizedStringProvider
import app.vod.VodTimestamped
import app.vod.player.ActionsSource
import app.vod.player.VodAvailability
import app.vod.player.VodPlaybackGate
import app.vod.player.VodPlaybackListener
import app.vod.player.VodPlayerControls
import app.vod.player.VodRepository
import app.vod3.VideoActionGateway
import app.vod3.VodAnalyticsGateway
import app.vod3.VodPlayerImpl
import app.vod3.VodRepositoryImpl
import app.vod3.VodValidatorImpl
import app.feature.FeatureFlags
import okhttp3.OkHttpClient
import player.track.GalteLixStorage
import scheduling.Schedulers

/**
 * Holds no state, and every call builds a new instance, so keeping single shared instances is up
 * to the caller.
 */
class VodModule {

    fun provideAccessibilityManager(context: Context): AlternateStreamToggle {
        return AlternateStreamToggleImpl(context)
    }

    fun provideDeviceManager(context: Context): com.cylara.cloudpathwrapper.AnalyticsEventSource {
        return com.cylara.cloudpathwrapper.AnalyticsEventSourceImpl(context)
    }

    fun provideVodActionMessageGateway(schedulers: Schedulers): ActionsSource {
        return VideoActionGateway(schedulers)
    }

    fun provideVodAnalyticsGateway(context: Context, okHttpClient: OkHttpClient, galteLixStorage: GalteLixStorage, schedulers: Schedulers, vodValidatorImpl: VodPlaybackGate): VodPlaybackListener {
        // The gateway gets the application context along with the client, storage, schedulers and
        // playback gate.
        return VodAnalyticsGateway(context.getApplicationContext(), okHttpClient, galteLixStorage, schedulers, vodValidatorImpl)
    }

    fun provideVodPlayer(application: Application, schedulers: Schedulers): VodPlayerControls {
        return VodPlayerImpl(application, schedulers)
    }

    fun provideVodPlayerConfig(): VodTimestamped {
        return VodPlayerConfigImpl()
    }

    fun provideVodPlayerResources(context: Context): LocalizedStringProvider {
        return AndroidStringProvider(context.getApplicationContext())
    }

    fun provideVodPreferences(context: Context): VodAvailability {
        return CaptionsPreferences(context.getApplicationContext())
    }

    /**
     * Repository work runs on the repository scheduler, and only the HTTP-client branch also takes
     * the network scheduler.
     */
    fun provideVodRepository(application: Application, dataManager: PlaybackControls, okHttpClient: OkHttpClient, schedulers: Schedulers): VodRepository {
        val scheduler = schedulers.repositoryScheduler()

        // The feature flag picks a Volley-backed or an HTTP-client-backed watch progress source
        val watchApiService: WatchProgressApi = if (FeatureFlags.isVolleyEnabled) {
            // In the Volley branch, the request queue comes from the VolleyManager singleton and
            // is bound to the application.
            val vollayInstance = VolleyManager.getInstance()
            val requestQueue = vollayInstance.getRequestQueue(application)
            WatchProgressRepository(requestQueue)
        } else {
            val networkScheduler = schedulers.networkScheduler()
            WatchRepository(okHttpClient, networkScheduler)
        }
        // The same OkHttpClient reaches VodRepositoryImpl in both branches, even when watch
        // progress goes through Volley.
        return VodRepositoryImpl(application, okHttpClient, dataManager, watchApiService, scheduler)
    }

    fun provideVodValidator(context: Context): VodPlaybackGate {
        return VodValidatorImpl()
    }

    /**
     * Gives the video progress save interval in milliseconds from EnvConfig, read again on each
     * access and widened to Long.
     */
    class VodPlayerConfigImpl : VodTimestamped {
        override val timestamp: Long
            get() = EnvConfig.getInstance().getVideoProgressSaveIntervalMs().toLong()
    }
}
