package com.cylara.cloudpathwrapper;

import com.cylara.playback_auth_base.AuthService;

/**
 * Holds the primary AuthManager together with the listener that calls are forwarded to. Both are
 * fixed at construction.
 */
public final class ForwardingAuthCallback implements AuthService.ProviderSelectionListener {
  public final AuthManager primaryAuth;
  public final AuthService.ProviderSelectionListener callback;

  public ForwardingAuthCallback(AuthManager primaryAuth, AuthService.ProviderSelectionListener callback) {
    this.primaryAuth = primaryAuth;
    this.callback = callback;
  }
}
