/*
 * Declares two Retrofit POST calls to the same geolocation/{type}/{channelId} path, each sending a
 * GeoRequestBody as JSON and decoding a GeoResponseBody. postGeolocation also sends an
 * entitlementId query parameter and a Client header.
 */
package geo2

import com.cylara.app.features.geo.common.GeoRequestBody
import com.cylara.app.features.geo.common.GeoResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeoApi {
    @POST("geolocation/{type}/{channelId}")
    @Headers(
        "Accept: application/media.geo-v2+json",
        "Content-Type: application/json",
        "Client: oneapp"
    )
    suspend fun postGeolocation(
        @Path("type") type: String,
        @Path("channelId") channelId: String,
        @Query("entitlementId") entitlementId: String,
        @Body body: GeoRequestBody
    ): GeoResponseBody


    @POST("geolocation/{type}/{channelId}")
    @Headers(
        "Accept: application/media.geo-v2+json",
        "Content-Type: application/json",
    )
    /**
     * This variant has no entitlement query or Client header; GeoServicesManagerImpl uses it for
     * its cached live, vod and generic channel checks.
     */
    suspend fun postGeolocationDefault(
        @Path("type") type: String,
        @Path("channelId") channelId: String,
        @Body body: GeoRequestBody
    ): GeoResponseBody
}
