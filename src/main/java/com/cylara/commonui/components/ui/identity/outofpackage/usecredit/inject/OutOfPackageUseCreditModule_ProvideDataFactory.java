/*
 * Dagger factory that supplies OutOfPackageData by asking the module to read it from the activity.
 * get() resolves the activity from its provider, and the static provideData does the extraction
 * and the null check, so it can be called without a factory instance.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageUseCreditModule_ProvideDataFactory implements Factory<OutOfPackageData> {
  private final OutOfPackageUseCreditModule module;

  private final Provider<OutOfPackageUseCreditActivity> activityProvider;

  public OutOfPackageUseCreditModule_ProvideDataFactory(OutOfPackageUseCreditModule module,
      Provider<OutOfPackageUseCreditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutOfPackageData get() {
    // The activity is looked up again on each get(), so the data is re-read from that activity's
    // current intent every time.
    return provideData(module, activityProvider.get());
  }

  public static OutOfPackageUseCreditModule_ProvideDataFactory create(
      OutOfPackageUseCreditModule module,
      Provider<OutOfPackageUseCreditActivity> activityProvider) {
    return new OutOfPackageUseCreditModule_ProvideDataFactory(module, activityProvider);
  }

  public static OutOfPackageData provideData(OutOfPackageUseCreditModule instance,
      OutOfPackageUseCreditActivity activity) {
    // If the module returns null (the key is missing from the bundle), checkNotNullFromProvides
    // throws NullPointerException here instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.extractData(activity));
  }
}
