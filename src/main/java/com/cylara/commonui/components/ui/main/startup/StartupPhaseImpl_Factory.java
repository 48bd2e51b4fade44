/*
 * Factory that hands out a new StartupPhaseImpl on every get() call, while create() always returns
 * one shared factory.
 */
package com.cylara.commonui.components.ui.main.startup;

import dagger.internal.Factory;

public final class StartupPhaseImpl_Factory implements Factory<StartupPhaseImpl> {
  @Override
  public StartupPhaseImpl get() {
    return newInstance();
  }

  public static StartupPhaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartupPhaseImpl newInstance() {
    return new StartupPhaseImpl();
  }

  /**
   * The holder class delays building the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final StartupPhaseImpl_Factory INSTANCE = new StartupPhaseImpl_Factory();
  }
}
