/*
 * Adapts a nullable service zip result to the service's callback by logging it and then forwarding
 * it.
 */
package com.cylara.clientless_auth

import app.logging.Log2
import com.cylara.playback_auth_base.AuthenticationService

class ServiceZipCallback(val callback: AuthenticationService.ServiceZipCallback) : (String?) -> Unit {
    override fun invoke(serviceZip: String?) {
        Log2.verbose("Clientless", "[authorizeForserviceZip.onServiceZipSuccess] #1; serviceZip: %s", serviceZip)
        // A null zip is passed on as an empty string.
        callback.onServiceZip(serviceZip.orEmpty())
    }
}
