/*
 * Supplies a BriveTecRouter from BriveTecModule.createBriveTecRouter, which takes no arguments, so
 * this factory holds only the module.
 */
package app.brivetec;

import com.cylara.commonui.components.ui.brands.router.BriveTecRouter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BriveTecRouterFactory implements Factory<BriveTecRouter> {
  private final BriveTecModule module;

  public BriveTecRouterFactory(BriveTecModule module) {
    this.module = module;
  }

  public static BriveTecRouterFactory create(BriveTecModule module) {
    return new BriveTecRouterFactory(module);
  }

  public static BriveTecRouter provideRouter(BriveTecModule module) {
    return Preconditions.checkNotNullFromProvides(module.createBriveTecRouter());
  }

  @Override
  public BriveTecRouter get() {
    // The module is called anew on each get, and a null router throws a NullPointerException.
    return provideRouter(module);
  }
}
