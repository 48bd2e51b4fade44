/*
 * Supplies GardatixCoordinator instances that PlayerModule builds as GardatixCoordinatorImpl. The
 * controller provider is resolved on each get, so when it is backed by ControllerFactory every
 * coordinator gets a newly created controller factory. That same controller is captured in the
 * callback the coordinator receives for switching back to ControllerMode.NORMAL.
 */
package com.cylara.commonui.components.di;

import android.content.Context;

import javax.inject.Provider;

import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import app.config2.EnvConfig;
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A Dagger factory for GardatixCoordinator. It resolves context, config and controller on every
 * get() and passes them to PlayerModule.createCoordinator.
 */
public final class CoordinatorFactory implements Factory<GardatixCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvConfig> configProvider;

  private final Provider<PlayerControllerFactory> controllerProvider;

  public CoordinatorFactory(Provider<Context> contextProvider,
      Provider<EnvConfig> configProvider,
      Provider<PlayerControllerFactory> controllerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public GardatixCoordinator get() {
    // Arguments resolve left to right: context, then config, then controller. A provider that
    // throws stops construction before PlayerModule is reached.
    return provideCoordinator(contextProvider.get(), configProvider.get(), controllerProvider.get());
  }

  public static CoordinatorFactory create(Provider<Context> contextProvider,
      Provider<EnvConfig> configProvider,
      Provider<PlayerControllerFactory> controllerProvider) {
    return new CoordinatorFactory(contextProvider, configProvider, controllerProvider);
  }

  /**
   * Static form. The coordinator reads the Gardatix key from envConfig when it is built.
   */
  public static GardatixCoordinator provideCoordinator(Context context, EnvConfig envConfig,
      PlayerControllerFactory controller) {
    // PlayerModule.createCoordinator calls envConfig.getGardatixKey() before the
    // GardatixCoordinatorImpl constructor runs, so a null envConfig throws here rather than inside
    // the coordinator.
    return Preconditions.f(PlayerModule.createCoordinator(context, envConfig, controller));
  }
}
