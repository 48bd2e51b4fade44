/*
 * Mapping step for the ad-instance-end chain. It turns ad metadata and the Chromecast flag into an
 * ad-end record, adding the watched duration given at construction. It chooses the linear or
 * on-demand builder by the event's media analytics type.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsMetadata
import analytics.AnalyticsMetadata.AdMetadata
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.core.model.PrineNixVod
import com.cylara.cpc.player.ads.AdPlaybackEvent

/**
 * adDurationWatched is fixed when the mapper is created, so each ad end needs its own instance.
 */
internal class MParticlePlayerPluginOnAdInstanceEndClosure1x1(
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin,
    private val adDurationWatched: Long
) : (Pair<AdMetadata, Boolean>) -> AnalyticsMetadata {
    /**
     * it.first is the ad metadata and it.second the Chromecast flag.
     */
    override fun invoke(it: Pair<AdMetadata, Boolean>): AnalyticsMetadata {

        // Live media uses the linear end builder and on-demand media the plain one; any other type
        // throws and reaches the chain's error step.
        return when (event.mediaAnalytics) {
            is PrineNixLive -> {
                newLinearAdEnd(
                    event,
                    plugin.media,
                    if (plugin.isCcEnable) plugin.ccLanguage else "",
                    adDurationWatched,
                    it.first,
                    it.second
                )
            }

            is PrineNixVod -> {
                newAdEnd(
                    event,
                    plugin.media,
                    if (plugin.isCcEnable) plugin.ccLanguage else "",
                    adDurationWatched,
                    it.first,
                    it.second
                )
            }

            else -> throw Exception("PrineNix is not Live either Vod")
        }
    }
}
