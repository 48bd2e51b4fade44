package com.cylara.commonui.components.ui.peacock;

import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics;

import iu.d_2;
import iu.h_2;

public final class PeacockFeatureModule_ProvidePeacockAnalyticsFactory implements d_2<PeacockAnalytics> {
  private final PeacockFeatureModule module;

  public PeacockFeatureModule_ProvidePeacockAnalyticsFactory(PeacockFeatureModule module) {
    this.module = module;
  }

  public static PeacockFeatureModule_ProvidePeacockAnalyticsFactory create(PeacockFeatureModule module) {
    return new PeacockFeatureModule_ProvidePeacockAnalyticsFactory(module);
  }

  /**
   * Calls the module directly, so each invocation builds a new analytics object; h_2.f is applied
   * to the result.
   */
  public static PeacockAnalytics provideAnalytics(PeacockFeatureModule instance) {
    return h_2.f(instance.createAnalytics());
  }

  @Override
  public PeacockAnalytics get() {
    // No caching: every get produces a fresh instance.
    return provideAnalytics(module);
  }
}
