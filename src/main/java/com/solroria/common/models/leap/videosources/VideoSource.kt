/*
 * Holds one video source's metadata as nullable, immutable fields, with a playback URL resolved
 * once at construction from either a custom URL or the primary CDN list. Comparison is split in
 * two: allEqualExceptCdnSources checks the descriptive fields plus the loadedFromLeap flag, while
 * arePrimaryCdnSourcesEqual checks only the primary CDN entries, so callers can tell metadata
 * changes from stream-location changes.
 */
package com.solroria.common.models.leap.videosources

import com.solroria.common.models.leap.videosources.cdn.CdnSources

data class VideoSource(
    val id: String? = null,
    val default: Boolean? = null,
    val cameraWeight: Int? = null,
    val cdnSources: CdnSources? = null,
    val useAsid: Boolean? = null,
    val drmAssetId: String? = null,
    val trackName: String? = null,
    val name: String? = null,
    val description: String? = null,
    val productId: String? = null,
    val type: String? = null,
    val estimatedLiveDuration: String? = null,
    val assetID: String? = null,
    val csid: String? = null,
    val camSponsor: String? = null,
    val title: String? = null,
    val status: String? = null,
    val sport: String? = null,
    val channel: String? = null,
    val thumbnail: String? = null,
    val customSourceUrl: String? = null
) {
    
    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore it; a copy starts
     * with false.
     */
    var loadedFromLeap: Boolean = false 
    
    // Falls back to the first primary CDN source when no custom URL is given
    val sourceUrl: String? = if(customSourceUrl == null) cdnSources?.primary?.firstOrNull()?.sourceUrl else customSourceUrl

    
    /**
     * Compares every constructor field except cdnSources and customSourceUrl, then the mutable
     * loadedFromLeap flag, which the generated equals would skip.
     */
    fun allEqualExceptCdnSources(other: VideoSource?): Boolean {
        // The same instance short-circuits before any field checks.
        if (this === other) return true
        if (other == null) return false

        if (id != other.id) return false
        if (default != other.default) return false
        if (cameraWeight != other.cameraWeight) return false
        if (useAsid != other.useAsid) return false
        if (drmAssetId != other.drmAssetId) return false
        if (trackName != other.trackName) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (productId != other.productId) return false
        if (type != other.type) return false
        if (estimatedLiveDuration != other.estimatedLiveDuration) return false
        if (assetID != other.assetID) return false
        if (csid != other.csid) return false
        if (camSponsor != other.camSponsor) return false
        if (title != other.title) return false
        if (status != other.status) return false
        if (sport != other.sport) return false
        if (channel != other.channel) return false
        if (thumbnail != other.thumbnail) return false

        return loadedFromLeap == other.loadedFromLeap
    }

    /**
     * Null-safe: if neither side has a primary list, including when other is null and this has
     * none, the result is true.
     */
    fun arePrimaryCdnSourcesEqual(other: VideoSource?): Boolean {
        return cdnSources?.primary == other?.cdnSources?.primary
    }

    /**
     * Returns null when cdnSources or primary is missing or the primary list is empty.
     */
    fun getCdn(): String? {
        return cdnSources?.primary?.firstOrNull()?.cdn
    }

    /**
     * Replaces the generated toString; customSourceUrl, sourceUrl and loadedFromLeap are not
     * printed.
     */
    override fun toString(): String {
        return """
            id = $id
            default = $default
            cameraWeight = $cameraWeight
            cdnSources = $cdnSources
            useAsid = $useAsid
            drmAssetId = $drmAssetId
            trackName = $trackName
            name = $name
            description = $description
            productId = $productId
            type = $type
            estimatedLiveDuration = $estimatedLiveDuration
            assetID = $assetID
            csid = $csid
            camsponsor = $camSponsor
            title = $title
            status = $status
            sport = $sport
            channel = $channel
            thumbnail = $thumbnail
        """.trimIndent()
    }

}
