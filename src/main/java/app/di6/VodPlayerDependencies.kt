/*
 * Bundles the VOD player's collaborators behind the VodPlayerDependencies interface, imported as
 * VodPlayerDependencyProvider so it does not clash with this class's name. Each getter returns the
 * instance given to the constructor. The player therefore gets the same objects on every call, and
 * nothing is built here.
 */
package app.di6

import android.content.Context
import app.vod.VodTimestamped
import app.vod.player.ActionsSource
import app.vod.player.VodAvailability
import app.vod.player.VodPlaybackGate
import app.vod.player.VodPlaybackListener
import app.vod.player.VodPlayerControls
import app.vod.player.VodRepository
import app.resources18.LocalizedStringProvider
import app.resources18.VodPlayerController
import app.resources18.VodPlayerDependencies as VodPlayerDependencyProvider
import toggle.AlternateStreamToggle
import scheduling.Schedulers

/**
 * All thirteen constructor values are required and are stored unchanged.
 */
class VodPlayerDependencies(private val vodPreferences: VodAvailability, private val vodRepository: VodRepository, private val vodPlayer: VodPlayerControls, private val vodValidator: VodPlaybackGate, private val vodAnalyticsGateway: VodPlaybackListener, private val vodActionMessageGateway: ActionsSource, private val vodPlayerNavigator: VodPlayerController, private val vodPlayerResources: LocalizedStringProvider, private val vodPlayerConfig: VodTimestamped, private val schedulers: Schedulers, private val accessibilityManager: AlternateStreamToggle, private val deviceManager: com.cylara.cloudpathwrapper.AnalyticsEventSource, private val context: Context) : VodPlayerDependencyProvider {
    override fun getVodPreferences(): VodAvailability {
        return vodPreferences
    }

    override fun getVodRepository(): VodRepository {
        return vodRepository
    }

    override fun getVodPlayer(): VodPlayerControls {
        return vodPlayer
    }

    override fun getVodValidator(): VodPlaybackGate {
        return vodValidator
    }

    override fun getAnalyticsGateway(): VodPlaybackListener {
        return vodAnalyticsGateway
    }

    /**
     * The interface's analytics tracker is the ActionsSource passed as vodActionMessageGateway,
     * not the analytics gateway above.
     */
    override fun getAnalyticsTracker(): ActionsSource {
        return vodActionMessageGateway
    }

    /**
     * The controller is the value passed as vodPlayerNavigator.
     */
    override fun getVodController(): VodPlayerController {
        return vodPlayerNavigator
    }

    override fun getStringProvider(): LocalizedStringProvider {
        return vodPlayerResources
    }

    override fun getConfig(): VodTimestamped {
        return vodPlayerConfig
    }

    override fun getSchedulers(): Schedulers {
        return this.schedulers
    }

    /**
     * The cloud path wrapper is the AnalyticsEventSource passed as deviceManager.
     */
    override fun getCloudPathWrapper(): com.cylara.cloudpathwrapper.AnalyticsEventSource {
        return this.deviceManager
    }

    override fun getContext(): Context {
        return this.context
    }
}
