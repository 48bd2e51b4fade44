/*
 * Handles the result of the authentication attempt that starts after the auth configuration loads.
 * On success it logs and asks the shared CloudPathManager to request stations. On failure it only
 * logs and does not notify the original callback.
 */
package com.cylara.cloudpathwrapper;

import app.logging.Log2;

class AuthAttemptListener implements CloudPathManager.AuthCallback {
    final AuthConfigLoadListener authConfigLoadListener;

    AuthAttemptListener(AuthConfigLoadListener authConfigLoadListener) {
        this.authConfigLoadListener = authConfigLoadListener;
    }

    @Override
    public void onSuccess() {
        Log2.verbose("CloudPathManager", "[loadAuthConfiguration] #5; #mvpd; #callSign; attemptAuthentication succeed");
        authConfigLoadListener.cloudPathManager.requestStations();
    }

    @Override
    public void onError() {
        Log2.info("CloudPathManager", "[loadAuthConfiguration] #6; #mvpd; #callSign; attemptAuthentication failed");
    }
}
