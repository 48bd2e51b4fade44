/*
 * Supplies the no-credits analytics object by taking the Application from its provider and passing
 * it to the module's provideMainAnalytics, which wraps it in OutOfPackageNoCreditsAnalyticsImpl.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageNoCreditsAnalytics> {
  private final OutOfPackageNoCreditsModule module;

  private final Provider<Application> applicationProvider;

  public OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory(
      OutOfPackageNoCreditsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutOfPackageNoCreditsAnalytics get() {
    // Every call asks the provider again and yields a new analytics instance.
    return provideMainAnalytics(module, applicationProvider.get());
  }

  public static OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory create(
      OutOfPackageNoCreditsModule module, Provider<Application> applicationProvider) {
    return new OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory(module, applicationProvider);
  }

  public static OutOfPackageNoCreditsAnalytics provideMainAnalytics(
      OutOfPackageNoCreditsModule instance, Application application) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainAnalytics(application));
  }
}
