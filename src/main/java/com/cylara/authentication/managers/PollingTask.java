/*
 * Asks the server, once per run, whether the registration code from acquireRegCode has been
 * entered, using the device code the manager stored. beginPolling posts the first run on the
 * manager's main-thread handler. Pending or 403 replies reschedule the task while time budget
 * remains. A success stores the token, completes the login and stops polling.
 */
package com.cylara.authentication.managers;

import com.cylara.authentication.dataaccess.model.AuthError;

import app.logging.Log2;

import org.json.JSONException;
import org.json.JSONObject;

import auth.repository.AuthService;
import events.EventSink;

class PollingTask implements Runnable {

    final NBCAuthManager manager;

    final int intervalMs;

    final EventSink eventSink;

    PollingTask(NBCAuthManager manager, EventSink eventSink, int intervalMs) {
        this.manager = manager;
        this.eventSink = eventSink;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        manager.authService.registerDevice(
            manager.config.getClientId(),
            manager.config.getIdmSecret(),
            manager.deviceCode,
            new AuthService.Callback<JSONObject>() {
                @Override
                public void onError(AuthError error) {
                    final boolean isErrorHasReason = manager.isAuthorizationPending(error);
                    final boolean isErrorCode403 = manager.isForbidden(error);
                    // timeLeftMs is static and shared with beginPolling, which resets it when
                    // called again. With a 5 s interval and 30 s timeout, six errors reschedule,
                    // taking it from 30000 to 0, and the seventh ends polling.
                    final int timeLeft = NBCAuthManager.timeLeftMs;
                    Log2.verbose(
                        "NBCAuthManager",
                        "[beginPollingForNBCAuth] #idm; failed: %s; isErrorHasReason: %s, isErrorCode403: %s, timeLeft: %s",
                        error,
                        isErrorHasReason,
                        isErrorCode403,
                        timeLeft);
                    // Both authorization_pending and 403 errors are retried only while the time
                    // budget is not yet used up.
                    if ((isErrorHasReason || isErrorCode403) && timeLeft > 0) {
                        // Removing first keeps at most one queued run of the task.
                        manager.handler.removeCallbacks(manager.pollingTask);
                        manager.handler.postDelayed(manager.pollingTask, intervalMs);
                        NBCAuthManager.timeLeftMs = timeLeft - intervalMs;
                    } else {
                        NBCAuthManager.polling = false;
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    Log2.verbose("NBCAuthManager", "[beginPollingForNBCAuth] #idm; succeed");
                    try {
                        String token = data.getString("access_token");
                        String refreshToken = data.getString("refresh_token");
                        manager.emitConversion(eventSink);
                        // The token is stored before completeLogin because its user-info request
                        // reads the token from preferences.
                        manager.prefs.setToken(token);
                        manager.completeLogin(eventSink, token, refreshToken);
                    } catch (JSONException ignored) {
                    }
                    // Polling stops after any success reply, even when a missing key made the
                    // JSONException skip the login.
                    manager.stopPolling();
                    NBCAuthManager.polling = false;
                }
            });
    }
}
