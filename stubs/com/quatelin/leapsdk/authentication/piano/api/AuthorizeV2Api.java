// Stand-in for the Piano authorize request of the leap sign-in SDK (vendored; not in the tree, and no registry
// serves it). There is no Piano service here: the request fails.
package com.quatelin.leapsdk.authentication.piano.api;

import com.google.gson.Gson;
import com.quatelin.leapsdk.authentication.common.Auth2;
import com.quatelin.leapsdk.authentication.piano.PianoAuthenticator;
import com.quatelin.leapsdk.authentication.piano.PianoTokens;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class AuthorizeV2Api {
    public AuthorizeV2Api(OkHttpClient httpClient, Gson gson, PianoTokens tokens, PianoAuthenticator authenticator,
                          String code) {
    }

    public Observable<Auth2> observable() {
        return Observable.error(new IllegalStateException("No Piano service"));
    }
}
