/*
 * Sends VAST tracking beacons for one ad at a time and fires the listener when playback reaches a
 * quartile. trackAd stores the ad model, resets quartile state and builds quartile time ranges.
 * Playback progress fed to updateProgress is matched against those ranges, and the quartile
 * handlers send that quartile's beacons once and then mark them tracked. Beacon URLs are gathered
 * from the model and sent by trackUrls on a background coroutine without waiting for the result.
 * All state lives in a singleton, so only one ad is tracked at a time.
 */
package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.TrackerCallbackListener
import com.solroria.videoadvertising.common.services.NetworkService
import com.solroria.videoadvertising.vast.constants.VastErrorCode
import com.solroria.videoadvertising.vast.constants.VastMacros
import com.solroria.videoadvertising.vast.models.VastCreative.VastBeaconTypes
import com.solroria.videoadvertising.vast.models.VastLinearCreative
import com.solroria.videoadvertising.vast.models.VastTrackerModel
import com.solroria.videoadvertising.vast.models.VastTrackingEvent
import com.solroria.videoadvertising.vast.models.VastVideoClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URLEncoder

object VastTrackerAndroid : VastTracker {

    /**
     * The SupervisorJob keeps one failed tracking coroutine from cancelling the scope or later
     * launches.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * makeTrackingRequest uses whichever instance is set here at the time it runs.
     */
    internal var networkService: NetworkService = NetworkService()

    //region VastTrackerModel
    private var vastTrackerModel: VastTrackerModel? = null
    //endregion

    //region Quartiles
    private var adRange: ClosedFloatingPointRange<Double>? = null
    private var firstQuartileRange: ClosedFloatingPointRange<Double>? = null
    private var midpointQuartileRange: ClosedFloatingPointRange<Double>? = null
    private var thirdQuartileRange: ClosedFloatingPointRange<Double>? = null
    private var currentTime: Double = 0.0
    /**
     * Holds the quartile types already reported for the current ad. trackAd clears it, and
     * updateProgress needs the previous quartile here before it will report midpoint or third
     * quartile.
     */
    private val reachedQuartiles = mutableSetOf<VastTrackingEvent.Type>()
    //endregion

    override var trackerCallbackListener: TrackerCallbackListener? = null

    /**
     * Resets the tracked flag on quartile beacons of the ad held in vastTrackerModel, so those
     * beacons can be sent again.
     */
    private fun cleanUpAd(vastTrackerModel: VastTrackerModel) {
        markTracked(VastTrackingEvent.Type.FirstQuartile, false)
        markTracked(VastTrackingEvent.Type.Midpoint, false)
        markTracked(VastTrackingEvent.Type.ThirdQuartile, false)
    }

    private fun clearQuartiles() {
        adRange = null
        firstQuartileRange = null
        midpointQuartileRange = null
        thirdQuartileRange = null
    }

    /**
     * A null model clears every range, and updateProgress then matches no quartile.
     */
    private fun createQuartiles(vastTrackerModel: VastTrackerModel?) {
        if (vastTrackerModel == null) {
            clearQuartiles()
            return
        }

        // The cast throws ClassCastException when the trackable is not a VastLinearCreative.
        val vastTrackable = vastTrackerModel.vastTrackable as VastLinearCreative
        val startTime = vastTrackerModel.startTime ?: 0.0
        val duration = vastTrackable.duration ?: 0.0
        val endTime = startTime + duration
        adRange = startTime..endTime

        val timeIncrement = duration / 4.0
        val midpointTime = startTime + (timeIncrement * 2)
        val thirdQuartileTime = startTime + (timeIncrement * 3)

        // Example: start 0 and duration 20 give an increment of 5, so first is 5.0..9.99, midpoint
        // 10.0..14.99 and third 15.0..20.0. The 0.01 offset keeps a boundary time from falling in
        // two ranges.
        firstQuartileRange = (startTime + timeIncrement)..(midpointTime - 0.01)
        midpointQuartileRange = (midpointTime)..(thirdQuartileTime - 0.01)
        thirdQuartileRange = (thirdQuartileTime)..(endTime)
    }

    /**
     * Returns the events of the given type whose tracked flag equals the argument. The default of
     * false yields beacons not yet sent, and there are none when no model is set.
     */
    private fun findBeaconsByType(type: VastTrackingEvent.Type, tracked: Boolean = false): Array<VastTrackingEvent> {
        val events = vastTrackerModel?.vastTrackable?.trackingEvents ?: return emptyArray()
        val filtered = events.filter { it.type == type && it.tracked == tracked }.toMutableList()
        return filtered.toTypedArray()
    }

    private fun markTracked(type: VastTrackingEvent.Type, tracked: Boolean = true) {
        // Only beacons in the opposite state are selected: markTracked(type) marks the unsent
        // ones, and markTracked(type, false) resets the sent ones.
        findBeaconsByType(type, !tracked).forEach { it.tracked = tracked }
    }

    /**
     * Error URLs get the error code substituted. Impression and click URLs drop null or empty
     * entries, and other beacon types send nothing.
     */
    private fun trackBeacon(type: VastBeaconTypes, errorCode: VastErrorCode? = null) {
        var urls: Array<String>
        if (type == VastBeaconTypes.Error) {
            val errors = vastTrackerModel?.vastErrors ?: emptyArray()
            if (errorCode != null) {
                // The URL-encoded form of the macro is searched for, so only URLs that carry the
                // macro in encoded form receive the code.
                val fixSearchTag = URLEncoder.encode(VastMacros.ERROR_CODE.macro, "utf-8")
                urls = errors.map { s -> s.replace(fixSearchTag, errorCode.code.toString()) }.toTypedArray()
            } else {
                urls = errors
            }
        }
        else {
            val urlsList: MutableList<String>
            when (type) {
                VastBeaconTypes.Impression ->
                {
                    urlsList = vastTrackerModel?.vastImpressions?.map { it.url ?: "" }?.toMutableList() ?: mutableListOf()
                }
                VastBeaconTypes.Click ->
                {
                    // Only ClickTracking entries are sent, and the cast throws if a click is not a
                    // VastVideoClick.
                    urlsList = vastTrackerModel?.vastTrackable?.clicks?.filter { (it as VastVideoClick).type == VastVideoClick.Type.ClickTracking }?.map { it.url ?: "" }?.toMutableList() ?: mutableListOf()
                }
                else -> urlsList = mutableListOf()
            }
            val safeUrlsList = urlsList.filter { it.isNotEmpty() }
            urls = safeUrlsList.toTypedArray()
        }

        if (urls.isNotEmpty()) {
            trackUrls(urls)
        }
    }

    /**
     * Sends only beacons whose tracked flag is false and does not mark them, so non-quartile
     * events are sent again on every call.
     */
    private fun trackEvent(type: VastTrackingEvent.Type) {
        val beacons = findBeaconsByType(type, false)
        val safeUrls = beacons.map { it.url ?: "" }.filter { it.isNotEmpty() }
        if (safeUrls.isNotEmpty()) {
            trackUrls(safeUrls.toTypedArray())
        }
    }

    private fun trackUrls(urls: Array<String>) {
        // A single coroutine sends the URLs in order while the caller returns at once.
        coroutineScope.launch {
            for (url in urls) {
                makeTrackingRequest(url)
            }
        }
    }

    internal suspend fun makeTrackingRequest(url: String) {
        try {
            // The response is closed at once because only the request matters. Only IOException is
            // caught here.
            networkService.makeGetRequest(url, 30L)?.close()
        }
        catch (e: IOException) {
            // Failed tracking requests are ignored.
        }
    }

    //region AdTracking
    override fun trackAd(adModel: VastTrackerModel?) {
        // Resets quartile flags on the outgoing ad before it is replaced.
        vastTrackerModel?.let { cleanUpAd(it) }

        vastTrackerModel = adModel
        reachedQuartiles.clear()

        // Quartile flags are reset and ranges built before the impression, creativeView and start
        // beacons go out.
        vastTrackerModel?.let {
            cleanUpAd(it)
            createQuartiles(it)
            trackBeacon(VastBeaconTypes.Impression, null)
            trackEvent(VastTrackingEvent.Type.CreativeView)
            trackEvent(VastTrackingEvent.Type.Start)
        }
    }

    override fun trackAdClick() {
        trackBeacon(type = VastBeaconTypes.Click, errorCode = null)
    }

    override fun trackAdClose() {
        trackEvent(type = VastTrackingEvent.Type.CloseLinear)
    }

    override fun trackAdComplete() {
        trackEvent(type = VastTrackingEvent.Type.Complete)
        // Clearing the model makes later tracking calls find no beacons. The quartile ranges are
        // left as they are.
        vastTrackerModel = null
    }

    override fun trackAdError(code: VastErrorCode) {
        trackBeacon(type = VastBeaconTypes.Error, errorCode = code)
    }

    override fun trackAdExpand() {
        trackEvent(type = VastTrackingEvent.Type.Expand)
    }

    override fun trackAdFirstQuartile() {
        val firstQuartile = VastTrackingEvent.Type.FirstQuartile
        trackEvent(type  = firstQuartile)
        // The listener is called only the first time this quartile is reached for the current ad.
        if (reachedQuartiles.add(firstQuartile)) {
            // An empty string is passed when no model is set.
            trackerCallbackListener?.firstQuartileReached(vastTrackerModel?.adId ?: "")
        }
        // Marking after sending keeps later progress updates inside the same range from sending
        // these beacons again.
        markTracked(firstQuartile)
    }

    override fun trackAdFullScreen(isFullScreen: Boolean) {
        val eventType = if (isFullScreen) VastTrackingEvent.Type.Fullscreen else VastTrackingEvent.Type.ExitFullscreen
        trackEvent(type = eventType)
    }

    override fun trackAdInvitationAccepted() {
        trackEvent(type = VastTrackingEvent.Type.AcceptInvitationLinear)
    }

    override fun trackAdMidpoint() {
        val midpoint = VastTrackingEvent.Type.Midpoint
        trackEvent(type = midpoint)
        if (reachedQuartiles.add(midpoint)) {
            trackerCallbackListener?.midpointReached(vastTrackerModel?.adId ?: "")
        }
        markTracked(midpoint)
    }

    override fun trackAdMuted(isMuted: Boolean) {
        val eventType = if (isMuted) VastTrackingEvent.Type.Mute else VastTrackingEvent.Type.Unmute
        trackEvent(type = eventType)
    }

    override fun trackAdPause() {
        trackEvent(type = VastTrackingEvent.Type.Pause)
    }

    override fun trackAdResume() {
        trackEvent(type = VastTrackingEvent.Type.Resume)
    }

    override fun trackAdRewind() {
        trackEvent(type = VastTrackingEvent.Type.Rewind)
    }

    override fun trackAdSkipped() {
        trackEvent(type = VastTrackingEvent.Type.Skip)
    }

    override fun trackAdThirdQuartile() {
        val thirdQuartile = VastTrackingEvent.Type.ThirdQuartile
        trackEvent(type = thirdQuartile)
        if (reachedQuartiles.add(thirdQuartile)) {
            trackerCallbackListener?.thirdQuartileReached(vastTrackerModel?.adId ?: "")
        }
        markTracked(thirdQuartile)
    }

    /**
     * Example with ranges 5..9.99, 10..14.99 and 15..20: an update at 6 reports first quartile and
     * at 11 reports midpoint. A jump from 4 straight to 16 reports nothing, because midpoint was
     * never reached.
     */
    override fun updateProgress(seconds: Double) {
        currentTime = seconds
        // At most one quartile is handled per update, and midpoint and third quartile also require
        // the previous quartile to have been reached.
        if (firstQuartileRange?.contains(currentTime) == true) {
            trackAdFirstQuartile()
        }
        else if (midpointQuartileRange?.contains(currentTime) == true && reachedQuartiles.contains(VastTrackingEvent.Type.FirstQuartile)) {
            trackAdMidpoint()
        }
        else if (thirdQuartileRange?.contains(currentTime) == true && reachedQuartiles.contains(VastTrackingEvent.Type.Midpoint)) {
            trackAdThirdQuartile()
        }
    }
    //endregion
}
