/*
 * Logs at info level any failure raised while building or dispatching an ad-instance-start record.
 */
package com.cylara.cpc.player.plugin.mparticle

import app.logging.Log2

internal object AdInstanceStartErrorLogger : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        Log2.info("MParticlePlayerPlugin", "[onAdInstanceStart] failed: %s", error)
    }

}
