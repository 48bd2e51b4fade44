package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import injection.Factory2;
import provider.Provider2;

/**
 * The Boolean is unboxed from provideFlag, so get() never yields null.
 */
public final class TvFlagFactory implements Factory2<Boolean> {
  private final BriveTecModule module;

  private final Provider2<BriveTecTvFragment> fragmentProvider;

  public TvFlagFactory(BriveTecModule module,
      Provider2<BriveTecTvFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static TvFlagFactory create(BriveTecModule module,
      Provider2<BriveTecTvFragment> fragmentProvider) {
    return new TvFlagFactory(module, fragmentProvider);
  }

  /**
   * Result depends on the fragment instance passed in, so it reflects that fragment's state at
   * injection time.
   */
  public static boolean provideFlag(BriveTecModule module, BriveTecTvFragment fragment) {
    return module.isBrandFromMenu(fragment);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, fragmentProvider.get());
  }
}
