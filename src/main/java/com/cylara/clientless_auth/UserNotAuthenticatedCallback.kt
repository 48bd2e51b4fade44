/*
 * On login cancellation, broadcasts a user-not-authenticated error event and then tells the
 * waiting caller that authentication failed.
 */
package com.cylara.clientless_auth

import com.cylara.playback_auth_base.AuthenticationService
import app.auth3.AuthError2
import app.auth3.AuthModule

class UserNotAuthenticatedCallback(
    val clientless: Clientless
) : AuthenticationService.LoginCanceledCallback {

    override fun onCanceled() {
        // Stack index 0 is getStackTrace and 1 is this method, so index 2 is usually the caller;
        // its class and line are recorded as the error's origin.
        val trace = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
        val channelName = AuthModule.AuthErrorCode.ErrorUserNotAuthenticated
        val error = AuthError2(channelName, "", trace, "", "", "", AuthModule.StreamType.Unknown)
        AuthModule.sendBroadcastWithEvent(clientless.context, AuthModule.AuthEventType.ErrorObserver, channelName, error)
        // Requires getAuthenticationCallback to be set; if it is null, this throws after the
        // broadcast has already gone out.
        clientless.getAuthenticationCallback!!.onFailed()

    }
}
