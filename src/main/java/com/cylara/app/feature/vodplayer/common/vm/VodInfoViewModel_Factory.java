/*
 * Builds VodInfoViewModel objects, which need no dependencies. get() always makes a new one, while
 * create hands out one shared factory kept in a lazily loaded holder class.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import dagger.internal.Factory;

public final class VodInfoViewModel_Factory implements Factory<VodInfoViewModel> {
  @Override
  public VodInfoViewModel get() {
    return newInstance();
  }

  public static VodInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VodInfoViewModel newInstance() {
    return new VodInfoViewModel();
  }

  private static final class InstanceHolder {
    private static final VodInfoViewModel_Factory INSTANCE = new VodInfoViewModel_Factory();
  }
}
