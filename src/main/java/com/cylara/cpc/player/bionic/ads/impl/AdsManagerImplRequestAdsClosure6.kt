/*
 * Logs a failed ad request at error level, with the Throwable as both cause and message argument.
 */
package com.cylara.cpc.player.bionic.ads.impl

import logging.Log

internal object AdsManagerImplRequestAdsClosure6 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Log.error("AdsManager", e, "[requestAds] #ads; failed: %s", e)
    }
}
