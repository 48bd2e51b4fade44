/*
 * Pairs an AuthManager with a provider-selection callback in two public final fields, which the
 * constructor sets once.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.playback_auth_base.AuthenticationService;

public final class ForwardingAuthCallback implements AuthenticationService.ProviderSelectionCallback {
  public final AuthManager primaryAuth;
  public final AuthenticationService.ProviderSelectionCallback callback;

  public ForwardingAuthCallback(AuthManager primaryAuth, AuthenticationService.ProviderSelectionCallback callback) {
    this.primaryAuth = primaryAuth;
    this.callback = callback;
  }
}
