/*
 * Builds a BaseContract with no inputs by calling MovieDetailsModule.provideRouter, which returns
 * a new BaseContractImpl. Each get() therefore yields a separate instance, and Preconditions turns
 * a null return into a NullPointerException.
 */
package app.moviedetails.di;

import app.base.BaseContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MovieDetailsModule_ProvideRouterFactory implements Factory<BaseContract> {
  private final MovieDetailsModule module;

  public MovieDetailsModule_ProvideRouterFactory(MovieDetailsModule module) {
    this.module = module;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideRouterFactory create(MovieDetailsModule module) {
    return new MovieDetailsModule_ProvideRouterFactory(module);
  }

  public static BaseContract proxyProvideRouter(MovieDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter());
  }

  @Override
  public BaseContract get() {
    return proxyProvideRouter(module);
  }
}
