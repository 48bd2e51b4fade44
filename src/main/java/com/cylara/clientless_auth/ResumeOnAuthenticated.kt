/*
 * Logout callback that resumes a suspended coroutine with Unit when sign-out is reported, so a
 * caller can await logout.
 */
package com.cylara.clientless_auth

import com.cylara.playback_auth_base.AuthenticationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnAuthenticated(val continuation: Continuation<Unit>) : AuthenticationService.LogoutCallback{
    override fun onLoggedOut() {
        continuation.resume(Unit)
    }
}
