/*
 * Reacts to the auth configuration load. On success it starts the CPC configuration load with the
 * caller's callback and runs initAuthManager on an IO thread. Once that completes, it attempts
 * authentication on the main thread through AuthAttemptListener, which then requests stations. On
 * failure it initializes the current location and reports the error to the callback. The Rx
 * subscription is kept in the manager's disposables, so disposing them cancels a pending init.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.playback_auth.core.config.ConfigLoaderListener;

import app.logging.Log2;

import app.config5.PerformanceTimer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

class AuthConfigLoadListener implements ConfigLoaderListener {
    final CloudPathManager cloudPathManager;
    final CloudPathManager.AuthCallback callback;

    AuthConfigLoadListener(CloudPathManager cloudPathManager, CloudPathManager.AuthCallback callback) {
        this.cloudPathManager = cloudPathManager;
        this.callback = callback;
    }

    private void runDeferredInit() {
        cloudPathManager.initAuthManager();
    }

    private static void logAuthInitCompleted() {
        Log2.verbose("CloudPathManager", "[loadAuthConfiguration] #3; #mvpd; #callSign; initAuthManager completed");
    }

    private static void logAuthInitFailure(Throwable error) {
        Log2.info("CloudPathManager", "[loadAuthConfiguration] #4; #mvpd; #callSign; initAuthManager failed: %s", error);
    }

    private void startAuthAttempt() {
        cloudPathManager.attemptAuthentication(new AuthAttemptListener(this));
    }

    private static void logAuthInitFailureOnError(Throwable error) {
        Log2.info("CloudPathManager", "[loadAuthConfiguration] #7; #mvpd; #callSign; initAuthManager failed: %s", error);
    }

    /**
     * If initAuthManager throws, the failure is logged twice, by doOnError (#4) and by the
     * subscribe error handler (#7), and no authentication attempt is made.
     */
    @Override
    public void onSuccess() {
        Log2.verbose("CloudPathManager", "[loadAuthConfiguration] #2; #mvpd; #callSign; loadConfiguration succeed");
        // Only the synchronous steps are timed; the background init and the authentication finish
        // after the timer stops.
        PerformanceTimer.Companion.start("CloudPathManager loadAuthConfiguration onSuccess");
        cloudPathManager.loadCpcConfiguration(callback);
        // init the auth manager in the background, then attempt authentication on the main thread
        cloudPathManager.disposables.add(Completable.fromAction(this::runDeferredInit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(AuthConfigLoadListener::logAuthInitCompleted)
                .doOnError(AuthConfigLoadListener::logAuthInitFailure)
                .subscribe(this::startAuthAttempt, AuthConfigLoadListener::logAuthInitFailureOnError));
        // Runs right after the init is scheduled, not after it finishes, so it can report before
        // authentication has been attempted.
        cloudPathManager.reportAdobeMalformedResponses();
        PerformanceTimer.Companion.stop("CloudPathManager loadAuthConfiguration onSuccess");
    }

    @Override
    public void onError() {
        Log2.info("CloudPathManager", "[loadAuthConfiguration] #mvpd; #callSign; loadConfiguration failed");
        cloudPathManager.initCurrentLocation();
        callback.onError();
    }
}
