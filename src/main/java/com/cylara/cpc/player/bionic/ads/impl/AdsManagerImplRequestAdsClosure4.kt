/*
 * Logs the ad request URL at debug level when invoked; the RxJava Disposable it receives is
 * ignored.
 */
package com.cylara.cpc.player.bionic.ads.impl

import logging.Log
import io.reactivex.disposables.Disposable

internal class AdsManagerImplRequestAdsClosure4(
    private val url: String,
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        Log.debug("AdsManager", "[requestAds] #ads; url: %s", url)
    }
}
