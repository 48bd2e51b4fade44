/*
 * On player play, this clears the dispatcher's language, records the actual stream type for linear
 * media and makes the given media the plugin's current media.
 */
package com.cylara.cpc.player.plugin.mparticle

import com.cylara.cpc.player.Media
import app.logging.Log2

internal class MParticlePlayerPluginOnPlayerPlayClosure (
    private val media: Media,
    private val masterManifestUri: String,
    private val plugin: MParticlePlayerPlugin
) : () -> Unit {
    override fun invoke() {

        Log2.debug("MParticlePlayerPlugin", "[onPlayerPlay] media: %s, masterManifestUri: %s", media, masterManifestUri)

        // The languages are dropped first, before any linear-stream handling or the media swap.
        plugin.mParticleDispatcher.dropLanguage()

        // Only linear media carries an actual stream type; other media leave the dispatcher's
        // stream type as it was.
        if (media is Media.Linear) {
            plugin.mParticleDispatcher.setActualStreamType(media.actualStreamType)
        }

        // The ad event factories read plugin.media, so ad events after this point describe this
        // media.
        plugin.media = media
    }
}
