package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsMetadata
import app.callbacks.ActionCallback
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.ads.AdInstance
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import com.cylara.cpc.player.plugin.PlayerPlugin
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.zipWith
import app.logging.Log2
import tasks.TaskRunner
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToLong

/**
 * Forwards player callbacks to mParticle analytics, doing most work on the given scheduler so
 * shared state is touched off the caller's thread.
 */
class MParticlePlayerPlugin(
    private val isChromecastConnected: () -> Single<Boolean>,
    internal val mParticleDispatcher: ActionCallback,
    private val scheduler: Scheduler
) : PlayerPlugin {
    /**
     * Epoch milliseconds; starts at construction time until an ad start updates it.
     */
    internal val adStartTime = AtomicLong(now)
    internal var ccLanguage: String? = null
    internal var isCcEnable: Boolean = false
    internal var media: Media? = null

    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnAdBreakEndClosure(secondsElapsed, event, this))
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnAdBreakStartClosure(secondsElapsed, event, this))
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler) {
            // Read once so the logged value and the value sent in the event are identical.
            val adTimeWatched = adTimeWatched(event.adInstance, adStartTime.get())
            Log2.debug(
                TAG,
                "[onAdInstanceEnd] secondsElapsed: %s, adBreakId: %s, adInstanceId: %s, adDurationWatched: %s",
                secondsElapsed,
                event.adBreak.id,
                event.adInstance.id,
                adTimeWatched
            )

            // Null when the event carries no lazy ads metadata, and then no event is sent; errors
            // are logged and swallowed so the player never sees them.
            event.getAdsMetadata("onAdInstanceEnd")
                ?.zipWith(isChromecastConnected("onAdInstanceEnd"))
                ?.map(MParticlePlayerPluginOnAdInstanceEndClosure1x1(event, this, adTimeWatched))
                ?.doOnSuccess(MParticlePlayerPluginOnAdInstanceEndClosure1x2(this))
                ?.doOnError(MParticlePlayerPluginOnAdInstanceEndClosure1x3)
                ?.ignoreElement()
                ?.onErrorComplete()
                ?.subscribe()
        }
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnAdInstanceStartClosure(secondsElapsed, event, this))
    }

    override fun onNextProgramAuthorized(media: Media.Linear) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnNextProgramAuthorizedClosure(media, this))
    }

    /**
     * Only flips the flag; the stored language is kept so re-enabling reuses it.
     */
    override fun onPlayerClosedCaptionsDisabled() {
        isCcEnable = false
        super.onPlayerClosedCaptionsDisabled()
    }

    override fun onPlayerClosedCaptionsEnabled() {
        isCcEnable = true
        super.onPlayerClosedCaptionsEnabled()
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnPlayerPlayClosure(media, masterManifestUri, this))
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        Log2.debug(TAG, "[onPlayerTracksChanged] tracksChanged: %s", tracksChanged)
        // Destructures into the cleared track and the current track; only the current name is kept
        // as the subtitle language.
        val (clear, current) = tracksChanged
        ccLanguage = current.name
        mParticleDispatcher.onAction(clear.name, current.name)
    }

    // Time since the ad started, limited to the ad's own duration in milliseconds.
    private fun adTimeWatched(adInstance: AdInstance, adStartTime: Long): Long {
        // Example: a duration of 15.4 seconds gives 15400 ms.
        val adInstanceInMillis = (adInstance.durationInSeconds * 1000L).roundToLong()
        // Clamped so clock changes give no negative value and late end callbacks never exceed the
        // ad length.
        return (now - adStartTime).coerceIn(0, adInstanceInMillis)
    }

    // Falls back to empty metadata when loading the lazy ads metadata failed.
    internal fun AdPlaybackEvent.getAdsMetadata(tag: String): Single<AnalyticsMetadata.AdMetadata>? =
        lazyAdsMetadata?.get(scheduler)?.await()?.observeOn(scheduler)?.doOnError {
            Log2.info(
                TAG,
                "[lazyAdsMetadata] #%s; failed: %s",
                tag,
                it
            )
        }?.map { it.getOrElse { AdsMetadata() }.mapToMParticle() }

    /**
     * A failed lookup counts as not connected, so the event is still sent.
     */
    internal fun isChromecastConnected(tag: String): Single<Boolean> =
        isChromecastConnected.invoke()
            .observeOn(scheduler)
            .doOnError { Log2.info(TAG, "[isChromecastConnected] #%s, chromecast failed: %s", tag, it) }
            .onErrorReturn { false }

    /**
     * Wall-clock time, so gaps can jump if the device clock changes; the clamp above bounds that.
     */
    internal val now: Long
        get() = System.currentTimeMillis()

    internal companion object {
        const val TAG = "MParticlePlayerPlugin"
    }
}
