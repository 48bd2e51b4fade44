package app.di7;

import app.storage.json.JsonConfigStore;
import app.storage.json.MockDataSource;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Builds a MockDataSource backed by the JsonConfigStore.
 */
public final class RepositoryFactory implements Factory2<MockDataSource> {
  private final NetworkModule module;

  private final Provider2<JsonConfigStore> repositoryProvider;

  public RepositoryFactory(NetworkModule module,
      Provider2<JsonConfigStore> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MockDataSource get() {
    // The store is fetched from its provider on each get() and handed to the module.
    return provideInstance(module, repositoryProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module,
      Provider2<JsonConfigStore> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }

  public static MockDataSource provideInstance(NetworkModule module,
      JsonConfigStore repository) {
    // A null data source from the module fails here at injection.
    return DaggerProviders.checkNotNull(module.provideMockDataSource(repository));
  }
}
