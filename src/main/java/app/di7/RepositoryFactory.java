/*
 * Supplies a MockDataSource by resolving a JsonConfigStore from its provider on each get() and
 * passing it to NetworkModule.provideMockDataSource; the factory adds nothing beyond that call and
 * a NullPointerException on a null result.
 */
package app.di7;

import app.storage.json.JsonConfigStore;
import app.storage.json.MockDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<MockDataSource> {
  private final NetworkModule module;

  private final Provider<JsonConfigStore> repositoryProvider;

  public RepositoryFactory(NetworkModule module,
      Provider<JsonConfigStore> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MockDataSource get() {
    // The store provider is consulted on each call rather than once at construction.
    return provideInstance(module, repositoryProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module,
      Provider<JsonConfigStore> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }

  public static MockDataSource provideInstance(NetworkModule module,
      JsonConfigStore repository) {
    return Preconditions.checkNotNull(module.provideMockDataSource(repository));
  }
}
