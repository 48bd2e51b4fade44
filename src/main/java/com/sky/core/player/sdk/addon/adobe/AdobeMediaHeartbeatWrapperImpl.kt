/*
 * Forwards player playback, chapter, advert, seek, buffering and quality events to an Adobe Media
 * MediaTracker, building the Media objects and metadata maps the SDK expects from an
 * AdobeMediaHeartbeatAnalyticsProvider. trackSessionStart must run first, because it stores the
 * session media object that seek and buffer events later send as their metadata. An audio language
 * change is held in a flag and reported only with the next chapter start. When the tracker is
 * null, every call becomes a no-op.
 */
package com.sky.core.player.sdk.addon.adobe

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

class AdobeMediaHeartbeatWrapperImpl(
    private val analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider,
    private val adobeMediaHeartbeat: MediaTracker?,
    private val resumed: Boolean,
) : AdobeMediaHeartbeatWrapper {

    /**
     * Set only by trackSessionStart, so until then any event that falls back to it sends null
     * metadata.
     */
    private var mediaObject: Map<String, Any>? = null
    /**
     * Built once at construction without advert data and sent unchanged with every ad break start
     * and end, while per-advert events build their own map from the AdData.
     */
    private var advertMetadataDictionary: Map<String, String>? =
        analyticsProvider.buildAdvertMediaInformationDictionary()
    /**
     * Set by trackAudioLanguage and cleared after the next chapter start, so a new language is
     * sent exactly once.
     */
    private var languageChanged = false

    override fun trackSessionStart() {
        // A null or blank asset name falls back to the identifier, e.g. a name of "  " with
        // identifier "abc" is tracked under the name "abc".
        val assetName = analyticsProvider.assetName.takeIf { !it.isNullOrBlank() }
            ?: analyticsProvider.assetIdentifier

        val mediaObject = Media.createMediaObject(
            assetName,
            analyticsProvider.assetIdentifier,
            analyticsProvider.assetDurationInSeconds,
            analyticsProvider.assetType.value,
            Media.MediaType.Video
        ).also {
            // Copies the constructor's resumed flag onto the media object so the session is
            // reported as resumed or fresh.
            it["media.resumed"] = resumed
        }

        val metadata = analyticsProvider.buildMediaInformationDictionary()

        adobeMediaHeartbeat?.trackSessionStart(mediaObject, metadata)
        // Stored after the tracker call so that later default-metadata events reuse this same
        // object.
        this.mediaObject = mediaObject
    }

    override fun trackChapterStart(chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData) {
        trackEvent(
            event = Media.Event.ChapterStart,
            metadata = createChapterMediaObject(chapterData),
            data = when (languageChanged) {
                true -> mapOf(
                    AdobeMediaMetadataKey.VideoInfo.VideoLanguage.key to analyticsProvider.assetOriginalLanguage
                )

                false -> null
            }
        ).also {
            // This runs after the event is handed on, even when the tracker is null, so the flag
            // never carries past one chapter start.
            languageChanged = false
        }
    }

    override fun trackChapterEnded(chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData) {
        trackEvent(
            event = Media.Event.ChapterComplete,
            metadata = createChapterMediaObject(chapterData),
        )
    }

    override fun trackChapterSkipped(chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData) {
        trackEvent(
            event = Media.Event.ChapterSkip,
            metadata = createChapterMediaObject(chapterData),
        )
    }

    override fun trackAdvertBreakStart(advertBreakData: AdBreakData) {
        trackEvent(
            event = Media.Event.AdBreakStart,
            metadata = createAdvertBreakMediaObject(advertBreakData),
            data = advertMetadataDictionary
        )
    }

    override fun trackAdvertBreakEnded(advertBreakData: AdBreakData) {
        trackEvent(
            event = Media.Event.AdBreakComplete,
            metadata = createAdvertBreakMediaObject(advertBreakData),
            data = advertMetadataDictionary
        )
    }

    override fun trackAdvertStart(
        advertData: AdData,
        advertBreakData: AdBreakData,
    ) {
        trackEvent(
            event = Media.Event.AdStart,
            metadata = createAdvertMediaObject(advertData),
            data = analyticsProvider.buildAdvertMediaInformationDictionary(advertData)
        )
    }

    override fun trackAdvertEnded(advertData: AdData, advertBreakData: AdBreakData) {
        trackEvent(
            event = Media.Event.AdComplete,
            metadata = createAdvertMediaObject(advertData),
            data = analyticsProvider.buildAdvertMediaInformationDictionary(advertData)
        )
    }

    override fun trackAdvertSkip(advertData: AdData, advertBreakData: AdBreakData) {
        trackEvent(
            event = Media.Event.AdSkip,
            metadata = createAdvertMediaObject(advertData),
            data = analyticsProvider.buildAdvertMediaInformationDictionary(advertData)
        )
    }

    override fun trackDidFinishedSeeking(position: Long) {
        trackEvent(Media.Event.SeekComplete)
    }

    override fun trackDidStartSeeking(position: Long) {
        trackEvent(Media.Event.SeekStart)
    }

    override fun trackDidFinishedBuffering() {
        trackEvent(Media.Event.BufferComplete)
    }

    override fun trackDidStartBuffering() {
        trackEvent(Media.Event.BufferStart)
    }

    override fun trackPlay() {
        adobeMediaHeartbeat?.trackPlay()
    }

    override fun trackPause() {
        adobeMediaHeartbeat?.trackPause()
    }

    override fun trackPlaybackError(errorId: String) {
        adobeMediaHeartbeat?.trackError(errorId)
    }

    override fun trackSessionDidEnd() {
        adobeMediaHeartbeat?.trackSessionEnd()
    }

    /**
     * Ends the session the same way trackSessionDidEnd and trackSessionAbort do, and unlike
     * trackPlaybackError it passes no error id.
     */
    override fun trackError() {
        adobeMediaHeartbeat?.trackSessionEnd()
    }

    override fun trackSessionAbort() {
        adobeMediaHeartbeat?.trackSessionEnd()
    }

    override fun trackCurrentPosition(playhead: Double) {
        adobeMediaHeartbeat?.updateCurrentPlayhead(playhead)
    }

    override fun trackBitrate(bitrate: Long, dropRate: Double, fps: Double, startupTime: Long) {
        adobeMediaHeartbeat?.updateQoEObject(Media.createQoEObject(bitrate, dropRate, fps, startupTime))
    }

    override fun trackMediaWasViewedToCompletion() {
        adobeMediaHeartbeat?.trackComplete()
    }

    override fun trackAudioLanguage(language: String) {
        // Overwrites the language on the provider, so the next chapter start reads it back from
        // there.
        analyticsProvider.assetOriginalLanguage = language
        languageChanged = true
    }

    private fun createAdvertBreakMediaObject(advertBreakData: AdBreakData) =
        analyticsProvider.buildAdvertBreakDataProvider(advertBreakData)
            .run {
                Media.createAdBreakObject(
                    name,
                    position.toLong(),
                    startTime
                )
            }

    private fun createAdvertMediaObject(advertData: AdData) =
        analyticsProvider.buildAdvertDataProvider(advertData)
            .run {
                Media.createAdObject(
                    name,
                    identifier,
                    position.toLong(),
                    length
                )
            }

    private fun createChapterMediaObject(
        chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData
    ) = Media.createChapterObject(
        chapterData.name,
        chapterData.position,
        chapterData.length,
        chapterData.startTime
    )

    /**
     * Shared path for every event sent through trackEvent, and the metadata default is read at
     * each call, so it picks up the media object stored by the latest trackSessionStart.
     */
    private fun trackEvent(
        event: Media.Event,
        metadata: Map<String, Any>? = mediaObject,
        data: Map<String, String>? = null
    ) {
        adobeMediaHeartbeat?.trackEvent(event, metadata, data)
    }
}
