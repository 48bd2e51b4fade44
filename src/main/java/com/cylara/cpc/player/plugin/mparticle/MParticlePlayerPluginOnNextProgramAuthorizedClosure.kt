/*
 * When the next program is authorized, this logs the linear media and makes it the plugin's
 * current media, which later ad events read.
 */
package com.cylara.cpc.player.plugin.mparticle

import com.cylara.cpc.player.Media
import app.logging.Log2

internal class MParticlePlayerPluginOnNextProgramAuthorizedClosure(
    private val media: Media.Linear,
    private val plugin: MParticlePlayerPlugin
) : () -> Unit {
    override fun invoke() {
        Log2.debug("MParticlePlayerPlugin", "[onNextProgramAuthorized] media: %s", media,)
        plugin.media = media
    }
}
