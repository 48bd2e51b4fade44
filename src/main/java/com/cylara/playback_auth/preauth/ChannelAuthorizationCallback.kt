/*
 * Handles the resource-authorization answer for one pending channel. When both the token and the
 * resource are present, it moves on to token validation through runValidateAdobeToken. Any other
 * answer returns control to the manager through setIdleAndContinueFromCallback.
 */
package com.cylara.playback_auth.preauth

import app.logging.Log2
import com.cylara.playback_auth.preauth.model.GeoData
import com.cylara.playback_auth.preauth.model.PreauthorizedPending
import com.cylara.playback_auth_base.AuthService
import com.cylara.playback_auth_base.module.ModuleManagerException

class ChannelAuthorizationCallback(
    private val pending: PreauthorizedPending,
    private val manager: PreauthorizeManager2,
    private val resourceId: String,
    private val geoData: GeoData,
) : AuthService.ResourceAuthListener {
    /**
     * Declares ModuleManagerException as a checked exception for Java callers of this override.
     */
    @Throws(ModuleManagerException::class)
    override fun onResourceAuthorized(adobeToken: String?, resource: String?) {
        Log2.verbose("PreauthorizeManager", "[authorizeChannel] #onResourceAuthorizationSuccess; streamId: '%s', adobeToken: %s, resource: %s", pending.key, adobeToken, resource)
        if (adobeToken.isNullOrEmpty() || resource.isNullOrEmpty()) {
            manager.setIdleAndContinueFromCallback()
        } else {
            // Passes the constructor's resourceId, not the resource string from the answer;
            // resource is only checked for emptiness.
            this.manager.runValidateAdobeToken(adobeToken, pending, resourceId, geoData)
        }
    }

    override fun onResourceFailed(errorCode: String?, errorDescription: String?) {
        Log2.error("PreauthorizeManager", "[authorizeChannel] #onResourceAuthorizationFailure; streamId: '%s', errorCode: '%s', errorDescription: '%s'", pending.key, errorCode, errorDescription)
        manager.setIdleAndContinueFromCallback()
    }
}
