/*
 * Defines the event fired when an ad pod begins; it only supplies the event name, and all property
 * mapping comes from VodAdPodEvent.toMap.
 */
package vod.ads.events

data class VodAdPodStart(
    override val adPodType: String?,
    override val adPodDuration: Int?,
    override val totalAds: Int,
    override val brand: String?,
    override val show: String?,
    override val season: String?,
    override val episodeTitle: String?,
    override val episodeNumber: String?,
    override val videoId: String?,
    override val videoType: String?,
    override val videoDuration: Int?,
    override val isChromecastConnected: Boolean,
    override val sponsor: String?,
    override val ccLanguage: String?,
    override val sport: String?,
    override val league: String?,
    override val language: String?,
    override val playlistName: String?,
    override val playlistPosition: Int?,
    override val genre: String?
) : VodAdPodEvent(
    adPodType,
    adPodDuration,
    totalAds,
    brand,
    show,
    season,
    episodeTitle,
    episodeNumber,
    videoId,
    videoType,
    videoDuration,
    isChromecastConnected,
    sponsor,
    ccLanguage,
    sport,
    league,
    language,
    playlistName,
    playlistPosition,
    genre
) {
    /**
     * Set in the class body rather than the constructor, so it is the same for every instance,
     * copy() cannot change it, and it is not part of the generated equals, hashCode or toString.
     */
    override val eventName: String = "Ad Pod Start"
}
