// Stand-in for the Piano token refresh of the leap sign-in SDK (vendored; not in the tree, and no registry serves
// it). There is no Piano service here: the refresh fails.
package com.quatelin.leapsdk.authentication.piano.api;

import com.quatelin.leapsdk.authentication.common.Auth2;
import com.quatelin.leapsdk.authentication.piano.PianoTokens;

import io.reactivex.Observable;

public class RefreshPianoTokensApi {
    public RefreshPianoTokensApi(PianoTokens tokens) {
    }

    public Observable<Auth2> observable() {
        return Observable.error(new IllegalStateException("No Piano service"));
    }
}
