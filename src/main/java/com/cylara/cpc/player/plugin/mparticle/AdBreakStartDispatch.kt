/*
 * Forwards a built ad-break analytics event to the plugin's mParticle dispatcher as the chain's
 * success step.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsEvent

internal class AdBreakStartDispatch(
    private val plugin: MParticlePlayerPlugin
) : (AnalyticsEvent) -> Unit {
    override fun invoke(
        event: AnalyticsEvent
    ) {
        plugin.mParticleDispatcher.fireEvent(event)
    }
}
