package app.home.di;

import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the String produced by HomeModule.provideDeeplinkPart1 for the home fragment.
 */
public final class HomeFragmentTagFactory implements d_2<String> {
  private final HomeModule module;

  private final a_2<HomeFragmentJpc> fragmentProvider;

  public HomeFragmentTagFactory(HomeModule module,
      a_2<HomeFragmentJpc> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomeFragmentTagFactory create(HomeModule module,
      a_2<HomeFragmentJpc> fragmentProvider) {
    return new HomeFragmentTagFactory(module, fragmentProvider);
  }

  /**
   * Uses part 1 of the deeplink. HomeFragmentNameFactory uses part 2, so the two must not be
   * swapped.
   */
  public static String provideHomeFragmentTag(HomeModule instance, HomeFragmentJpc fragment) {
    return h_2.f(instance.provideDeeplinkPart1(fragment));
  }

  @Override
  public String get() {
    return provideHomeFragmentTag(module, fragmentProvider.get());
  }
}
