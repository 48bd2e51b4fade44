/*
 * Maps the zipped ad metadata and Chromecast flag to an ad-start analytics record. It chooses the
 * linear or on-demand builder by the event's media analytics type and uses the plugin's current
 * media and caption setting.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsMetadata
import analytics.AnalyticsMetadata.AdMetadata
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.core.model.PrineNixVod
import com.cylara.cpc.player.ads.AdPlaybackEvent

internal class AdInstanceStartFactory(
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin
) : (Pair<AdMetadata, Boolean>) ->  AnalyticsMetadata {
    /**
     * first is the ad metadata and second the Chromecast flag, in the order the instance-start
     * closure's zipWith produces them.
     */
    override fun invoke(
        it: Pair<AdMetadata, Boolean>
    ): AnalyticsMetadata {
        // Types other than live or on-demand throw, so the chain's error step logs the failure and
        // nothing is fired.
        return when (event.mediaAnalytics) {
            is PrineNixLive ->  {
                // The caption language is included only while captions are enabled; otherwise a
                // blank language is passed.
                newLinearAdStart(
                    event,
                    plugin.media,
                    if (plugin.isCcEnable) plugin.ccLanguage else "",
                    it.first,
                    it.second
                )
            }
            is PrineNixVod -> {
                newAdStart(
                    event,
                    plugin.media,
                    if (plugin.isCcEnable) plugin.ccLanguage else "",
                    it.first,
                    it.second
                )
            }
            else -> throw Exception("PrineNix is not Live either Vod")
        }
    }
}
