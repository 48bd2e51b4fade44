package app.showhome.di;

import android.content.Context;

import app.content.ShowHomeAnalyticsGateway;
import app.scheduling.Schedulers;

import iu.d_2;
import iu.h_2;

import vv.a_2;

/**
 * Provider for the analytics gateway; the context and schedulers are pulled from their providers
 * on every get(), not once at construction.
 */
public final class CacheFactory implements d_2<ShowHomeAnalyticsGateway> {
  private final ShowHomeModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Schedulers> dependencyProvider;

  public CacheFactory(ShowHomeModule module, a_2<Context> contextProvider,
      a_2<Schedulers> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ShowHomeAnalyticsGateway get() {
    // Both dependencies are resolved here, so a provider that creates new objects yields a fresh
    // pair per call.
    return provideCache(module, contextProvider.get(), dependencyProvider.get());
  }

  public static CacheFactory create(ShowHomeModule module,
      a_2<Context> contextProvider, a_2<Schedulers> dependencyProvider) {
    return new CacheFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * Passes the module result through h_2.f before returning it.
   */
  public static ShowHomeAnalyticsGateway provideCache(ShowHomeModule instance,
      Context context, Schedulers mDependencies) {
    return h_2.f(instance.createAnalyticsGateway(context, mDependencies));
  }
}
