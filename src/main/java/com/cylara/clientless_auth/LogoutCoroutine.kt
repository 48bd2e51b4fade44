/*
 * Suspend lambda object that tells an optional logout callback the sign-out finished; with a null
 * callback it does nothing.
 */
package com.cylara.clientless_auth

import com.cylara.playback_auth_base.AuthenticationService
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(val callback: AuthenticationService.LogoutCallback?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        callback?.onLoggedOut()
    }
}
