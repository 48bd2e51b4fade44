/*
 * Retrofit GET whose three arguments fill the URL path segments in order, with the response body
 * parsed into AdsMetadata.
 */
package com.cylara.cpc.player.ads.metadata

import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

internal interface AdMetadataServiceInternal {
    @GET("{adUnitId}/{creativeRenditionId}/{currentTag}")
    fun getAdMetadata(@Path("adUnitId") adUnitId: String, @Path("creativeRenditionId") creativeRenditionId: String, @Path("currentTag") currentTag: String): Single<AdsMetadata>
}
