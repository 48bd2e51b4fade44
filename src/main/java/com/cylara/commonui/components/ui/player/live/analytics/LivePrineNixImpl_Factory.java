/*
 * Dagger Factory that creates LivePrineNixImpl from an Application provider and a VideoLauncher
 * provider, passing both values to the constructor in that order.
 */
package com.cylara.commonui.components.ui.player.live.analytics;

import android.app.Application;

import com.cylara.cloudpathwrapper.VideoLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LivePrineNixImpl. Each get() call resolves both providers again and returns a
 * fresh instance.
 */
public final class LivePrineNixImpl_Factory implements Factory<LivePrineNixImpl> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the VideoLauncher that becomes the constructor's second argument.
   */
  private final Provider<VideoLauncher> dependencyProvider;

  public LivePrineNixImpl_Factory(Provider<Application> applicationProvider,
      Provider<VideoLauncher> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static entry point for wiring; it stores the providers and builds nothing until get is called.
   */
  public static LivePrineNixImpl_Factory create(Provider<Application> applicationProvider,
      Provider<VideoLauncher> dependencyProvider) {
    return new LivePrineNixImpl_Factory(applicationProvider, dependencyProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, bypassing both
   * providers.
   */
  public static LivePrineNixImpl newInstance(Application application,
      VideoLauncher dependency) {
    return new LivePrineNixImpl(application, dependency);
  }

  @Override
  public LivePrineNixImpl get() {
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }
}
