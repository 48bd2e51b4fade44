/*
 * Produces the ShowHomeDependencies object by collecting seven inputs, from the repository and
 * analytics gateway to the player controller factory and schedulers, and handing them to
 * ShowHomeModule.provideShowHome. The constructor and create only store the providers, and nothing
 * is resolved until get(). get() calls every provider once and forwards the values in declaration
 * order to the static provideShowHomePresenter. That static method is the one place that calls the
 * module and passes its result through Preconditions.f.
 */
package com.cylara.nbctvapp.di.showhome;

import com.cylara.lib.reactive.SchedulerProvider;
import com.cylara.showhome.common.ShowHomeDependencies;
import com.cylara.showhome.common.ShowHomeNavigator;
import com.cylara.showhome.common.ShowHomeResources;
import com.cylara.showhome.domain.ShowHomeAnalyticsGateway;
import com.cylara.showhome.domain.ShowHomeRepository;
import com.cylara.showhome.domain.model.ShowHomeToggle;
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowHomePresenterFactory implements Factory<ShowHomeDependencies> {
  /**
   * The module is held directly, not through a Provider, and does the actual construction.
   */
  private final ShowHomeModule module;

  /**
   * Each provider field is typed by what it yields, whatever its name: showsUseCase yields the
   * ShowHomeRepository, showUseCase the analytics gateway, homeRepository the resources,
   * featureProvider the navigator and modelProvider the toggle, so rewire by type.
   */
  private final Provider<ShowHomeRepository> showsUseCase;

  private final Provider<ShowHomeAnalyticsGateway> showUseCase;

  private final Provider<ShowHomeResources> homeRepository;

  private final Provider<ShowHomeNavigator> featureProvider;

  private final Provider<ShowHomeToggle> modelProvider;

  private final Provider<PlayerControllerFactory> playerProvider;

  private final Provider<SchedulerProvider> reactiveProvider;

  /**
   * Stores the providers only; no lookup happens until get(), so building this factory needs none
   * of the dependencies to exist yet.
   */
  public ShowHomePresenterFactory(ShowHomeModule module,
                                  Provider<ShowHomeRepository> showsUseCase,
                                  Provider<ShowHomeAnalyticsGateway> showUseCase,
                                  Provider<ShowHomeResources> homeRepository,
                                  Provider<ShowHomeNavigator> featureProvider,
                                  Provider<ShowHomeToggle> modelProvider,
                                  Provider<PlayerControllerFactory> playerProvider,
                                  Provider<SchedulerProvider> reactiveProvider) {
    this.module = module;
    this.showsUseCase = showsUseCase;
    this.showUseCase = showUseCase;
    this.homeRepository = homeRepository;
    this.featureProvider = featureProvider;
    this.modelProvider = modelProvider;
    this.playerProvider = playerProvider;
    this.reactiveProvider = reactiveProvider;
  }

  /**
   * Static equivalent of the constructor; it resolves nothing either.
   */
  public static ShowHomePresenterFactory create(ShowHomeModule module,
                                                Provider<ShowHomeRepository> showsUseCase,
                                                Provider<ShowHomeAnalyticsGateway> showUseCase,
                                                Provider<ShowHomeResources> homeRepository,
                                                Provider<ShowHomeNavigator> featureProvider,
                                                Provider<ShowHomeToggle> modelProvider,
                                                Provider<PlayerControllerFactory> playerProvider,
                                                Provider<SchedulerProvider> reactiveProvider) {
    return new ShowHomePresenterFactory(module, showsUseCase, showUseCase, homeRepository, featureProvider, modelProvider, playerProvider, reactiveProvider);
  }

  /**
   * Works on already-resolved values, so a caller holding them can build the dependencies without
   * a factory instance. Because the seven parameter types here all differ, swapping two arguments
   * in get() fails to compile instead of mixing them up silently.
   */
  public static ShowHomeDependencies provideShowHomePresenter(ShowHomeModule module,
                                                              ShowHomeRepository showsUseCase,
                                                              ShowHomeAnalyticsGateway showUseCase,
                                                              ShowHomeResources homeRepository,
                                                              ShowHomeNavigator featureProvider,
                                                              ShowHomeToggle modelProvider,
                                                              PlayerControllerFactory playerProvider,
                                                              SchedulerProvider reactiveProvider) {
    return Preconditions.f(module.provideShowHome(showsUseCase, showUseCase, homeRepository, featureProvider, modelProvider, playerProvider, reactiveProvider));
  }

  @Override
  public ShowHomeDependencies get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order on
    // every call and the module runs again each time.
    return provideShowHomePresenter(module, showsUseCase.get(), showUseCase.get(), homeRepository.get(), featureProvider.get(), modelProvider.get(), playerProvider.get(), reactiveProvider.get());
  }
}
