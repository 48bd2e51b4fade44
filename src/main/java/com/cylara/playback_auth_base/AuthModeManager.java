/*
 * Holds one lazily created, process-wide auth mode that starts as LOCAL; setMode replaces it and
 * isChromecast reports whether it is currently CHROMECAST.
 */
package com.cylara.playback_auth_base;

public class AuthModeManager {
    public static AuthModeManager getInstance() {
        if (instance == null) {
            instance = new AuthModeManager();
            instance.mode = AuthMode.LOCAL;
        }
        return instance;
    }

    private static AuthModeManager instance;
    public static boolean isChromecast() {
        return getInstance().mode != null && getInstance().mode == AuthMode.CHROMECAST;
    }

    private AuthMode mode;

    public void setMode(AuthMode mode) {
        this.mode = mode;
    }

    public enum AuthMode {
        LOCAL, CHROMECAST
    }
}
