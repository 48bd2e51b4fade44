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

    public PianoToken getSessionToken() {
        return sessionToken;
    }

    public PianoToken getUserToken() {
        return userToken;
    }

    public PianoToken getAccessToken() {
        return accessToken;
    }
}
