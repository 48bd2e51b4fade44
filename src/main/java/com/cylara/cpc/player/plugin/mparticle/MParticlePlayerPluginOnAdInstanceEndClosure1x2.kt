/*
 * Success step for the ad-instance-end chain; it hands the built record to the plugin's mParticle
 * dispatcher.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsMetadata

internal class MParticlePlayerPluginOnAdInstanceEndClosure1x2(
    private val plugin: MParticlePlayerPlugin
) : (AnalyticsMetadata) -> Unit {
    override fun invoke(
        meta: AnalyticsMetadata
    ) {
        plugin.mParticleDispatcher.fireEvent(meta)
    }
}
