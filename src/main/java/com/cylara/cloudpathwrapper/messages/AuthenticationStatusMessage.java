/*
 * Reports authentication status either as a registration code or as a flag with its MVPD; each
 * constructor fills only its own fields.
 */
package com.cylara.cloudpathwrapper.messages;

import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.RegCodeObject;

public class AuthenticationStatusMessage {

    private boolean authenticated;
    private AuthMVPD mvpd;
    private RegCodeObject regCode;


    /**
     * Leaves authenticated false and mvpd null, so a message built here reads as not authenticated
     * with no MVPD.
     */
    public AuthenticationStatusMessage(RegCodeObject regCode) {
        this.regCode = regCode;
    }

    /**
     * Leaves regCode null.
     */
    public AuthenticationStatusMessage(boolean authenticated, AuthMVPD mvpd) {
        this.authenticated = authenticated;
        this.mvpd = mvpd;
    }

    public AuthMVPD getMvpd() {
        return mvpd;
    }

    public RegCodeObject getRegCode() {
        return regCode;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public String toString() {
        // Prints only the flag; the MVPD and the registration code are left out.
        return "AuthenticationStatusMessage{" +
                "isAuthenticated=" + authenticated +
                '}';
    }
}
