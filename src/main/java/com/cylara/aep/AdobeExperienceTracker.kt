/*
 * Wraps one Adobe Media tracker and keeps ad-break and chapter flags that decide whether ad and
 * chapter events are forwarded or dropped with a warning. initialize or update must run before
 * trackSessionStart, which reads the stored metadata and resets both flags. onAdBreakStart and
 * onAdBreakComplete toggle the ad flag. The chapter calls toggle the chapter flag but are refused
 * while an ad break is open. Playback, buffering, playhead, error and completion calls go straight
 * to the tracker without any state check.
 */
package com.cylara.aep

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.google.gson.Gson
import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata
import app.logging.Log2
import java.lang.reflect.Type

internal class AdobeExperienceTracker : AepTracker {
    /**
     * Both lateinit fields are set only by initialize or update; calling trackSessionStart before
     * either throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaMetadata: AepMediaMetadata
    private lateinit var customMetadata: AepCustomMetadata
    private val gson = Gson()

    private var sessionState: TrackingState.SessionState = TrackingState.SessionState.SessionInactive
    /**
     * Active from onAdBreakStart until onAdBreakComplete, trackSessionStart or trackSessionEnd.
     * While it is active, onAdStart is accepted and chapter events are rejected.
     */
    private var adTrackingState: TrackingState.AdTrackingState = TrackingState.AdTrackingState.AdTrackingInactive
    /**
     * Active from an accepted onChapterStart until onChapterComplete, trackSessionStart or
     * trackSessionEnd; it blocks a second start and an unmatched completion.
     */
    private var chapterState: TrackingState.ChapterState = TrackingState.ChapterState.ChapterInactive

    private val tracker: MediaTracker

    /**
     * Every event method below reports into this single tracker instance.
     */
    init {
        tracker = Media.createTracker()
    }

    override fun trackComplete() {
        Log2.debug("AdobeExperienceTracking", "[trackComplete] #aep; #ads; no args")
        // Changes no flags; only trackSessionStart and trackSessionEnd reset them.
        tracker.trackComplete()
    }

    /**
     * Tracks the provided [aepAd].
     */
    override fun onAdStart(aepAd: AepAd) {
        Log2.debug("AdobeExperienceTracking", "[onAdStart] aepAd: %s", aepAd)
        // An ad is reported only inside an open ad break. There is no per-ad state, so repeated
        // onAdStart calls within one break are all forwarded.
        if (adTrackingState is TrackingState.AdTrackingState.AdTrackingInactive) {
            Log2.warn("AdobeExperienceTracking", "[onAdStart] #aep; #ads; rejected (adTrackingState is Inactive)")
            return
        }
        val adObject = Media.createAdObject(
            aepAd.name,
            aepAd.id,
            aepAd.pod,
            aepAd.length
        )
        tracker.trackEvent(Media.Event.AdStart, adObject, null)
    }

    override fun trackBufferStart() {
        Log2.debug("AdobeExperienceTracking", "[trackBufferStart] #aep; #ads; no args")
        tracker.trackEvent(Media.Event.BufferStart, null, null)
    }

    override fun trackBufferComplete() {
        Log2.debug("AdobeExperienceTracking", "[trackBufferComplete] #aep; #ads; no args")
        tracker.trackEvent(Media.Event.BufferComplete, null, null)
    }

    override fun trackError(errorId: String) {
        Log2.error("AdobeExperienceTracking", "[trackError] #aep; #ads; errorId: %s", errorId)
        tracker.trackError(errorId)
    }

    /**
     * Initialize the underlying tracker
     */
    override fun initialize(
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata,
    ) {
        Log2.debug("AdobeExperienceTracking", "[initialize] #aep; #ads; mediaMetadata: %s, customMetadata: %s", mediaMetadata, customMetadata)
        // Stored so that trackSessionStart can build the media object and the metadata map from
        // these values.
        this.mediaMetadata = mediaMetadata
        this.customMetadata = customMetadata

        // Overwrite SDK config at runtime for these custom media properties
        MobileCore.updateConfiguration(
            mapOf(
                "media.channel" to mediaMetadata.channelName,
                "media.playerName" to mediaMetadata.playerSdkVersion
            )
        )
    }

    override fun trackSessionStart(durationInSeconds: Double) {
        Log2.debug("AdobeExperienceTracking", "[trackSessionStart] #aep; #ads; durationInSeconds: %s", durationInSeconds)
        // The Gson round trip turns the metadata object's fields into a map keyed by field name.
        // Despite the declared String? values, numbers come back as Double and nested objects as
        // maps. Null fields are absent, because Gson skips nulls by default.
        val customMetadataMap: Map<String?, String?> = gson.fromJson(gson.toJson(customMetadata), Map::class.java as Type)
        // The length in seconds comes from the stored metadata, not from this method's argument;
        // for example, a durationInMs() of 90500 gives 90.5.
        val videoObject = Media.createMediaObject(
            mediaMetadata.mediaName,
            mediaMetadata.mediaId,
            mediaMetadata.durationInMs() / 1000.0,
            mediaMetadata.mediaAdType,
            Media.MediaType.Video
        )
        tracker.trackSessionStart(videoObject, customMetadataMap)

        // Starting a session clears any open ad break or chapter, so a new session begins with
        // both flags inactive even if the previous one ended without completions.
        sessionState = TrackingState.SessionState.SessionActive
        adTrackingState = TrackingState.AdTrackingState.AdTrackingInactive
        chapterState = TrackingState.ChapterState.ChapterInactive
    }

    override fun onAdComplete() {
        Log2.debug("AdobeExperienceTracking", "[onAdComplete] #aep; #ads; no args")
        // Unlike onAdStart, this call is not gated by the ad-break flag, so it is forwarded even
        // outside a break.
        tracker.trackEvent(Media.Event.AdComplete, null, null)
    }

    override fun onChapterStart(aepChapter: AepChapter) {
        Log2.debug("AdobeExperienceTracking", "[onChapterStart] #aep; #ads; aepChapter: %s", aepChapter)
        // A second start while a chapter is open is dropped rather than nested. A start during an
        // ad break is also dropped, and the chapter flag stays inactive.
        if (chapterState is TrackingState.ChapterState.ChapterActive) {
            Log2.warn("AdobeExperienceTracking", "[onChapterStart] #aep; #ads; rejected (chapterState is Active)")
            return
        }
        if (adTrackingState is TrackingState.AdTrackingState.AdTrackingActive) {
            Log2.warn("AdobeExperienceTracking", "[onChapterStart] #aep; #ads; rejected (adTrackingState is Active)")
            return
        }
        // The flag is set before the SDK call, once both guards have passed.
        chapterState = TrackingState.ChapterState.ChapterActive
        val chapterObject: Map<String, Any> =
            Media.createChapterObject(
                aepChapter.name,
                aepChapter.index,
                aepChapter.length,
                aepChapter.startTime
            )
        tracker.trackEvent(Media.Event.ChapterStart, chapterObject, null)
    }

    override fun update(
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata,
    ) {
        Log2.debug("AdobeExperienceTracking", "[update] #aep; #ads; mediaMetadata: %s, customMetadata: %s", mediaMetadata, customMetadata)
        // Only the stored values change; an already started session is not re-sent. Unlike
        // initialize, this does not touch the SDK configuration.
        this.mediaMetadata = mediaMetadata
        this.customMetadata = customMetadata
    }

    override fun updateCurrentPlayhead(time: Double) {
        Log2.verbose("AdobeExperienceTracking", "[updateCurrentPlayhead] #aep; #ads; time: %s", time)
        tracker.updateCurrentPlayhead(time)
    }

    override fun trackSessionEnd() {
        Log2.debug("AdobeExperienceTracking", "[trackSessionEnd] #aep; #ads; no args")
        // Ending a session clears ad and chapter state.
        tracker.trackSessionEnd()
        sessionState = TrackingState.SessionState.SessionInactive
        adTrackingState = TrackingState.AdTrackingState.AdTrackingInactive
        chapterState = TrackingState.ChapterState.ChapterInactive
    }

    override fun onAdBreakStart(aepAdBreak: AepAdBreak) {
        Log2.debug("AdobeExperienceTracking", "[onAdBreakStart] #aep; #ads; aepAdBreak: %s", aepAdBreak)
        // A break start while one is already open is dropped, so breaks never nest; the flag is
        // set only after the event is sent.
        if (adTrackingState is TrackingState.AdTrackingState.AdTrackingActive) {
            Log2.warn("AdobeExperienceTracking", "[onAdBreakStart] #aep; #ads; rejected (adTrackingState is Active)")
            return
        }
        val breakData = Media.createAdBreakObject(aepAdBreak.name, aepAdBreak.podNo, aepAdBreak.podSecond)
        tracker.trackEvent(Media.Event.AdBreakStart, breakData, null)
        adTrackingState = TrackingState.AdTrackingState.AdTrackingActive
    }

    override fun trackPlay() {
        Log2.debug("AdobeExperienceTracking", "[trackPlay] #aep; #ads; no args")
        tracker.trackPlay()
    }

    override fun onChapterComplete() {
        Log2.debug("AdobeExperienceTracking", "[onChapterComplete] #aep; #ads; no args")
        // Completion needs an open chapter and no open ad break. A chapter that is open when a
        // break starts cannot complete until onAdBreakComplete runs.
        if (chapterState is TrackingState.ChapterState.ChapterInactive) {
            Log2.warn("AdobeExperienceTracking", "[onChapterComplete] #aep; #ads; rejected (chapterState is Inactive)")
            return
        }
        if (adTrackingState is TrackingState.AdTrackingState.AdTrackingActive) {
            Log2.warn("AdobeExperienceTracking", "[onChapterComplete] #aep; #ads; rejected (adTrackingState is Active)")
            return
        }
        tracker.trackEvent(Media.Event.ChapterComplete, null, null)
        chapterState = TrackingState.ChapterState.ChapterInactive
    }

    override fun onAdBreakComplete() {
        Log2.debug("AdobeExperienceTracking", "[onAdBreakComplete] #aep; #ads; no args")
        // An unmatched break completion is dropped. After a real completion, chapter events are
        // accepted again.
        if (adTrackingState is TrackingState.AdTrackingState.AdTrackingInactive) {
            Log2.warn("AdobeExperienceTracking", "[onAdBreakComplete] #aep; #ads; rejected (adTrackingState is Inactive)")
            return
        }
        tracker.trackEvent(Media.Event.AdBreakComplete, null, null)
        adTrackingState = TrackingState.AdTrackingState.AdTrackingInactive
    }

    override fun trackPause() {
        Log2.debug("AdobeExperienceTracking", "[trackPause] #aep; #ads; no args")
        tracker.trackPause()
    }
}
