/*
 * Logs at info level any failure raised while building or dispatching an ad-break-start event.
 */
package com.cylara.cpc.player.plugin.mparticle

import app.logging.Log2

internal object AdBreakStartErrorLogger : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        Log2.info("MParticlePlayerPlugin", "[onAdBreakStart] failed: %s", error)
    }

}
