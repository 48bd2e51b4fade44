/*
 * Stores a new AccessInfo in the manager's accessInfo holder when invoked, after logging the
 * session id and both URLs at warn level.
 */
package com.cylara.cpc.player.bionic.ads.impl

import logging.Log

internal class AdsManagerImplInitializeClosure(
    private val awsSessionId: String,
    private val trackingUrl: String,
    private val streamUrl: String,
    private val manager: AdsManagerImpl,
) : () -> Unit {

    override fun invoke() {
        Log.warn(
            "AdsManager",
            "[initialize] #ads; awsSessionId: %s, trackingUrl: %s, streamUrl: %s",
            awsSessionId, trackingUrl, streamUrl,
        )
        // AccessInfo takes the stream URL before the tracking URL, which is the reverse of this
        // class's constructor order.
        manager.accessInfo.set(
            AdsManagerImpl.AccessInfo(
                awsSessionId,
                streamUrl,
                trackingUrl,
            )
        )
    }
}
