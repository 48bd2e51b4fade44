/*
 * Wraps an AEP Media tracker and keeps four flags so that events reach it only in a valid nesting
 * of session, chapter, ad break and ad. The metadata calls only store values, and nothing is sent
 * until startSession builds the media object from them. Calls other than these three do nothing
 * outside a session: some check inSession, and the rest check a flag that is only set inside a
 * session and is cleared by trackSessionEnd. Opening a chapter or an ad closes the previous one
 * first, and completing a break closes its ad.
 */
package aep.tracking

import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker

/**
 * [AepTracking] over the AEP Media extension's tracker: a session is opened with the metadata last set, and
 * the chapter, ad break and ad events are sent to it while it is open.
 */
class AepTrackingImpl(
    private val tracker: MediaTracker = Media.createTracker()
) : AepTracking {

    /**
     * Replaced together by setMetadata; a later updateMetadata only changes what the next
     * startSession sends, since the open session is not told.
     */
    private var mediaMetadata: AepMediaMetadata? = null
    private var customMetadata: AepCustomMetadata? = null
    /**
     * The inner flags record which complete event is still owed, so each ChapterComplete,
     * AdBreakComplete or AdComplete follows a matching start.
     */
    private var inSession = false
    private var inChapter = false
    private var inAdBreak = false
    private var inAd = false

    override fun setMetadata(mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata) {
        this.mediaMetadata = mediaMetadata
        this.customMetadata = customMetadata
    }

    override fun updateMetadata(mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata) {
        setMetadata(mediaMetadata, customMetadata)
    }

    override fun startSession(lengthInSeconds: Double) {
        val media = mediaMetadata ?: return
        // The length comes from the argument, not lengthMs, and the stream type is fixed to
        // linear.
        val mediaObject = Media.createMediaObject(media.mediaName, media.mediaId, lengthInSeconds, "linear", Media.MediaType.Video)
        tracker.trackSessionStart(mediaObject, customMetadata?.toMap().orEmpty())
        inSession = true
    }

    override fun trackSessionEnd() {
        // Clears the inner flags without sending their complete events.
        if (!inSession) return
        tracker.trackSessionEnd()
        inSession = false
        inChapter = false
        inAdBreak = false
        inAd = false
    }

    override fun trackPlay() {
        if (inSession) tracker.trackPlay()
    }

    override fun trackPause() {
        if (inSession) tracker.trackPause()
    }

    override fun trackComplete() {
        if (inSession) tracker.trackComplete()
    }

    override fun trackBufferStart() {
        if (inSession) tracker.trackEvent(Media.Event.BufferStart, null, null)
    }

    override fun trackBufferComplete() {
        if (inSession) tracker.trackEvent(Media.Event.BufferComplete, null, null)
    }

    override fun trackError(errorId: String) {
        if (inSession) tracker.trackError(errorId)
    }

    override fun startChapter(aepChapter: AepChapter) {
        if (!inSession) return
        finishProgram()
        val chapter = Media.createChapterObject(aepChapter.name, aepChapter.index, aepChapter.length, aepChapter.startTime)
        tracker.trackEvent(Media.Event.ChapterStart, chapter, null)
        inChapter = true
    }

    override fun finishProgram() {
        if (!inChapter) return
        tracker.trackEvent(Media.Event.ChapterComplete, null, null)
        inChapter = false
    }

    override fun startAdBreak() {
        finishProgram()
    }

    override fun setAdBreak(aepAdBreak: AepAdBreak) {
        if (!inSession) return
        val adBreak = Media.createAdBreakObject(aepAdBreak.name, aepAdBreak.podNo, aepAdBreak.podSecond)
        tracker.trackEvent(Media.Event.AdBreakStart, adBreak, null)
        inAdBreak = true
    }

    override fun onAdBreakComplete() {
        // Closes the ad before the break, so AdComplete goes out before AdBreakComplete; this runs
        // even when no break is open.
        endAd()
        if (!inAdBreak) return
        tracker.trackEvent(Media.Event.AdBreakComplete, null, null)
        inAdBreak = false
    }

    override fun startAd(aepAd: AepAd) {
        // An ad outside an open break is dropped.
        if (!inAdBreak) return
        endAd()
        val ad = Media.createAdObject(aepAd.name, aepAd.id, aepAd.pod, aepAd.length)
        tracker.trackEvent(Media.Event.AdStart, ad, null)
        inAd = true
    }

    override fun endAd() {
        if (!inAd) return
        tracker.trackEvent(Media.Event.AdComplete, null, null)
        inAd = false
    }

    override fun updateCurrentPlayhead(playheadStartTimeInMs: Double) {
        if (inSession) tracker.updateCurrentPlayhead(playheadStartTimeInMs)
    }
}
