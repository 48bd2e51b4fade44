package geo.source

import app.geo2.GeoResponse
import geo.GeoPayload
import io.reactivex.Single

/**
 * The live geo service: the metadata (restriction, asset, localized channel) of a channel for the
 * user's provider and location.
 */
interface GeoDataSource {
    fun getMetadata(channelId: String, payload: GeoPayload): Single<GeoResponse>
}
