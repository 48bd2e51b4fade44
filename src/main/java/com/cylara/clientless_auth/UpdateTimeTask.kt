/*
 * Handles each poll result while waiting for sign-in. A failure is only counted. A success
 * notifies the chosen provider's selection and the waiting caller, runs the preflight check, stops
 * pending polls and broadcasts completion. Both outcomes first unregister this callback from
 * Clientless.
 */
package com.cylara.clientless_auth

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging.Log2
import app.auth3.AuthModule
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.TaggedAuthStatusCallback

class UpdateTimeTask(val clientless: Clientless) : TaggedAuthStatusCallback("apc_time_task") {

    override fun onAuthenticated(mvpd: AuthMVPD) {
        Log2.verbose("Clientless", "[mUpdateTimeTask.onAuthenticated] count: %s, mvpd: %s", clientless.count, mvpd)

        clientless.removeCallback(this)
        // The chosen provider's selection hears the sign-in as well.
        clientless.selectedProviderCallback?.onAuthenticated(mvpd)
        // Cleared so that the selection hears of the sign-in at most once.
        clientless.selectedProviderCallback = null

        // The caller is nulled inside this block, so only the first success after
        // getAuthentication reports, runs the preflight check and broadcasts.
        if (clientless.getAuthenticationCallback != null) {
            clientless.getAuthenticationCallback?.onAuthorized(mvpd)
            clientless.getAuthenticationCallback = null
            clientless.preFlightCheck()
            // Drops any pending scheduled run of the poll task from the handler.
            clientless.mHandler.removeCallbacks(clientless.mUpdateTimeTask)
            val broadCastManager = LocalBroadcastManager.getInstance(clientless.context!!)
            // The shared broadcast manager is set to this context's instance before
            // AuthenticationComplete is sent.
            AuthModule.broadcastManager = broadCastManager
            AuthModule.broadcastManager.sendBroadcast(Intent("AuthenticationComplete"))
        }
    }

    override fun onNotAuthenticated(errorCode: String) {
        Log2.verbose("Clientless", "[mUpdateTimeTask.onNotAuthenticated] count: %s, errorCode: %s", clientless.count, errorCode)

        clientless.removeCallback(this)

        // Counts failed polls; GetAuthenticationTask resets the count to 0 when a new registration
        // code arrives.
        clientless.count++
    }
}
