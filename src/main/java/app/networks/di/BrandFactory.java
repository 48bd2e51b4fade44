package app.networks.di;

import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;

import injection.DaggerProviders;
import injection.Factory2;
import provider.Provider2;

/**
 * Provides the deep-link brand string for NetworksFragment. The module returns an empty string
 * rather than null, so the null check passes whenever the fragment exists.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandFactory implements Factory2<String> {
  private final NetworksModule module;

  private final Provider2<NetworksFragment> networksFragmentProvider;

  public BrandFactory(NetworksModule module,
      Provider2<NetworksFragment> networksFragmentProvider) {
    this.module = module;
    this.networksFragmentProvider = networksFragmentProvider;
  }

  @Override
  public String get() {
    return provideBrand(module, networksFragmentProvider.get());
  }

  public static BrandFactory create(NetworksModule module,
      Provider2<NetworksFragment> networksFragmentProvider) {
    return new BrandFactory(module, networksFragmentProvider);
  }

  // The fragment is taken from the provider on every call, so the arguments it reads are the
  // current ones.
  public static String provideBrand(NetworksModule instance, NetworksFragment networksFragment) {
    return DaggerProviders.checkNotNull(instance.provideBrand(networksFragment));
  }
}
