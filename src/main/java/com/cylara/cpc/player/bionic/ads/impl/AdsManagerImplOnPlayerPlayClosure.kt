/*
 * Only logs the master manifest URI and media at warn level when invoked; it holds no manager and
 * changes no state.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.Media
import logging.Log

internal class AdsManagerImplOnPlayerPlayClosure(
    private val masterManifestUri: String,
    private val media: Media,
) : () -> Unit {

    override fun invoke() {
        Log.warn("AdsManager", "[onPlayerPlay] masterManifestUri: %s, media: %s", masterManifestUri, media)
    }
}
