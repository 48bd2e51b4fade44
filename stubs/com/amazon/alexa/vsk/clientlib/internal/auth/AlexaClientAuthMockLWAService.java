// Stand-in for the Login with Amazon service wrapper of Amazon's video skill client library (not served by any
// registry). Its mocked service for testing is off; there is no Amazon account service here (see the Login with
// Amazon stand-in), so a token request fails and a sign-in is never answered.
package com.amazon.alexa.vsk.clientlib.internal.auth;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.workflow.RequestContext;

class AlexaClientAuthMockLWAService {

    boolean isUseMockedService() {
        return false;
    }

    String getLwaToken() {
        return null;
    }

    void start() {
    }

    void authorize(RequestContext requestContext, Scope[] scopes, AuthorizeListener listener) {
        requestContext.registerListener(listener);
    }

    void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        listener.onError(new AuthError("No Amazon account service", AuthError.ERROR_TYPE.ERROR_ACCESS_DENIED));
    }

    void refreshToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        getToken(context, scopes, listener);
    }
}
