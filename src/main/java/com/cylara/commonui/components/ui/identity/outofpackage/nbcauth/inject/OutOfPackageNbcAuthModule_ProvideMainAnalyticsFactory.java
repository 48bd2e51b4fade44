/*
 * Dagger factory for the login screen's analytics. On each get it takes the Application from its
 * provider and passes it to the module's provideMainAnalytics. That builds a new
 * OutOfPackageNbcAuthAnalyticsImpl each time.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageNbcAuthAnalytics> {
  private final OutOfPackageNbcAuthModule module;

  private final Provider<Application> applicationProvider;

  public OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory(OutOfPackageNbcAuthModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutOfPackageNbcAuthAnalytics get() {
    // The application provider is queried on each call rather than cached by this factory.
    return provideMainAnalytics(module, applicationProvider.get());
  }

  public static OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory create(
      OutOfPackageNbcAuthModule module, Provider<Application> applicationProvider) {
    return new OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory(module, applicationProvider);
  }

  public static OutOfPackageNbcAuthAnalytics provideMainAnalytics(OutOfPackageNbcAuthModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers always get an analytics object.
    return Preconditions.checkNotNullFromProvides(instance.provideMainAnalytics(application));
  }
}
