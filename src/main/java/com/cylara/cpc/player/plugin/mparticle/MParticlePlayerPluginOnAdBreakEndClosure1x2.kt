/*
 * Forwards each built analytics event to the dispatcher held by the plugin at call time.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsEvent

internal class MParticlePlayerPluginOnAdBreakEndClosure1x2(
    private val plugin: MParticlePlayerPlugin
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        plugin.mParticleDispatcher.fireEvent(event)
    }
}
