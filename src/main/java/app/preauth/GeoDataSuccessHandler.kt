/*
 * Handles geo data arriving for one pending channel: it logs the data, then passes the pending
 * entry, the stored requestorId and the received geoData to manager.authorizeChannel; invoke and
 * onGeoDataReceived do the same work.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.GeoData
import app.preauth2.PreauthorizedPending

internal class GeoDataSuccessHandler(
    private val pending: PreauthorizedPending,
    private val manager: PreauthorizeManagerImpl,
    private val requestorId: String
) : Function1<GeoData, Unit> {

    override fun invoke(geoData: GeoData) {
        onGeoDataReceived(geoData)
    }

    fun onGeoDataReceived(geoData: GeoData) {
        Log2.verbose("PreauthorizeManager", "[ensureGeoData] streamId: '%s'; succeed: %s", pending.channelKey, geoData)

        manager.authorizeChannel(pending, requestorId, geoData)
    }

}
