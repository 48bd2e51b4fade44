package com.amazon.alexa.vsk.clientlib.internal.auth;

import android.app.Activity;

/**
 * Interface for receiving LWA token and handling VSK actions driven by LWA token availability.
 */
public interface AuthManager {

    /**
     * Returns LWA token cached in the VSK.
     * @return the LWA access token
     */
    String getAccessToken();

    /**
     * Indicator of LWA token availability.
     * @return true if LWA access token is available, false o/w
     */
    boolean isUserActive();

    /**
     * Lifecycle-driven handling for LWA setup.
     * @param sourceActivity the Android MainActivity of this sample app
     */
    void onCreate(final Activity sourceActivity);

    /**
     * Lifecycle-driven handling for LWA setup.
     * @param sourceActivity the Android MainActivity of this sample app
     */
    void onResume(final Activity sourceActivity);

    /**
     * Lifecycle-driven handling for LWA setup.
     * @param sourceActivity the Android MainActivity of this sample app
     */
    void onStart(final Activity sourceActivity);

    /**
     * Triggers VSK to request a LWA token refresh.
     * @return false if initiation of the refresh fails; true o/w.
     */
    boolean refreshAccessToken();

    /**
     * Triggers VSK->LWA connection
     */
    void startLWA();

}
