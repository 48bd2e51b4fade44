/*
 * Dagger factory that asks the module's provideEndCardAnnouncer for an EndCardAnnouncer, built
 * from a ResourceLookup. That ResourceLookup is the type ClientFactory produces. Each get() pulls
 * a fresh ResourceLookup from the provider.
 */
package di.module;

import app.endcard2.EndCardAnnouncer;
import app.resources15.ResourceLookup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<EndCardAnnouncer> {
  private final EndCardModule module;

  private final Provider<ResourceLookup> clientProvider;

  public ServiceFactory(EndCardModule module, Provider<ResourceLookup> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EndCardAnnouncer get() {
    // The ResourceLookup is requested again on every call.
    return provide(module, clientProvider.get());
  }

  public static ServiceFactory create(EndCardModule module,
      Provider<ResourceLookup> clientProvider) {
    return new ServiceFactory(module, clientProvider);
  }

  public static EndCardAnnouncer provide(EndCardModule instance, ResourceLookup client) {
    // Throws when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideEndCardAnnouncer(client));
  }
}
