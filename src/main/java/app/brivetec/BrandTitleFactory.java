package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import injection.DaggerProviders;
import injection.Factory2;
import provider.Provider2;

/**
 * Despite the names, the title comes from module.getBrandChoice, not getBrandTitle.
 */
public final class BrandTitleFactory implements Factory2<String> {
  private final BriveTecModule module;

  private final Provider2<BriveTecTvFragment> fragmentProvider;

  public BrandTitleFactory(BriveTecModule module,
      Provider2<BriveTecTvFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static BrandTitleFactory create(BriveTecModule module,
      Provider2<BriveTecTvFragment> fragmentProvider) {
    return new BrandTitleFactory(module, fragmentProvider);
  }

  /**
   * checkProvided rejects a null brand choice, so the fragment must supply one before injection.
   */
  public static String provideTitle(BriveTecModule module, BriveTecTvFragment fragment) {
    return DaggerProviders.checkProvided(module.getBrandChoice(fragment));
  }

  @Override
  public String get() {
    return provideTitle(module, fragmentProvider.get());
  }
}
