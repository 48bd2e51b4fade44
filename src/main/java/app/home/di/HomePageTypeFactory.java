/*
 * Derives the HomePageType from the current HomeFragmentJpc by delegating to the module's
 * provideHomePageType, and rejects a null result. HomeAnalyticsFactory and HomeInteractorFactory
 * both take this type as an input through a Provider<HomePageType>.
 */
package app.home.di;

import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePageTypeFactory implements Factory<HomePageType> {
  private final HomeModule module;

  private final Provider<HomeFragmentJpc> fragmentProvider;

  public HomePageTypeFactory(HomeModule module,
      Provider<HomeFragmentJpc> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomePageTypeFactory create(HomeModule module,
      Provider<HomeFragmentJpc> fragmentProvider) {
    return new HomePageTypeFactory(module, fragmentProvider);
  }

  public static HomePageType provideHomePageType(HomeModule instance, HomeFragmentJpc fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomePageType(fragment));
  }

  @Override
  public HomePageType get() {
    return provideHomePageType(module, fragmentProvider.get());
  }
}
