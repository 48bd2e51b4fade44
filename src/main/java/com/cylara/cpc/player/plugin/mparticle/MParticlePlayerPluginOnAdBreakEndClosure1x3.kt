/*
 * Logs a failure under the plugin's tag at info level. It only logs and returns Unit.
 */
package com.cylara.cpc.player.plugin.mparticle

import app.logging.Log2

internal object MParticlePlayerPluginOnAdBreakEndClosure1x3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Log2.info(
        MParticlePlayerPlugin.TAG,
        "[onAdBreakEnd] failed: %s",
        throwable
    )
}
