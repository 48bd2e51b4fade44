/*
 * Bridges the player's ad callbacks into the VOD update stream. Each callback becomes one
 * VodUpdate pushed to the shared PublishSubject passed in. Raw ad models are wrapped in adapter
 * types, so subscribers never see the player's own classes. Callbacks that carry a nullable model
 * emit nothing when it is null, while timer ticks and microsite changes always emit. A
 * PublishSubject delivers only to observers subscribed at the moment of emission, so a late
 * subscriber misses earlier ad events.
 */
package app.vod3

import app.logging.Log2
import app.video.analytics.VodAdBreakAdapter
import app.video.analytics.VodAdBreaksAdapter
import app.video.analytics.VodAdInstanceAdapter
import app.vod.AdBreakEnded
import app.vod.AdBreakStarted
import app.vod.AdInstanceState
import app.vod.AdProgress
import app.vod.VodUpdate
import com.cylara.cloudpathwrapper.VideoPlayer
import com.cylara.logic.model.AdBreak
import com.cylara.logic.model.AdBreakCollection
import com.cylara.logic.model.AdBreakInstance

/**
 * The class only writes to updateSubject. onNext runs on whatever thread invokes the listener
 * callback.
 */
internal class AdEventForwarder(private val updateSubject: io.reactivex.subjects.PublishSubject<VodUpdate>) :
    VideoPlayer.AdBreakListener {

    override fun onAdEnded(adBreakInstance: AdBreakInstance?) {
        Log2.verbose("Vod-PlayerImpl", "[adBreakInstanceEnded] adBreakInstance: %s", adBreakInstance)
        adBreakInstance?.let {
            updateSubject.onNext(AdInstanceState.AdInstanceEnded(adInstance = VodAdInstanceAdapter(adaptee = it)))
        }
    }

    override fun onAdTimerTick(progress: Int, duration: Int, adNum: Int, totalAds: Int) {
        Log2.verbose(
            "Vod-PlayerImpl",
            "[adProgressChanged] progress: %s, duration: %s, adNum: %s, totalAds: %s",
            progress,
            duration,
            adNum,
            totalAds
        )
        // Values are forwarded as-is, with no null checks or range validation. For example, adNum
        // 2 of totalAds 3 reaches subscribers exactly as the player reported it.
        updateSubject.onNext(AdProgress(progress, duration, adNum, totalAds))
    }

    override fun onAdStarted(adBreakInstance: AdBreakInstance?) {
        Log2.verbose("Vod-PlayerImpl", "[adBreakInstanceStarted] adBreakInstance: %s", adBreakInstance)
        adBreakInstance?.let {
            updateSubject.onNext(AdInstanceState.AdInstanceStarted(adInstance = VodAdInstanceAdapter(adaptee = it)))
        }
    }

    /**
     * Opening a microsite maps to the Idle ad state and closing it maps to None, so these two
     * states bracket the time a microsite is shown.
     */
    override fun onMicrositeOpened() {
        updateSubject.onNext(AdInstanceState.AdInstanceIdle)
    }

    override fun onMicrositeClosed() {
        updateSubject.onNext(AdInstanceState.AdInstanceNone)
    }

    override fun onAdBreakStarted(adBreak: AdBreak?) {
        Log2.verbose("Vod-PlayerImpl", "[adPlaybackStarted] adBreak: %s", adBreak)
        adBreak?.let {
            updateSubject.onNext(AdBreakStarted(adBreak = VodAdBreakAdapter(adaptee = it)))
        }
    }

    override fun onAdBreakEnded(adBreak: AdBreak?) {
        Log2.verbose("Vod-PlayerImpl", "[adPlaybackEnded] adBreak: %s", adBreak)
        adBreak?.let {
            updateSubject.onNext(AdBreakEnded(adBreak = VodAdBreakAdapter(adaptee = it)))
        }
    }

    override fun onAdBreaksUpdated(adBreaks: AdBreakCollection?) {
        Log2.verbose("Vod-PlayerImpl", "[adCuePoints] adBreaks: %s", adBreaks)
        adBreaks?.let {
            updateSubject.onNext(VodUpdate.AdContentPlayback.CuePoints(adBreaks = VodAdBreaksAdapter(adaptee = it)))
        }
    }

    override fun onPauseAdShown(adTrackingUrl: String?) {
        adTrackingUrl?.let {
            // The tracking string received here is emitted as the display ad's image URL.
            updateSubject.onNext(VodUpdate.PauseAdsDisplay.DisplayAd(imageUrl = it))
        }
    }
}
