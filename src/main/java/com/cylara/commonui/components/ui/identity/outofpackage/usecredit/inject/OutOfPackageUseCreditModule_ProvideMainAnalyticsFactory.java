/*
 * Dagger factory for the use-credit analytics. get() resolves the Application and hands it to the
 * module, and the static provideMainAnalytics turns a null result into an immediate failure.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics.OutOfPackageUseCreditAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageUseCreditModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageUseCreditAnalytics> {
  private final OutOfPackageUseCreditModule module;

  private final Provider<Application> applicationProvider;

  public OutOfPackageUseCreditModule_ProvideMainAnalyticsFactory(
      OutOfPackageUseCreditModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutOfPackageUseCreditAnalytics get() {
    // Resolves the Application on every call, so each get() builds a new
    // OutOfPackageUseCreditAnalyticsImpl around it.
    return provideMainAnalytics(module, applicationProvider.get());
  }

  public static OutOfPackageUseCreditModule_ProvideMainAnalyticsFactory create(
      OutOfPackageUseCreditModule module, Provider<Application> applicationProvider) {
    return new OutOfPackageUseCreditModule_ProvideMainAnalyticsFactory(module, applicationProvider);
  }

  public static OutOfPackageUseCreditAnalytics provideMainAnalytics(
      OutOfPackageUseCreditModule instance, Application application) {
    // The module always returns a new object, so this null check only matters if createAnalytics
    // is changed.
    return Preconditions.checkNotNullFromProvides(instance.createAnalytics(application));
  }
}
