/*
 * Supplies a String for Dagger by passing the current BriveTecTvFragment to
 * BriveTecModule.getBrandTitle. The fragment is fetched from its provider on every get, and the
 * module's result is checked for null before it is returned.
 */
package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandIdentifierFactory implements Factory<String> {
  private final BriveTecModule module;

  private final Provider<BriveTecTvFragment> fragmentProvider;

  public BrandIdentifierFactory(BriveTecModule module,
      Provider<BriveTecTvFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static BrandIdentifierFactory create(BriveTecModule module,
      Provider<BriveTecTvFragment> fragmentProvider) {
    return new BrandIdentifierFactory(module, fragmentProvider);
  }

  public static String provideIdentifier(BriveTecModule module,
      BriveTecTvFragment fragment) {
    // A null from getBrandTitle makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.getBrandTitle(fragment));
  }

  @Override
  public String get() {
    return provideIdentifier(module, fragmentProvider.get());
  }
}
