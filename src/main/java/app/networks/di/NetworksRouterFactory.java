/*
 * Dagger factory for NetworksRouter that needs nothing but the module; each get asks
 * NetworksModule for a router, and the module creates a new NetworksRouterImpl every time.
 */
package app.networks.di;

import com.cylara.commonui.components.ui.networks.router.NetworksRouter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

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
    return provideRouter(module);
  }

  public static NetworksRouterFactory create(NetworksModule module) {
    return new NetworksRouterFactory(module);
  }

  public static NetworksRouter provideRouter(NetworksModule instance) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideNetworksRouter());
  }
}
