/*
 * Status callback that only logs the outcome of a status check at debug level and takes no other
 * action.
 */
package com.cylara.clientless_auth

import app.logging.Log2
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD

class InitLoggingCallback : AuthenticationService.AuthStatusCallback {

    override fun onAuthenticated(mvpd: AuthMVPD) {
        Log2.debug("Clientless", "[init] #mvpd; onAuthenticated: %s", mvpd)
    }

    /**
     * The error code is logged as given and is not retried or passed on.
     */
    override fun onNotAuthenticated(errorCode: String) {
        Log2.debug("Clientless", "[init] #mvpd; onNotAuthenticated: %s", errorCode)
    }
}
