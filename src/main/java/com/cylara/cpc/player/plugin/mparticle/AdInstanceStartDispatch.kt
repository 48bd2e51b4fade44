/*
 * Forwards a built ad-start analytics record to the plugin's mParticle dispatcher as the chain's
 * success step.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsMetadata

internal class AdInstanceStartDispatch(
    private val plugin: MParticlePlayerPlugin
) : (AnalyticsMetadata) -> Unit {
    override fun invoke(
        meta: AnalyticsMetadata
    ) {
        plugin.mParticleDispatcher.fireEvent(meta)
    }
}
