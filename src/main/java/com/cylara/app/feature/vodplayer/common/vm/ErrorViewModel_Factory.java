/*
 * Creates ErrorViewModel objects on demand for dependency injection. The constructor stores four
 * Providers, get() pulls one value from each and passes them to newInstance, and newInstance
 * invokes the ErrorViewModel constructor. The create method is a static alias for the constructor.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ErrorViewModel_Factory(Provider<PlayerController2> playerControllerProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<StringResolver> stringResolverProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ErrorViewModel get() {
    // The event listener comes before the string resolver here, the reverse of
    // AdViewModel_Factory, so arguments must follow this class's own signature.
    return newInstance(playerControllerProvider.get(), eventListenerProvider.get(), stringResolverProvider.get(), schedulerProviderProvider.get());
  }

  public static ErrorViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<StringResolver> stringResolverProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ErrorViewModel_Factory(playerControllerProvider, eventListenerProvider, stringResolverProvider, schedulerProviderProvider);
  }

  /**
   * Takes resolved values rather than Providers, so callers that already hold the four
   * dependencies can build a view model without going through injection.
   */
  public static ErrorViewModel newInstance(PlayerController2 playerController, PlayerEventListener eventListener,
      StringResolver stringResolver, SchedulerProvider schedulerProvider) {
    return new ErrorViewModel(playerController, eventListener, stringResolver, schedulerProvider);
  }
}
