package com.quatelin.leapsdk.authentication.piano;

import com.google.gson.annotations.Expose;

/**
 * Only the Expose fields take part when Gson is built to honour that annotation.
 */
public class PianoTokens {
    @Expose
    PianoToken accessToken;
    @Expose
    PianoToken sessionToken;
    @Expose
    PianoToken userToken;
    @Expose
    String authorize;

    public PianoToken getSessionToken() {
        return sessionToken;
    }

    public PianoToken getUserToken() {
        return userToken;
    }

    public PianoToken getAccessToken() {
        return accessToken;
    }

    /**
     * The Piano authorize URL of the config, which the solroria Piano sign-in's authorize request reads.
     */
    public String getAuthorize() {
        return authorize;
    }
}
