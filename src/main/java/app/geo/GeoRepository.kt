/*
 * Posts a geo payload to a channel on the live API and returns the response as a Single. Headers
 * are built once per repository, with the key and version placed in the Authorization value. Each
 * call turns the payload into a request body, sending an empty channel name as null. Logging runs
 * only when the Single is subscribed.
 */
package app.geo

import app.geo2.GeoBody
import app.geo2.GeoResponse
import app.logging.Log2
import geo.GeoPayload
import geo.live.GeoLiveApi
import geo.source.GeoDataSource
import io.reactivex.Single

internal class GeoRepository(
    private val geoService: GeoLiveApi,
    key: String,
    version: String = "3.0"
) : GeoDataSource {
    private val headers = mapOf(
        "Accept" to "application/media.geo-v2+json",
        "Content-Type" to "application/json",
        "Authorization" to """NBC-Basic key="$key", hash="", type="cpc", version="$version""""
    )

    private fun GeoPayload.buildRequest(): GeoBody {
        return GeoBody(
            adobeMvpdId = adobeMvpdId,
            device = device,
            serviceZip = location.serviceZip,
            geoZip = location.geoZip,
            latitude = location.latitude,
            longitude = location.longitude,
            channelName = if (channelName.isNotEmpty()) {
                channelName
            } else {
                null
            }
        )
    }

    override fun getMetadata(channelId: String, payload: GeoPayload): Single<GeoResponse> {
        return geoService.postToChannel(channelId, headers, payload.buildRequest())
            .doOnSubscribe {
                // Runs on subscription, not when getMetadata is called, so a Single that is never
                // subscribed logs nothing.
                Log2.debug("GeoRepository", "[getMetadata] channelId: %s, payload: %s", channelId, payload)
            }
    }
}
