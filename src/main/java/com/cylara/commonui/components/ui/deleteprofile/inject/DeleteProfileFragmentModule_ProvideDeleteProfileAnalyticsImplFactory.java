/*
 * Supplies DeleteProfileAnalytics to dependency injection by asking the module to build it from
 * the Application held by its provider. Each call of get reads that provider and goes back to the
 * module. The static method does the same for callers that already have an Application.
 */
package com.cylara.commonui.components.ui.deleteprofile.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteProfileFragmentModule_ProvideDeleteProfileAnalyticsImplFactory implements Factory<DeleteProfileAnalytics> {
  private final DeleteProfileFragmentModule module;

  private final Provider<Application> applicationProvider;

  public DeleteProfileFragmentModule_ProvideDeleteProfileAnalyticsImplFactory(DeleteProfileFragmentModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeleteProfileAnalytics get() {
    return provideDeleteProfileAnalyticsImpl(module, applicationProvider.get());
  }

  public static DeleteProfileAnalytics provideDeleteProfileAnalyticsImpl(DeleteProfileFragmentModule module, Application application) {
    // checkNotNull throws a NullPointerException if the module returns null, so a null analytics
    // object is never handed out.
    return Preconditions.checkNotNull(module.provideDeleteProfileAnalytics(application));
  }
}
