/*
 * Dagger factory that supplies the brand String by asking NetworksModule to read it from the
 * NetworksFragment that its provider returns on each get.
 */
package app.networks.di;

import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandFactory implements Factory<String> {
  private final NetworksModule module;

  private final Provider<NetworksFragment> networksFragmentProvider;

  public BrandFactory(NetworksModule module,
      Provider<NetworksFragment> networksFragmentProvider) {
    this.module = module;
    this.networksFragmentProvider = networksFragmentProvider;
  }

  @Override
  public String get() {
    return provideBrand(module, networksFragmentProvider.get());
  }

  public static BrandFactory create(NetworksModule module,
      Provider<NetworksFragment> networksFragmentProvider) {
    return new BrandFactory(module, networksFragmentProvider);
  }

  public static String provideBrand(NetworksModule instance, NetworksFragment networksFragment) {
    // checkNotNull throws a NullPointerException on a null result; the module falls back to an
    // empty string, so a fragment with no arguments yields "" rather than failing here.
    return Preconditions.checkNotNull(instance.provideBrand(networksFragment));
  }
}
