/*
 * Bridges player and ad lifecycle callbacks into an Open Measurement wrapper so that ad playback
 * events are reported. Initialisation skips downloads and previews; for any other asset type it
 * sets up the wrapper with the default OMID script resource name and extension. An ad start marks
 * ads as playing and is reported once per ad identifier. Pause, resume and volume are forwarded
 * only while an ad plays, and buffering is forwarded as paired start and end calls. Ad end,
 * content end, error and kill all close the wrapper session.
 */
package com.sky.core.player.sdk.addon.openMeasurement

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.ScreenState
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

import java.lang.ref.WeakReference

import org.kodein.di.DI
import org.kodein.di.instance

public class OpenMeasurementAddon internal constructor(
    private val configuration: OpenMeasurementConfiguration,
    private val openMeasurementWrapper: OpenMeasurementWrapper,
    di: DI,
) : Addon, AdListener, AdQuartileListener {
    /**
     * Set only when buffering begins during an ad; cleared by the next play call, which then
     * reports buffering end instead of resume.
     */
    private var isBuffering = false
    /**
     * Latest player volume, starting at 1.0, passed with each ad start so the first report
     * reflects any change made before the ad began.
     */
    private var reportedVolume: Float = 1.0f
    /**
     * Identifiers of ads already reported as started; it is never cleared, so a second start for
     * the same identifier is dropped for the life of this addon.
     */
    private var adImpressionRegistry: MutableList<String> = mutableListOf()

    // Runs the action only for ads whose impression has not been reported yet
    private fun shouldPropagateEvent(data: AdData, action: (AdData) -> Unit) {
        if (!adImpressionRegistry.contains(data.identifier)) {
            action(data)
        }
    }

    internal companion object Options {
        const val TAG = "OpenMeasurementAddon"
        const val DEFAULT_OMID_JS_RESOURCE_NAME = "omsdk_v1"
        const val DEFAULT_OMID_JS_RESOURCE_EXTENSION = "js"
    }

    /**
     * Held weakly, so get() can return null and the ad start is then reported with null
     * advertising views.
     */
    private val addonManagerDelegate: WeakReference<out AddonManagerDelegate> by di.instance()
    private var isPlayingAds = false

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // Download and Preview return false without touching the wrapper; every other type returns
        // the wrapper's own initialise result.
        return when (sessionItem.assetType) {
            CommonPlaybackType.Download,
            CommonPlaybackType.Preview,
            -> false

            else -> openMeasurementWrapper.initialise(
                configuration,
                DEFAULT_OMID_JS_RESOURCE_NAME,
                DEFAULT_OMID_JS_RESOURCE_EXTENSION,
            )
        }
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        // Clearing this stops pause, resume, volume and buffering-start forwarding between ads.
        isPlayingAds = false
        openMeasurementWrapper.endSession()
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        openMeasurementWrapper.trackAdSkipped()
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) = Unit

    override fun onQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) = Unit

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {
        // Set even when the start is a duplicate and is not reported again.
        isPlayingAds = true
        shouldPropagateEvent(adData) {
            openMeasurementWrapper.trackAdStart(
                it.duration.toFloat(),
                reportedVolume,
                it.skipOffset,
                it.streamUrl,
                it.positionWithinAdBreak?.type,
                addonManagerDelegate.get()?.provideAdvertisingViews(),
                it.adVerificationData,
            )
            // Recorded only after trackAdStart returns, so the identifier is not registered if
            // that call throws.
            adImpressionRegistry.add(it.identifier)
        }
    }

    override fun onReportQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreak: AdBreakData,
    ) {
        // Forwarded whether or not isPlayingAds is set.
        openMeasurementWrapper.trackAdQuartile(quartile)
    }

    override fun name(): String = "openMeasurement"

    override fun nativePlayerIsBuffering() {
        if (isPlayingAds && !isBuffering) {
            isBuffering = true
            openMeasurementWrapper.trackAdDidStartBuffering()
        }
    }

    override fun nativePlayerVolumeDidChange(reportedVolume: Float) {
        this.reportedVolume = reportedVolume
        if (isPlayingAds) openMeasurementWrapper.trackAdVolumeChange(reportedVolume)
    }

    override fun nativePlayerWillPause() {
        if (isPlayingAds) openMeasurementWrapper.trackAdPause()
    }

    override fun nativePlayerWillPlay() {
        // Buffering is checked first, so buffering followed by play sends only the buffering-end
        // call and no resume.
        if (isBuffering) {
            isBuffering = false
            openMeasurementWrapper.trackAdDidEndBuffering()
        } else if (isPlayingAds) openMeasurementWrapper.trackAdResume()
    }

    override fun onScreenStateChanged(screenState: ScreenState) {
        openMeasurementWrapper.trackPlayerEventChange(screenState)
    }

    override fun onSessionEndAfterContentFinished() {
        openMeasurementWrapper.endSession()
    }

    override fun onSessionErrored() {
        openMeasurementWrapper.endSession()
    }

    override fun onSessionKilled() {
        // Killing the session mid-ad reports the ad as skipped before the session ends.
        if (isPlayingAds) {
            openMeasurementWrapper.trackAdSkipped()
        }
        openMeasurementWrapper.endSession()
    }
}
