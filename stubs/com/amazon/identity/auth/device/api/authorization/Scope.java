// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which the registry does not serve: a sign-in
// SDK; there is no Amazon account service here, so nothing is ever authorised.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
    String getName();
}
