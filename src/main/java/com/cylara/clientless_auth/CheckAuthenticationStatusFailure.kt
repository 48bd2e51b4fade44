/*
 * Suspend lambda object that, when run in a coroutine scope, reports a failed status check as not
 * authenticated.
 */
package com.cylara.clientless_auth

import com.cylara.playback_auth_base.AuthenticationService
import kotlinx.coroutines.CoroutineScope

class CheckAuthenticationStatusFailure(
    val callback: AuthenticationService.AuthStatusCallback,
    val exception: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // A null exception message becomes "Not Found", so the callback always gets text.
        callback.onNotAuthenticated(exception.message ?: "Not Found")
    }
}
