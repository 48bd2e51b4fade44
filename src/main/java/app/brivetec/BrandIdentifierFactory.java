package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import injection.DaggerProviders;
import injection.Factory2;
import provider.Provider2;

/**
 * Despite the names, the identifier comes from module.getBrandTitle.
 */
public final class BrandIdentifierFactory implements Factory2<String> {
  private final BriveTecModule module;

  private final Provider2<BriveTecTvFragment> fragmentProvider;

  public BrandIdentifierFactory(BriveTecModule module,
      Provider2<BriveTecTvFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static BrandIdentifierFactory create(BriveTecModule module,
      Provider2<BriveTecTvFragment> fragmentProvider) {
    return new BrandIdentifierFactory(module, fragmentProvider);
  }

  /**
   * checkProvided makes a missing title fail at injection instead of yielding a null string.
   */
  public static String provideIdentifier(BriveTecModule module,
      BriveTecTvFragment fragment) {
    return DaggerProviders.checkProvided(module.getBrandTitle(fragment));
  }

  @Override
  public String get() {
    return provideIdentifier(module, fragmentProvider.get());
  }
}
