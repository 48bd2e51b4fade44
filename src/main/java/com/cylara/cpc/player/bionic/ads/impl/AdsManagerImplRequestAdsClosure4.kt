package com.cylara.cpc.player.bionic.ads.impl

import logging.Log
import xu.c_2

internal class AdsManagerImplRequestAdsClosure4(
    private val url: String,
) : (c_2) -> Unit {

    /**
     * The disposable argument is unused; this only logs the URL when the request is subscribed.
     */
    override fun invoke(disposable: c_2) {
        Log.debug("AdsManager", "[requestAds] #ads; url: %s", url)
    }
}
