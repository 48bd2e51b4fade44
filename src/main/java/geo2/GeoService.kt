/*
 * Describes geolocation authorization calls that take a channel id and request body and return the
 * server's response. authorizeLive and authorizeVod fix the type, while authorizeEntitlement adds
 * a region entitlement id.
 */
package geo2

import com.cylara.app.features.geo.common.GeoRequestBody
import com.cylara.app.features.geo.common.GeoResponseBody

interface GeoService {
    suspend fun authorize(
        type: String,
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody
    suspend fun authorizeLive(
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody
    suspend fun authorizeVod(
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody
    suspend fun authorizeEntitlement(
        type: String,
        channelId: String,
        regionEntitlementId: String,
        body: GeoRequestBody
    ): GeoResponseBody
}
