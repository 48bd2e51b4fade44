/*
 * Logs a successful geo response at verbose level, tagged with the pending channel's key; invoke
 * just delegates to logGeoData, so either entry point does the same.
 */
package app.preauth

import app.geo2.GeoResponse
import app.logging.Log2
import app.preauth2.PreauthorizedPending

internal class GeoDataLogger(
    private val pending: PreauthorizedPending
) : Function1<GeoResponse, Unit> {

    override fun invoke(geoResponse: GeoResponse) {
        logGeoData(geoResponse)
    }

    fun logGeoData(geoResponse: GeoResponse) {
        Log2.verbose("PreauthorizeManager", "[getGeoData] succeed['%s']: %s", pending.channelKey, geoResponse)
    }

}
