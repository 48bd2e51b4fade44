/*
 * Dagger factory for OutOfPackageData. On each get it takes the activity from its provider and
 * passes it to the module's provideData. The static methods let callers build the factory, or get
 * the data, without going through get.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageNbcAuthModule_ProvideDataFactory implements Factory<OutOfPackageData> {
  private final OutOfPackageNbcAuthModule module;

  private final Provider<OutOfPackageNbcAuthActivity> activityProvider;

  public OutOfPackageNbcAuthModule_ProvideDataFactory(OutOfPackageNbcAuthModule module,
      Provider<OutOfPackageNbcAuthActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutOfPackageData get() {
    // The activity is fetched again on every call, so the data is reread from that activity's
    // current intent each time.
    return provideData(module, activityProvider.get());
  }

  public static OutOfPackageNbcAuthModule_ProvideDataFactory create(
      OutOfPackageNbcAuthModule module, Provider<OutOfPackageNbcAuthActivity> activityProvider) {
    return new OutOfPackageNbcAuthModule_ProvideDataFactory(module, activityProvider);
  }

  public static OutOfPackageData provideData(OutOfPackageNbcAuthModule instance,
      OutOfPackageNbcAuthActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideData(activity));
  }
}
