/*
 * Error step for the ad-instance-end chain; it logs the failure at info level under the plugin's
 * log tag.
 */
package com.cylara.cpc.player.plugin.mparticle

import app.logging.Log2

internal object MParticlePlayerPluginOnAdInstanceEndClosure1x3 : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        Log2.info("MParticlePlayerPlugin", "[onAdInstanceStart] failed: %s", error)
    }

}
