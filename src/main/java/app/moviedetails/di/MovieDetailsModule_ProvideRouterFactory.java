package app.moviedetails.di;

import app.base.BaseContract;
import inject.DaggerProviders;
import inject.Factory2;

public final class MovieDetailsModule_ProvideRouterFactory implements Factory2<BaseContract> {
  private final MovieDetailsModule module;

  public MovieDetailsModule_ProvideRouterFactory(MovieDetailsModule module) {
    this.module = module;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideRouterFactory create(MovieDetailsModule module) {
    return new MovieDetailsModule_ProvideRouterFactory(module);
  }

  public static BaseContract proxyProvideRouter(MovieDetailsModule instance) {
    // A null router from the module throws here instead of reaching the controller.
    return DaggerProviders.checkNotNull(instance.provideRouter());
  }

  @Override
  public BaseContract get() {
    return proxyProvideRouter(module);
  }
}
