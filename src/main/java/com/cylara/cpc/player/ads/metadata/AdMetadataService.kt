/*
 * Declares two ways to fetch ad metadata for an ad unit, creative rendition and tag: a
 * scheduler-bound callback or a Single.
 */
package com.cylara.cpc.player.ads.metadata

import io.reactivex.Scheduler
import io.reactivex.Single

interface AdMetadataService {
    fun getAdMetadata(tag: String, adUnitId: String, creativeRenditionId: String, currentTag: String, scheduler: Scheduler, block: (AdsMetadata) -> Unit)
    fun getAdMetadata(tag: String, adUnitId: String, creativeRenditionId: String, currentTag: String): Single<AdsMetadata>
}
