// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which the registry does not serve: a sign-in
// SDK; there is no Amazon account service here, so nothing is ever authorised.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public abstract class AuthorizeListener implements Listener<AuthorizeResult, AuthError> {
    public abstract void onCancel(AuthCancellation cancellation);
}
