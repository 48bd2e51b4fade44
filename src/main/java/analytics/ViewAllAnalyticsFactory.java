/*
 * Dagger factory that builds a ViewAllAnalytics from the Application its provider supplies; create
 * wraps a provider, and get goes through the static newInstance path.
 */
package analytics;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewAllAnalyticsFactory implements Factory<ViewAllAnalytics> {
  private final Provider<Application> applicationProvider;

  public ViewAllAnalyticsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewAllAnalytics get() {
    // The provider is read on every call, and nothing is cached here, so each get returns a new
    // ViewAllAnalytics.
    return newInstance(applicationProvider.get());
  }

  public static ViewAllAnalyticsFactory create(Provider<Application> applicationProvider) {
    return new ViewAllAnalyticsFactory(applicationProvider);
  }

  public static ViewAllAnalytics newInstance(Application application) {
    return new ViewAllAnalytics(application);
  }
}
