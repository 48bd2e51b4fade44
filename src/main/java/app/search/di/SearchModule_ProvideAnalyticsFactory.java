package app.search.di;

import android.app.Application;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;

import inject.DaggerProviders;
import inject.Factory2;
import provider.Provider2;

public final class SearchModule_ProvideAnalyticsFactory implements Factory2<SearchAnalytics> {
  private final SearchModule module;

  private final Provider2<Application> applicationProvider;

  public SearchModule_ProvideAnalyticsFactory(SearchModule module,
      Provider2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideAnalyticsFactory create(SearchModule module,
      Provider2<Application> applicationProvider) {
    return new SearchModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static SearchAnalytics proxyProvideAnalytics(SearchModule instance,
      Application application) {
    // A null analytics object from the module throws here instead of reaching the view model.
    return DaggerProviders.checkNotNull(instance.provideAnalytics(application));
  }

  @Override
  public SearchAnalytics get() {
    return proxyProvideAnalytics(module, applicationProvider.get());
  }
}
