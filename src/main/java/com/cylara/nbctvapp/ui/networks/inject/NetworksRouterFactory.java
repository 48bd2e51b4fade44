/*
 * Supplies the networks router; it needs nothing but the module, which returns a new
 * NetworksRouterImpl on each call.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import com.cylara.commonui.components.ui.networks.router.NetworksRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksRouterFactory implements Factory<NetworksRouter> {
  private final NetworksModule module;

  public NetworksRouterFactory(NetworksModule module) {
    this.module = module;
  }

  @Override
  public NetworksRouter get() {
    return proxyProvideNetworksRouter(module);
  }

  public static NetworksRouterFactory create(NetworksModule module) {
    return new NetworksRouterFactory(module);
  }

  // Throws NullPointerException if the module returns null, turning a bad provision into an
  // immediate failure.
  public static NetworksRouter proxyProvideNetworksRouter(NetworksModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworksRouter());
  }
}
