package com.cylara.cpc.player.ads.metadata

import e10.GET
import e10.Path
import uu.Single

internal interface AdMetadataServiceInternal {
    /**
     * Relative path resolved against the base URL, with each argument filling exactly one segment.
     */
    @GET("{adUnitId}/{creativeRenditionId}/{currentTag}")
    fun getAdMetadata(@Path("adUnitId") adUnitId: String, @Path("creativeRenditionId") creativeRenditionId: String, @Path("currentTag") currentTag: String): Single<AdsMetadata>
}
