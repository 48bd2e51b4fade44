// Stand-in for a Piano response model of the leap sign-in SDK (vendored; not in the tree, and no registry serves
// it): the access token that the solroria Piano sign-in puts in the sign-in result as its Piano token.
package com.quatelin.leapsdk.authentication.piano.response;

public class AccessTokenResponse extends PianoTokenResponse {
    String accessToken;

    public AccessTokenResponse(String accessToken) {
        this.accessToken = accessToken;
    }
}
