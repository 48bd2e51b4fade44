package com.cylara.cloudpathwrapper

/**
 * The analytics of one playable item: where it came from (the on-air-now item or the playlist
 * entry) and one record per analytics provider, each in its live or VOD form. The prinenix mapper
 * turns it into the player's PrineNixData.
 */
data class AnalyticsData(
    val origin: BaseMediaItem,
    val adobeAnalytics: ComponentReader,
    val comscoreAnalytics: ComscoreAnalyticsBase,
    val convivaAnalytics: ConvivaAnalyticsBase,
    val nielsenAnalytics: NielsenAnalyticsBase,
    val mParticleAnalytics: MParticleAnalyticsBase,
) {
    /**
     * The item's own metadata (title, rating, TMS id) is the origin item itself.
     */
    val metadata: BaseMediaItem
        get() = origin
}
