/*
 * Settles the service zip for one pending channel before geo data is requested: a non-empty
 * requested zip is used directly, and otherwise manager.syvaLor.authorizeForServiceZip is asked
 * for one. In either case the zip is first written to manager.serviceZip and then read back as the
 * argument to manager.ensureGeoData, together with manager.mvpdId.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.PreauthorizedPending
import com.cylara.playback_auth_base.AuthenticationService

internal class ServiceZipHandler(
    private val pending: PreauthorizedPending,
    private val manager: PreauthorizeManagerImpl
   ) : Function1<String?, Unit> {

    override fun invoke(requestedServiceZip: String?) {
        if (requestedServiceZip.isNullOrEmpty()) {
            Log2.verbose("PreauthorizeManager", "[ensureServiceZip] requestedServiceZip is empty: '%s'", pending.channelKey)

            manager.syvaLor.authorizeForServiceZip(
                AuthenticationService.ServiceZipCallback { authorizedServiceZip ->
                    Log2.warn("PreauthorizeManager", "[ensureServiceZip] authorizedServiceZip['%s']: %s (%s)", pending.channelKey, authorizedServiceZip?.hashCode() ?: 0, authorizedServiceZip)

                    // A null answer is stored as an empty string, so ensureGeoData gets no null
                    // from this branch.
                    manager.serviceZip = authorizedServiceZip.orEmpty()
                    manager.ensureGeoData(pending, manager.mvpdId, manager.serviceZip)
                }
            )
        } else {
            Log2.warn("PreauthorizeManager", "[ensureServiceZip] requestedServiceZip['%s']: %s (%s)", pending.channelKey, requestedServiceZip.hashCode(), requestedServiceZip)

            manager.serviceZip = requestedServiceZip
            manager.ensureGeoData(pending, manager.mvpdId, manager.serviceZip)
        }
    }

}
