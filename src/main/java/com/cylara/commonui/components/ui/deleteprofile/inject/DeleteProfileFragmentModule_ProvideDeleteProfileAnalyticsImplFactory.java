package com.cylara.commonui.components.ui.deleteprofile.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DeleteProfileFragmentModule_ProvideDeleteProfileAnalyticsImplFactory implements Factory<DeleteProfileAnalytics> {
  public static DeleteProfileAnalytics provideDeleteProfileAnalyticsImpl(DeleteProfileFragmentModule module, Application application) {
    // Fails fast if the module method returns null, so no null analytics object is ever injected.
    return Preconditions.checkNotNull(module.provideDeleteProfileAnalytics(application));
  }
}
