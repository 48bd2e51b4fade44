package com.cylara.commonui.components.ui.deleteprofile.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalytics;

import inject.DaggerProviders;
import inject.Factory2;

public final class DeleteProfileFragmentModule_ProvideDeleteProfileAnalyticsImplFactory implements Factory2<DeleteProfileAnalytics> {
  public static DeleteProfileAnalytics provideDeleteProfileAnalyticsImpl(DeleteProfileFragmentModule module, Application application) {
    // Fails fast if the module method returns null, so no null analytics object is ever injected.
    return DaggerProviders.checkNotNull(module.provideDeleteProfileAnalytics(application));
  }
}
