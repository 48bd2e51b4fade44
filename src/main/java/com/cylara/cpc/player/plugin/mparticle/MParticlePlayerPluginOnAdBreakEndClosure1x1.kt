/*
 * Turns the cast flag into a pod end event, reading the plugin's media and caption fields at the
 * moment it is invoked.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsEvent
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.core.model.PrineNixVod
import com.cylara.cpc.player.ads.AdPlaybackEvent

// Builds the ad pod end event matching the kind of media being played.
internal class MParticlePlayerPluginOnAdBreakEndClosure1x1(
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin
) : (Boolean) -> AnalyticsEvent {
    /**
     * The caption language is sent only while captions are enabled, and an empty string, not null,
     * is sent otherwise. Media analytics that are neither live nor VOD, including null, throw
     * instead of returning an event.
     */
    override fun invoke(isChromecastConnected: Boolean): AnalyticsEvent =
        when (event.mediaAnalytics) {
            is PrineNixLive -> newLinearAdPodEnd(
                event,
                media = plugin.media,
                ccLanguage = if (plugin.isCcEnable) plugin.ccLanguage else "",
                isChromecastConnected
            )

            is PrineNixVod -> newAdPodEnd(
                event,
                media = plugin.media,
                ccLanguage = if (plugin.isCcEnable) plugin.ccLanguage else "",
                isChromecastConnected
            )

            else -> throw Exception("PrineNix is not Live either Vod")
        }
}
