package com.cylara.authentication.managers;

import android.content.Context;

/**
 * The sign-in overlay of the main screen: it holds the social sign-in app id and the IDM partner
 * page it opens, and follows the sign-in screens' lifecycle (stopped, resumed, dismissed).
 */
public class AboutOverlay {

    private String facebookId;
    private String partnerUrl;
    private boolean started;
    private boolean dismissed;

    public static AboutOverlay create() {
        return new AboutOverlay();
    }

    public void initialize(Context context, boolean secondScreen, String facebookId, String partnerUrl) {
        this.facebookId = facebookId;
        this.partnerUrl = partnerUrl;
        this.started = !secondScreen;
        this.dismissed = false;
    }

    public void stop() {
        started = false;
    }

    public void resume() {
        started = !dismissed;
    }

    public void dismiss() {
        dismissed = true;
        started = false;
    }
}
