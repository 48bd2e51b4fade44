/*
 * Receives the outcome of one resource authorization for a single pending channel and reports it
 * to PreauthorizeManagerImpl: a grant carrying both token and resource goes to validateAdobeToken
 * with the stored requestorId and geoData, and anything else ends in setIdleAndContinue.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.GeoData
import app.preauth2.PreauthorizedPending
import com.cylara.playback_auth_base.AuthenticationService

internal class AuthorizationCallback(
    private val pending: PreauthorizedPending,
    private val manager: PreauthorizeManagerImpl,
    private val requestorId: String,
    private val geoData: GeoData
) : AuthenticationService.ResourceAuthCallback {

    override fun onAuthorized(adobeToken: String?, resource: String?) {
        Log2.verbose(
            "PreauthorizeManager",
            "[authorizeChannel] #onResourceAuthorizationSuccess; streamId: '%s', adobeToken: %s, resource: %s",
            pending.channelKey, if (adobeToken.isNullOrEmpty()) adobeToken else "<redacted>", resource
        )

        // A grant missing either value is treated the same as a denial.
        if (adobeToken.isNullOrEmpty() || resource.isNullOrEmpty()) {
            manager.setIdleAndContinue()
        } else {
            manager.validateAdobeToken(adobeToken, pending, requestorId, geoData)
        }
    }

    override fun onDenied(errorCode: String?, errorDescription: String?) {
        Log2.info(
            "PreauthorizeManager",
            "[authorizeChannel] #onResourceAuthorizationFailure; " +
                    "streamId: '%s', errorCode: '%s', errorDescription: '%s'",
            pending.channelKey, errorCode, errorDescription
        )
        manager.setIdleAndContinue()
    }
}
