/*
 * Dagger factory that builds a ShelfHost by passing a ResourceLookup, EndCardAnalytics and
 * EndCardAnnouncer to the module's createEndCard. Each get() pulls a fresh value from every
 * provider and calls the module again. The static provide method does the same for callers that
 * already hold the three dependencies.
 */
package di.module;

import app.endcard.analytics.EndCardAnalytics;
import app.endcard2.EndCardAnnouncer;
import app.resources15.ResourceLookup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.host.ShelfHost;

public final class AggregateFactory implements Factory<ShelfHost> {
  /**
   * Module whose createEndCard method builds the result.
   */
  private final EndCardFactory module;

  private final Provider<ResourceLookup> clientProvider;

  private final Provider<EndCardAnalytics> repositoryProvider;

  private final Provider<EndCardAnnouncer> serviceProvider;

  public AggregateFactory(EndCardFactory module, Provider<ResourceLookup> clientProvider,
      Provider<EndCardAnalytics> repositoryProvider,
      Provider<EndCardAnnouncer> serviceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShelfHost get() {
    // Asks all three providers on each call, so any scoping comes from the providers and not from
    // this factory.
    return provide(module, clientProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  public static AggregateFactory create(EndCardFactory module,
      Provider<ResourceLookup> clientProvider,
      Provider<EndCardAnalytics> repositoryProvider,
      Provider<EndCardAnnouncer> serviceProvider) {
    return new AggregateFactory(module, clientProvider, repositoryProvider, serviceProvider);
  }

  public static ShelfHost provide(EndCardFactory instance, ResourceLookup client,
      EndCardAnalytics repository, EndCardAnnouncer service) {
    // checkNotNullFromProvides throws a NullPointerException when createEndCard returns null.
    return Preconditions.checkNotNullFromProvides(instance.createEndCard(client, repository, service));
  }
}
