/*
 * Creates TvEndCardViewModel instances for a Dagger graph from three injected dependencies. get()
 * resolves each Provider and passes the results to createInstance, which calls the constructor
 * directly, so the same path serves both injected and direct callers.
 */
package app.provider;

import app.endcard.analytics.EndCardAnalytics;
import app.endcard2.EndCardAnnouncer;
import app.resources15.ResourceLookup;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSourceProvider implements Factory<TvEndCardViewModel> {
  private final Provider<ResourceLookup> dataProvider;

  private final Provider<EndCardAnalytics> repositoryProvider;

  private final Provider<EndCardAnnouncer> settingsProvider;

  public DataSourceProvider(Provider<ResourceLookup> dataProvider,
      Provider<EndCardAnalytics> repositoryProvider,
      Provider<EndCardAnnouncer> settingsProvider) {
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DataSourceProvider create(Provider<ResourceLookup> dataProvider,
      Provider<EndCardAnalytics> repositoryProvider,
      Provider<EndCardAnnouncer> settingsProvider) {
    return new DataSourceProvider(dataProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Lets callers outside the graph build the view model with plain values and skip the providers.
   */
  public static TvEndCardViewModel createInstance(ResourceLookup data, EndCardAnalytics repository,
      EndCardAnnouncer settings) {
    return new TvEndCardViewModel(data, repository, settings);
  }

  @Override
  public TvEndCardViewModel get() {
    // Every call resolves all three providers again and returns a new view model; nothing is
    // cached here.
    return createInstance(dataProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
