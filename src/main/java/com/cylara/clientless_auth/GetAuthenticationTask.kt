package com.cylara.clientless_auth

import android.os.AsyncTask
import app.auth2.RegCodeTask
import app.logging.Log2
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject
import org.json.JSONObject
import com.cylara.playback_auth_base.TaggedAuthStatusCallback

/**
 * Starts authentication: if already signed in, reports it; otherwise offers the providers to sign
 * in with (the DPMI list), obtains a registration code and begins polling.
 */
class GetAuthenticationTask(private val clientless: Clientless) : TaggedAuthStatusCallback("apc_get_auth") {

    override fun onAuthenticated(mvpd: AuthMVPD) {
        Log2.verbose("Clientless", "[getAuthentication] #onAuthenticated; mvpd: %s", mvpd)

        // A result that arrives after the caller is cleared is ignored, so authorization is
        // reported only once.
        if (clientless.getAuthenticationCallback != null) {
            clientless.getAuthenticationCallback!!.onAuthorized(mvpd)
            clientless.getAuthenticationCallback = null
            clientless.preFlightCheck()
        }
    }

    override fun onNotAuthenticated(errorCode: String) {
        Log2.info("Clientless", "[getAuthentication] #onNotAuthenticated; failed: %s", errorCode)

        // Not authenticated yet: the providers to pick from, then a registration code to poll with
        clientless.getMvpdList { clientless.getAuthenticationCallback?.onMvpdListReceived(it) }
        requestRegCode(clientless)
    }

    companion object {
        /** Asks for a registration code; onRegCodeResult hands it on and starts the poll. */
        internal fun requestRegCode(clientless: Clientless) {
            RegCodeTask(clientless.context, clientless.syvaLorApiConfig, RegCodeTask.RegCodeCallback { result -> onRegCodeResult(clientless, result) }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        /**
         * Runs when the registration code request finishes; a malformed result makes JSONObject
         * throw here.
         */
        private fun onRegCodeResult(clientless: Clientless, result: String) {
            Log2.verbose("Clientless", "[getAuthentication] #AuthenticationRegCode; #onFinished; result: %s", result)

            val regCodeObject = RegCodeObject().parse(JSONObject(result))

            // Skips polling if the caller stopped waiting while the code was being fetched.
            if (clientless.getAuthenticationCallback != null) {
                // Cancels any earlier poll and resets the attempt count, so each new code gets a
                // fresh polling cycle.
                clientless.mHandler.removeCallbacks(clientless.mUpdateTimeTask)
                clientless.count = 0
                // The code is shown to the user before polling starts, so it can be entered while
                // the poll runs.
                clientless.getAuthenticationCallback!!.onRegCodeReceived(regCodeObject!!)
                clientless.checkAuthencationPoll()
            }
        }
    }
}
