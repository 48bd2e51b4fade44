package app.brivetec;

import android.app.Application;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import injection.DaggerProviders;
import injection.Factory2;
import provider.Provider2;

/**
 * Each get() asks the providers for the Application and brand name again, then builds analytics
 * through the module.
 */
public final class BriveTecAnalyticsFactory implements Factory2<BriveTecAnalytics> {
  private final BriveTecModule module;

  private final Provider2<Application> applicationProvider;

  private final Provider2<String> nameProvider;

  public BriveTecAnalyticsFactory(BriveTecModule module,
      Provider2<Application> applicationProvider, Provider2<String> nameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.nameProvider = nameProvider;
  }

  public static BriveTecAnalyticsFactory create(BriveTecModule module,
      Provider2<Application> applicationProvider, Provider2<String> nameProvider) {
    return new BriveTecAnalyticsFactory(module, applicationProvider, nameProvider);
  }

  /**
   * A null from the module is rejected by checkProvided instead of being injected.
   */
  public static BriveTecAnalytics provideAnalytics(BriveTecModule module,
      Application application, String brandName) {
    return DaggerProviders.checkProvided(module.createBriveTecAnalytics(application, brandName));
  }

  @Override
  public BriveTecAnalytics get() {
    return provideAnalytics(module, applicationProvider.get(), nameProvider.get());
  }
}
