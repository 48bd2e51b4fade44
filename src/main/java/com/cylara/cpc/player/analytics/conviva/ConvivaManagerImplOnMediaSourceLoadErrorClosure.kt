package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.MediaLoadError
import logging.Logger

internal class ConvivaManagerImplOnMediaSourceLoadErrorClosure(private val error: MediaLoadError) : () -> Unit {
    /**
     * This only logs the error; nothing is sent to the gateway.
     */
    override fun invoke() {
        Logger.error("ConvivaManager", "[onMediaSourceLoadError] #ads; error: %s", error)
    }
}
