/*
 * Declares the calls that drive one media analytics session: metadata is stored first, then the
 * session is started, fed playback, buffering, error, playhead, chapter, ad break and ad events,
 * and ended.
 */
package aep.tracking

import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

/**
 * A media session of Adobe Experience Platform media analytics, as the live ad tracking drives it.
 */
interface AepTracking {
    fun setMetadata(mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata)
    fun updateMetadata(mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata)
    fun startSession(lengthInSeconds: Double)
    fun trackSessionEnd()
    fun trackPlay()
    fun trackPause()
    fun trackComplete()
    fun trackBufferStart()
    fun trackBufferComplete()
    fun trackError(errorId: String)
    fun startChapter(aepChapter: AepChapter)
    fun finishProgram()
    /**
     * In AepTrackingImpl this only closes the open chapter; setAdBreak sends the break's start.
     */
    fun startAdBreak()
    fun setAdBreak(aepAdBreak: AepAdBreak)
    fun onAdBreakComplete()
    fun startAd(aepAd: AepAd)
    fun endAd()
    fun updateCurrentPlayhead(playheadStartTimeInMs: Double)
}
