package com.solroria.main.ads.models

import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.main.util.MediaMimeType
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastCreative
import com.solroria.videoadvertising.vmap.models.VmapAdBreak

import timber.log.Timber

/**
 * Implementation of `AdCue` that provides `VmapAdBreak` data
 */
data class ResolvedAdCue(val adCue: AdCue, val vmapAdBreak: VmapAdBreak) : AdCue by adCue {

    enum class CreativeType {LINEAR, NONLINEAR, COMPANION}

    val adsInBreak = vmapAdBreak.adSource?.vastAdData?.ads

    fun getAd(adId: String): VastAd? {
        return vmapAdBreak.adSource?.vastAdData?.ads?.firstOrNull { it.id == adId }
    }

    /**
     * Returns the duration for the ad for the given ad id
     */
    fun getAdDuration(adId: String): ReTime? {
        var duration: Number? = null
        // Only the first creative of the ad is read; a non-linear first creative yields null here.
        runCatching { vmapAdBreak.adSource?.vastAdData?.ads?.firstOrNull { it.id == adId }?.creatives?.firstOrNull()?.linear?.duration }
            .onSuccess { duration = it }

        duration?.let {
            // The linear duration is in seconds, so 15 becomes 15000 ms.
            return MilliSeconds((it.toDouble() * 1000).toLong())
        }
        return null
    }

    /**
     * Returns the url of the first hls media file of the first linear creative in the ad that matches the given ad id
     */
    fun getMediaFileUrl(adId: String): String? {

        var creative: VastCreative? = null
        runCatching { getVastCreatives(adId, CreativeType.LINEAR)?.firstOrNull() }.onSuccess { creative = it }

        creative?.let {
            // Use first hls file
            val mediaFile = it.linear?.mediaFiles?.mediaFiles?.firstOrNull { file ->
                val type = file.type.lowercase()
                type == MediaMimeType.HLS.type || type == MediaMimeType.APPLE_HLS.type
            }

            if (mediaFile != null) {
                // A matching HLS file without a uri gives an empty string, the same as when no HLS
                // file or linear creative is found.
                return mediaFile.uri ?: ""
            }

            // Fall through if it wasn't found
            Timber.w("Missing hls media file in ad break: %s", adCue.id)
        }

        return ""
    }

    /**
     * Returns nullable array of `VastCreative` that match the @param adId and the creativeType (LINEAR, NONLINEAR, COMPANION)
     */
    fun getVastCreatives(adId: String, type: CreativeType): Array<VastCreative>? {
        return when (type) {
            // Only the first ad with the matching id is searched; an unknown id or missing ad data
            // gives null rather than an empty array.
            CreativeType.LINEAR -> vmapAdBreak.adSource?.vastAdData?.ads?.firstOrNull { it.id == adId }?.creatives?.filter { it.linear != null }?.toTypedArray()
            CreativeType.NONLINEAR -> vmapAdBreak.adSource?.vastAdData?.ads?.firstOrNull { it.id == adId }?.creatives?.filter { it.nonLinearAds != null }?.toTypedArray()
            CreativeType.COMPANION -> vmapAdBreak.adSource?.vastAdData?.ads?.firstOrNull { it.id == adId }?.creatives?.filter { it.companionAds != null }?.toTypedArray()
        }
    }

    fun setUpdatedTimeline(pdtStartTime:ReTime) {
        // The count follows the number of ads in the break and becomes null when the break has no
        // ad data.
        this.adCue.count  = this.vmapAdBreak.adSource?.vastAdData?.ads?.size

        var total = 0.0
        this.vmapAdBreak.adSource?.vastAdData?.ads?.forEach {
            it.creatives.forEach {
                it.linear?.let {
                    total += it.duration ?: 0.0
                }
            }
        }
        // Linear durations are summed in seconds, so 12.5 s and 17.5 s give 30.0, stored as 30000
        // ms; creatives without a linear part add nothing.
        val duration = MilliSeconds(milliSeconds = (total * 1000).toLong())

        this.adCue.duration = duration

        var time: ReTime = if (!this.adCue.preroll)
            this.adCue.pdt - pdtStartTime
        else
            ReTime.ZERO_TIME

        // Keep the existing start when the pdt offset is zero
        if (!this.adCue.preroll && time == ReTime.ZERO_TIME.convertToMilliSeconds()) {
            time = this.adCue.timeRange.start.convertToMilliSeconds()
        }

        // The range runs from the computed start for the summed duration set above.
        this.adCue.timeRange = time.rangeTo(time + this.adCue.duration)
    }
}
