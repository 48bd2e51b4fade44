/*
 * Supplies a HomeRouter by calling the module's provideHomeRouter with no inputs, so the module
 * alone decides what is returned. A null result throws.
 */
package app.home.di;

import com.cylara.commonui.components.ui.home.router.HomeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeRouterFactory implements Factory<HomeRouter> {
  private final HomeModule module;

  public HomeRouterFactory(HomeModule module) {
    this.module = module;
  }

  public static HomeRouterFactory create(HomeModule module) {
    return new HomeRouterFactory(module);
  }

  public static HomeRouter provideHomeRouter(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRouter());
  }

  /**
   * There is no caching here: every get() calls the module again.
   */
  @Override
  public HomeRouter get() {
    return provideHomeRouter(module);
  }
}
