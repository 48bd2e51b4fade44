/*
 * Supplies a Boolean from BriveTecModule.isBrandFromMenu for the current BriveTecTvFragment;
 * BriveTecPresenterFactory takes this same type as brandFromMenu.
 */
package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TvFlagFactory implements Factory<Boolean> {
  private final BriveTecModule module;

  private final Provider<BriveTecTvFragment> fragmentProvider;

  public TvFlagFactory(BriveTecModule module,
      Provider<BriveTecTvFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static TvFlagFactory create(BriveTecModule module,
      Provider<BriveTecTvFragment> fragmentProvider) {
    return new TvFlagFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive with no null check, unlike the other factories in this package; get boxes
   * the result into a Boolean.
   */
  public static boolean provideFlag(BriveTecModule module, BriveTecTvFragment fragment) {
    return module.isBrandFromMenu(fragment);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, fragmentProvider.get());
  }
}
