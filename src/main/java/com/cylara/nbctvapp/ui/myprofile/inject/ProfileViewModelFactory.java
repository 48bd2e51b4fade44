/*
 * Dagger factory for MyProfileViewModel. It holds the module and six providers, and each get
 * resolves every provider once and passes the results through the static provideViewModel to the
 * module. That static method is the one route to the view model, and it throws if the module
 * returns null. create is a static shorthand for the constructor, taking the same arguments in the
 * same order.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import com.cylara.logic.utils.ResourceProvider;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.nbctvapp.ui.myprofile.analytics.MyProfileAnalytics;
import com.cylara.nbctvapp.ui.myprofile.helper.ProfileActionHelper;
import com.cylara.nbctvapp.ui.myprofile.interactor.ProfileInteractor;
import com.cylara.nbctvapp.ui.myprofile.router.ProfileRouter;
import com.cylara.nbctvapp.ui.myprofile.viewmodel.MyProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<MyProfileViewModel> {
  private final MyProfileModule module;

  /**
   * Dependencies are held as providers, so none is resolved when the factory is built, only inside
   * get.
   */
  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<ProfileRouter> routerProvider;

  private final Provider<MyProfileAnalytics> analyticsProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<ProfileActionHelper> helperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProfileViewModelFactory(
      MyProfileModule module,
      Provider<ProfileInteractor> interactorProvider,
      Provider<ProfileRouter> routerProvider,
      Provider<MyProfileAnalytics> analyticsProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<ProfileActionHelper> helperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.helperProvider = helperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // Providers are resolved in constructor argument order. The module builds a new view model on
    // every call, so each get yields a fresh one; whether the providers themselves return shared
    // instances depends on how they were created.
    return provideViewModel(
        module,
        interactorProvider.get(),
        routerProvider.get(),
        analyticsProvider.get(),
        menuControllerProvider.get(),
        helperProvider.get(),
        resourceProvider.get());
  }

  public static ProfileViewModelFactory create(MyProfileModule module,
                                               Provider<ProfileInteractor> interactorProvider, Provider<ProfileRouter> routerProvider,
                                               Provider<MyProfileAnalytics> analyticsProvider,
                                               Provider<MenuController> menuControllerProvider,
                                               Provider<ProfileActionHelper> helperProvider,
                                               Provider<ResourceProvider> resourceProvider) {
    // Argument order matches the constructor, which in turn matches the module method's parameter
    // order.
    return new ProfileViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, menuControllerProvider, helperProvider, resourceProvider);
  }

  public static MyProfileViewModel provideViewModel(MyProfileModule instance,
                                                    ProfileInteractor profileInteractor, ProfileRouter profileRouter,
                                                    MyProfileAnalytics profileAnalytics, MenuController menuController,
                                                    ProfileActionHelper actionHelper, ResourceProvider resourceProvider) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so no caller can receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(profileInteractor, profileRouter, profileAnalytics, menuController, actionHelper, resourceProvider));
  }
}
