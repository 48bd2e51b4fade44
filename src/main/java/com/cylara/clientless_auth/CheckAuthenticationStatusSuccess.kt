/*
 * Suspend lambda object that, when run in a coroutine scope, reports a successful status check by
 * passing the held provider to onAuthenticated.
 */
package com.cylara.clientless_auth

import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import kotlinx.coroutines.CoroutineScope

class CheckAuthenticationStatusSuccess(
    val callback: AuthenticationService.AuthStatusCallback,
    val mvpd: AuthMVPD
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        callback.onAuthenticated(mvpd)
    }
}
