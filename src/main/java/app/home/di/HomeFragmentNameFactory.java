package app.home.di;

import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the String produced by HomeModule.provideDeeplinkPart2 for the home fragment.
 */
public final class HomeFragmentNameFactory implements d_2<String> {
  private final HomeModule module;

  private final a_2<HomeFragmentJpc> fragmentProvider;

  public HomeFragmentNameFactory(HomeModule module,
      a_2<HomeFragmentJpc> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomeFragmentNameFactory create(HomeModule module,
      a_2<HomeFragmentJpc> fragmentProvider) {
    return new HomeFragmentNameFactory(module, fragmentProvider);
  }

  /**
   * Uses part 2 of the deeplink. HomeFragmentTagFactory uses part 1 of the same fragment.
   */
  public static String provideHomeFragmentName(HomeModule instance, HomeFragmentJpc fragment) {
    return h_2.f(instance.provideDeeplinkPart2(fragment));
  }

  @Override
  public String get() {
    return provideHomeFragmentName(module, fragmentProvider.get());
  }
}
