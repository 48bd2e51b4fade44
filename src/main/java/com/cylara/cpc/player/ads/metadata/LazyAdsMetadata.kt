package com.cylara.cpc.player.ads.metadata

import io.reactivex.rxjava3.core.Scheduler

/**
 * The ads metadata of an ad, fetched only when first asked for: [get] starts the request on the
 * given scheduler (once) and hands back the pending result to wait on.
 */
interface LazyAdsMetadata {
    fun get(scheduler: Scheduler): PendingResult
}
