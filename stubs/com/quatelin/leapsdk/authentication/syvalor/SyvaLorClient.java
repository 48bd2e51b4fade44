// Stand-in for the Adobe Pass client of the leap sign-in SDK (vendored; not in the tree, and no registry serves
// it), as the solroria provider picker calls it. There is no Adobe Pass service here: both requests fail.
package com.quatelin.leapsdk.authentication.syvalor;

import com.quatelin.leapsdk.authentication.common.AdobeAuth;

import io.reactivex.Observable;

public class SyvaLorClient {
    public Observable<AdobeAuth> fetchResources(String resourceId) {
        return Observable.error(new IllegalStateException("No Adobe Pass service"));
    }

    public Observable<AdobeAuth> requestToken(String mvpdId, String requestorId) {
        return Observable.error(new IllegalStateException("No Adobe Pass service"));
    }
}
