/*
 * Logs a failed geo data lookup at info level, tagged with the pending channel's key, and does
 * nothing else.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.PreauthorizedPending

internal class GeoDataErrorLogger(
    private val pending: PreauthorizedPending
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        Log2.info("PreauthorizeManager", "[getGeoData] failed['%s'] %s", pending.channelKey, e)
    }

}
