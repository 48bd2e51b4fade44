package app.home.di;

import com.cylara.commonui.components.ui.home.router.HomeRouter;

import iu.d_2;
import iu.h_2;

/**
 * Has no dependencies besides the module, so every get() produces its value from HomeModule alone.
 */
public final class HomeRouterFactory implements d_2<HomeRouter> {
  private final HomeModule module;

  public HomeRouterFactory(HomeModule module) {
    this.module = module;
  }

  public static HomeRouterFactory create(HomeModule module) {
    return new HomeRouterFactory(module);
  }

  public static HomeRouter provideHomeRouter(HomeModule instance) {
    return h_2.f(instance.provideHomeRouter());
  }

  @Override
  public HomeRouter get() {
    return provideHomeRouter(module);
  }
}
