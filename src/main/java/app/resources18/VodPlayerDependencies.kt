/*
 * Lists what a host must supply for the VOD player: schedulers, analytics sources, repository,
 * context, player, controller, preferences, validator, string provider and timestamp config.
 * Several of these types match the inputs that PlayerFeatureModule's providers take, such as
 * VodRepository, VodPlaybackGate, VodAvailability and VodTimestamped.
 */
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

interface VodPlayerDependencies : Dependencies {
    fun getSchedulers(): Schedulers
    fun getAnalyticsTracker(): ActionsSource
    fun getVodRepository(): VodRepository
    fun getCloudPathWrapper(): AnalyticsEventSource
    fun getContext(): Context
    fun getVodPlayer(): VodPlayerControls
    fun getVodController(): VodPlayerController
    fun getAnalyticsGateway(): VodPlaybackListener
    fun getVodPreferences(): VodAvailability
    fun getVodValidator(): VodPlaybackGate
    fun getStringProvider(): LocalizedStringProvider
    fun getConfig(): VodTimestamped
}
