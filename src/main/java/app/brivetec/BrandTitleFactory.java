/*
 * Supplies a String by passing the current BriveTecTvFragment to BriveTecModule.getBrandChoice,
 * fetching the fragment on every get and rejecting a null result.
 */
package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandTitleFactory implements Factory<String> {
  private final BriveTecModule module;

  private final Provider<BriveTecTvFragment> fragmentProvider;

  public BrandTitleFactory(BriveTecModule module,
      Provider<BriveTecTvFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static BrandTitleFactory create(BriveTecModule module,
      Provider<BriveTecTvFragment> fragmentProvider) {
    return new BrandTitleFactory(module, fragmentProvider);
  }

  /**
   * The value comes from getBrandChoice, not getBrandTitle; BrandIdentifierFactory is the one that
   * calls getBrandTitle.
   */
  public static String provideTitle(BriveTecModule module, BriveTecTvFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.getBrandChoice(fragment));
  }

  @Override
  public String get() {
    return provideTitle(module, fragmentProvider.get());
  }
}
