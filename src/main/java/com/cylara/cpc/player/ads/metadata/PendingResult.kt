package com.cylara.cpc.player.ads.metadata

import io.reactivex.rxjava3.core.Single

/*
 * Representation of external parameters handled asynchronously.
 */
interface PendingResult {

    /**
     * Alternative way to subscribe to the event "notify me if you have metadata; if not, give me a chance".
     */
    fun await(): Single<Result<AdsMetadata>>

    /**
     * Register a handler to be notified once the result is available.
     */
    fun await(callback: (Result<AdsMetadata>) -> Unit)
}
