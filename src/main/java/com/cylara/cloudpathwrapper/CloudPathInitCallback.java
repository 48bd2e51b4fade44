/*
 * Adapts a CloudPathManager.AuthCallback to an RxJava Completable: success completes the emitter,
 * and failure signals an error with a fixed message. Both paths stop the "CloudPathManager init"
 * performance timer, so it is closed whatever the outcome.
 */
package com.cylara.cloudpathwrapper;

import app.logging.Log2;

import io.reactivex.rxjava3.core.CompletableEmitter;

import app.config5.PerformanceTimer;

class CloudPathInitCallback implements CloudPathManager.AuthCallback {
    final CloudPathManager cloudPathManager;
    final CompletableEmitter emitter;

    CloudPathInitCallback(CloudPathManager cloudPathManager, CompletableEmitter emitter) {
        this.cloudPathManager = cloudPathManager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        Log2.warn("CloudPathManager", "[initInternal] #mvpd; #callSign; success");
        PerformanceTimer.Companion.stop("CloudPathManager init");
        emitter.onComplete();
    }

    @Override
    public void onError() {
        Log2.info("CloudPathManager", "[initInternal] #mvpd; #callSign; failed");
        PerformanceTimer.Companion.stop("CloudPathManager init");
        // AuthCallback.onError takes no argument, so subscribers only get this fixed message.
        emitter.onError(new Throwable("Failed initializing CloudpathManager"));
    }
}
