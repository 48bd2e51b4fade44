/*
 * Supplies OutOfPackageData for injection by asking the activity provider for the no-credits
 * activity and passing it to the module's provideData. The static provideData refuses a null
 * result, so an intent without the key fails at injection time rather than later on the screen.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageNoCreditsModule_ProvideDataFactory implements Factory<OutOfPackageData> {
  private final OutOfPackageNoCreditsModule module;

  private final Provider<OutOfPackageNoCreditsActivity> activityProvider;

  public OutOfPackageNoCreditsModule_ProvideDataFactory(OutOfPackageNoCreditsModule module,
      Provider<OutOfPackageNoCreditsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutOfPackageData get() {
    // No caching: each get fetches the activity again and re-reads its intent.
    return provideData(module, activityProvider.get());
  }

  public static OutOfPackageNoCreditsModule_ProvideDataFactory create(
      OutOfPackageNoCreditsModule module,
      Provider<OutOfPackageNoCreditsActivity> activityProvider) {
    return new OutOfPackageNoCreditsModule_ProvideDataFactory(module, activityProvider);
  }

  public static OutOfPackageData provideData(OutOfPackageNoCreditsModule instance,
      OutOfPackageNoCreditsActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideData(activity));
  }
}
