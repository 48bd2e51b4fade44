/*
 * Declares the tracking operations shared by AdobeExperienceTracker and NoopAepTracker, so callers
 * can hold either one. In the Adobe implementation, initialize must come before trackSessionStart,
 * ad starts are accepted only inside an ad break, and chapter calls are refused during a break.
 */
package com.cylara.aep

import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

interface AepTracker {
    fun trackComplete()

    fun onAdStart(aepAd: AepAd)

    fun trackBufferStart()

    fun trackBufferComplete()

    fun trackError(errorId: String)

    fun initialize(
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata,
    )

    fun trackSessionStart(durationInSeconds: Double)

    fun onAdComplete()

    fun onChapterStart(aepChapter: AepChapter)

    fun update(
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata,
    )

    fun updateCurrentPlayhead(time: Double)

    fun trackSessionEnd()

    fun onAdBreakStart(aepAdBreak: AepAdBreak)

    fun trackPlay()

    fun onChapterComplete()

    fun onAdBreakComplete()

    fun trackPause()
}
