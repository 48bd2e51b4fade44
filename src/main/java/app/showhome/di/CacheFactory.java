/*
 * Supplies a ShowHomeAnalyticsGateway to the injector by calling
 * ShowHomeModule.createAnalyticsGateway with a Context and a Schedulers. get pulls both values
 * from their providers on every call, so the module is asked again each time. create and the
 * constructor only store the three references. provideCache is static, so the same step can run
 * without a factory instance.
 */
package app.showhome.di;

import android.content.Context;

import app.content.ShowHomeAnalyticsGateway;
import scheduling.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<ShowHomeAnalyticsGateway> {
  private final ShowHomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> dependencyProvider;

  public CacheFactory(ShowHomeModule module, Provider<Context> contextProvider,
      Provider<Schedulers> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ShowHomeAnalyticsGateway get() {
    // The Context comes first and the Schedulers second, matching the order of the module method's
    // parameters.
    return provideCache(module, contextProvider.get(), dependencyProvider.get());
  }

  public static CacheFactory create(ShowHomeModule module,
      Provider<Context> contextProvider, Provider<Schedulers> dependencyProvider) {
    return new CacheFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * Passes the module result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static ShowHomeAnalyticsGateway provideCache(ShowHomeModule instance,
      Context context, Schedulers mDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.createAnalyticsGateway(context, mDependencies));
  }
}
