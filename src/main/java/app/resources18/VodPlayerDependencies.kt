package app.resources18

import activity.Dependencies
import android.content.Context
import scheduling.Schedulers
import app.vod.VodTimestamped
import app.vod.player.ActionsSource
import app.vod.player.VodAvailability
import app.vod.player.VodPlaybackGate
import app.vod.player.VodPlaybackListener
import app.vod.player.VodPlayerControls
import app.vod.player.VodRepository
import com.cylara.cloudpathwrapper.AnalyticsEventSource

/**
 * Interface through which the player gets its collaborators; each accessor returns one dependency
 * used to build player components.
 */
interface VodPlayerDependencies : Dependencies {
    fun schedulers(): Schedulers
    fun analyticsTracker(): ActionsSource
    fun vodRepository(): VodRepository
    fun cloudPathWrapper(): AnalyticsEventSource
    fun getContext(): Context
    fun vodPlayer(): VodPlayerControls
    /**
     * Exposes the player controller operations declared in VodPlayerController.
     */
    fun vodController(): VodPlayerController
    fun analyticsGateway(): VodPlaybackListener
    fun vodPreferences(): VodAvailability
    fun vodValidator(): VodPlaybackGate
    fun stringProvider(): LocalizedStringProvider
    fun config(): VodTimestamped
}
