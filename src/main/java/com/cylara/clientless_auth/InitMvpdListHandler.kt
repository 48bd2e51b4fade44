/*
 * Handles the provider list fetched during init. It logs the list's size, reports init success,
 * then starts a status check whose outcome is only logged.
 */
package com.cylara.clientless_auth

import app.logging.Log2
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD

class InitMvpdListHandler(
    private val callback: AuthenticationService.InitCallback,
    private val clientless: Clientless
) : (List<AuthMVPD>?) -> Unit {
    /**
     * A null list still counts as success, and its size logs as null.
     */
    override fun invoke(mvpdList: List<AuthMVPD>?) {
        Log2.verbose("Clientless", "[init] #mvpd; mvpdList.size: %s", mvpdList?.size)
        callback.onInitSuccess()
        clientless.checkAuthenticationStatus(InitLoggingCallback())
    }

}
