/*
 * Wraps an Android Handler so that Runnables can be posted with a delay.
 */
package com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers;

import android.os.Handler;

/**
 * Wrapper class for Android's Handler.
 */
public class AlexaClientHandler {

    /**
     * Static, so each constructor call replaces the Handler that every instance posts to.
     */
    private static Handler handler;

    public AlexaClientHandler(){
        handler = new Handler();
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

}
