/*
 * Builds the ad-pod-start analytics event for an ad break from the Chromecast flag. It picks the
 * linear or on-demand builder by the event's media analytics type and passes the plugin's current
 * media.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsEvent
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.core.model.PrineNixVod
import com.cylara.cpc.player.ads.AdPlaybackEvent

internal class AdBreakStartPodFactory(
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin
) : (Boolean) -> AnalyticsEvent {
    override fun invoke(byChromecast: Boolean): AnalyticsEvent {
        // Live media goes to the linear builder and on-demand media to the plain one. Any other
        // type throws, which the calling chain logs, and then no event is dispatched.
        return when (event.mediaAnalytics) {
            is PrineNixLive -> {
                // The caption language is sent only when captions are enabled; otherwise a blank
                // language is passed.
                newLinearAdPodStart(
                    event,
                    plugin.media,
                    if (plugin.isCcEnable) plugin.ccLanguage else "",
                    byChromecast
                )
            }

            is PrineNixVod -> {
                newAdPodStart(
                    event,
                    plugin.media,
                    if (plugin.isCcEnable) plugin.ccLanguage else "",
                    byChromecast
                )
            }

            else -> throw Exception("PrineNix is not Live either Vod")
        }

    }
}
