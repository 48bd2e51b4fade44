/*
 * Lazily produces a SearchAnalytics. The constructor only stores the module and the Application
 * provider. get() resolves the Application and passes it to SearchModule.provideAnalytics, which
 * builds a new SearchAnalyticsImpl each time.
 */
package app.search.di;

import android.app.Application;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchModule_ProvideAnalyticsFactory implements Factory<SearchAnalytics> {
  private final SearchModule module;

  private final Provider<Application> applicationProvider;

  public SearchModule_ProvideAnalyticsFactory(SearchModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideAnalyticsFactory create(SearchModule module,
      Provider<Application> applicationProvider) {
    return new SearchModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static SearchAnalytics proxyProvideAnalytics(SearchModule instance,
      Application application) {
    // checkNotNull throws a NullPointerException if the module returns null, so get() never yields
    // null.
    return Preconditions.checkNotNull(instance.provideAnalytics(application));
  }

  @Override
  public SearchAnalytics get() {
    return proxyProvideAnalytics(module, applicationProvider.get());
  }
}
