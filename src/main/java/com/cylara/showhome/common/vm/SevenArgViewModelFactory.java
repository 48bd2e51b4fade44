/*
 * Supplies ShowHomeViewModel instances to Dagger from seven providers that are held in final
 * fields. The constructor and create take the providers in one fixed order. Each get() call reads
 * every provider once, in that order, and passes the values to a new view model, so calls never
 * share an instance.
 */
package com.cylara.showhome.common.vm;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.lib.reactive.SchedulerProvider;
import com.cylara.showhome.common.ShowHomeNavigator;
import com.cylara.showhome.common.ShowHomeResources;
import com.cylara.showhome.domain.ShowHomeAnalyticsTracker;
import com.cylara.showhome.domain.ShowHomeInteractor;
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SevenArgViewModelFactory implements Factory<ShowHomeViewModel> {
  private final Provider<ShowHomeInteractor> domainProvider;

  private final Provider<ShowHomeResources> repositoryProvider;

  private final Provider<ShowHomeNavigator> sessionProvider;

  private final Provider<ShowHomeAnalyticsTracker> userProvider;

  private final Provider<SchedulerProvider> reactiveProvider;

  /**
   * Adds the gradient-event dependency that the five-provider factory lacks; its value is passed
   * sixth.
   */
  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  /**
   * Passed seventh. It is read on every get(), so each view model receives whatever this provider
   * returns at that moment.
   */
  private final Provider<PlayerControllerFactory> playerControllerProvider;

  public SevenArgViewModelFactory(
      Provider<ShowHomeInteractor> domainProvider, Provider<ShowHomeResources> repositoryProvider,
      Provider<ShowHomeNavigator> sessionProvider, Provider<ShowHomeAnalyticsTracker> userProvider,
      Provider<SchedulerProvider> reactiveProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PlayerControllerFactory> playerControllerProvider) {
    this.domainProvider = domainProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.reactiveProvider = reactiveProvider;
    this.gradientEventProvider = gradientEventProvider;
    this.playerControllerProvider = playerControllerProvider;
  }

  /**
   * Mirrors the constructor. Every parameter has a distinct type, so a mis-ordered argument fails
   * to compile rather than routing a dependency to the wrong slot.
   */
  public static SevenArgViewModelFactory create(
      Provider<ShowHomeInteractor> domainProvider, Provider<ShowHomeResources> repositoryProvider,
      Provider<ShowHomeNavigator> sessionProvider, Provider<ShowHomeAnalyticsTracker> userProvider,
      Provider<SchedulerProvider> reactiveProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PlayerControllerFactory> playerControllerProvider) {
    return new SevenArgViewModelFactory(domainProvider, repositoryProvider, sessionProvider, userProvider, reactiveProvider, gradientEventProvider, playerControllerProvider);
  }

  @Override
  public ShowHomeViewModel get() {
    // Java evaluates the arguments left to right, from domainProvider to playerControllerProvider.
    // If one provider throws, the later ones are not read and no view model is built.
    return new ShowHomeViewModel(domainProvider.get(), repositoryProvider.get(), sessionProvider.get(), userProvider.get(), reactiveProvider.get(), gradientEventProvider.get(), playerControllerProvider.get());
  }
}
