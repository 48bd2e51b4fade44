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

        // The dispatcher is cancelled first, before any linear-stream handling or the media swap.
        plugin.mParticleDispatcher.onCancel()

        if (media is Media.Linear) {
            // Only linear media passes its stream type on to the dispatcher.
            plugin.mParticleDispatcher.onError(media.actualStreamType)
        }

        // The media is replaced last, after the dispatcher calls above.
        plugin.media = media
    }
}
