package app.provider;

import app.endcard.analytics.EndCardAnalytics;
import app.endcard2.EndCardAnnouncer;
import app.resources15.ResourceLookup;
import initializer.Factory2;
import inject.Provider2;

/**
 * Factory for the view model: each get() pulls a fresh value from all three providers and builds a
 * new instance, so scoping is decided by the providers, not here.
 */
public final class DataSourceProvider implements Factory2<TvEndCardViewModel> {
  private final Provider2<ResourceLookup> dataProvider;

  private final Provider2<EndCardAnalytics> repositoryProvider;

  private final Provider2<EndCardAnnouncer> settingsProvider;

  public DataSourceProvider(Provider2<ResourceLookup> dataProvider,
      Provider2<EndCardAnalytics> repositoryProvider,
      Provider2<EndCardAnnouncer> settingsProvider) {
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DataSourceProvider create(Provider2<ResourceLookup> dataProvider,
      Provider2<EndCardAnalytics> repositoryProvider,
      Provider2<EndCardAnnouncer> settingsProvider) {
    return new DataSourceProvider(dataProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Static path used when the arguments are already resolved; get() routes through it so both
   * paths construct the model the same way.
   */
  public static TvEndCardViewModel createInstance(ResourceLookup data, EndCardAnalytics repository,
      EndCardAnnouncer settings) {
    return new TvEndCardViewModel(data, repository, settings);
  }

  @Override
  public TvEndCardViewModel get() {
    return createInstance(dataProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
