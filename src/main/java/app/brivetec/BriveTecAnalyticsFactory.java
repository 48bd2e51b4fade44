/*
 * Builds BriveTecAnalytics through BriveTecModule.createBriveTecAnalytics from the Application and
 * a brand name String, both fetched from their providers on each get.
 */
package app.brivetec;

import android.app.Application;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BriveTecAnalyticsFactory implements Factory<BriveTecAnalytics> {
  private final BriveTecModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the brandName argument; which String binding feeds it is decided by whoever
   * constructs this factory.
   */
  private final Provider<String> nameProvider;

  public BriveTecAnalyticsFactory(BriveTecModule module,
      Provider<Application> applicationProvider, Provider<String> nameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.nameProvider = nameProvider;
  }

  public static BriveTecAnalyticsFactory create(BriveTecModule module,
      Provider<Application> applicationProvider, Provider<String> nameProvider) {
    return new BriveTecAnalyticsFactory(module, applicationProvider, nameProvider);
  }

  public static BriveTecAnalytics provideAnalytics(BriveTecModule module,
      Application application, String brandName) {
    // A null analytics object makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createBriveTecAnalytics(application, brandName));
  }

  @Override
  public BriveTecAnalytics get() {
    // The application is fetched before the name; an exception from either provider ends get
    // before the module is called.
    return provideAnalytics(module, applicationProvider.get(), nameProvider.get());
  }
}
