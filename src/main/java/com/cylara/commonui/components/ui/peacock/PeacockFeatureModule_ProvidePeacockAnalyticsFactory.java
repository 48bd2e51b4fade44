/*
 * Adapts the module's analytics creation to Dagger's Factory interface: create wraps a module, and
 * get forwards to provideAnalytics, so each get yields a new analytics object.
 */
package com.cylara.commonui.components.ui.peacock;

import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeacockFeatureModule_ProvidePeacockAnalyticsFactory implements Factory<PeacockAnalytics> {
  private final PeacockFeatureModule module;

  public PeacockFeatureModule_ProvidePeacockAnalyticsFactory(PeacockFeatureModule module) {
    this.module = module;
  }

  public static PeacockFeatureModule_ProvidePeacockAnalyticsFactory create(PeacockFeatureModule module) {
    return new PeacockFeatureModule_ProvidePeacockAnalyticsFactory(module);
  }

  /**
   * Calls the module directly, so each invocation builds a new analytics object; checkNotNullFromProvides is applied
   * to the result.
   */
  public static PeacockAnalytics provideAnalytics(PeacockFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAnalytics());
  }

  /**
   * The module is fixed at construction; a null module fails here when createAnalytics is called
   * on it.
   */
  @Override
  public PeacockAnalytics get() {
    return provideAnalytics(module);
  }
}
