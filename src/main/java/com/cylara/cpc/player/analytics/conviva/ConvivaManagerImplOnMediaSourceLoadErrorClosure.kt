/*
 * Logs a media source load error together with its details; nothing is passed to the gateway or
 * the manager.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.MediaLoadError
import logging.Log

internal class ConvivaManagerImplOnMediaSourceLoadErrorClosure(private val error: MediaLoadError) : () -> Unit {
    override fun invoke() {
        Log.error("ConvivaManager", "[onMediaSourceLoadError] #ads; error: %s", error)
    }
}
