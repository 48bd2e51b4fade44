package app.home.di;

import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Derives the HomePageType from the injected home fragment. HomeAnalyticsFactory and
 * HomeInteractorFactory consume this type.
 */
public final class HomePageTypeFactory implements d_2<HomePageType> {
  private final HomeModule module;

  private final a_2<HomeFragmentJpc> fragmentProvider;

  public HomePageTypeFactory(HomeModule module,
      a_2<HomeFragmentJpc> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomePageTypeFactory create(HomeModule module,
      a_2<HomeFragmentJpc> fragmentProvider) {
    return new HomePageTypeFactory(module, fragmentProvider);
  }

  /**
   * The page type comes only from the fragment instance. No other input affects it.
   */
  public static HomePageType provideHomePageType(HomeModule instance, HomeFragmentJpc fragment) {
    return h_2.f(instance.provideHomePageType(fragment));
  }

  @Override
  public HomePageType get() {
    return provideHomePageType(module, fragmentProvider.get());
  }
}
