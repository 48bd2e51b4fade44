/*
 * Handles a failed geo data step for one pending channel by logging the error and then calling
 * manager.setIdleAndContinue.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.PreauthorizedPending

internal class GeoDataFailureHandler(
    private val pending: PreauthorizedPending,
    private val manager: PreauthorizeManagerImpl
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        Log2.info("PreauthorizeManager", "[ensureGeoData] streamId: '%s'; failed: %s", pending.channelKey, e)

        manager.setIdleAndContinue()
    }

}
