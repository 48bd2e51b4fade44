/*
 * Supplies the brand-choice deeplink string for a networks fragment by asking the module to read
 * it from that fragment's arguments. get() resolves the fragment from its provider on every call
 * and rejects a null result.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandChoiceDeeplinkFactory implements Factory<String> {
  private final NetworksModule module;

  private final Provider<NetworksFragment> fragmentProvider;

  public BrandChoiceDeeplinkFactory(NetworksModule module,
      Provider<NetworksFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideBrandChoiceDeeplink(module, fragmentProvider.get());
  }

  public static BrandChoiceDeeplinkFactory create(NetworksModule module,
      Provider<NetworksFragment> fragmentProvider) {
    return new BrandChoiceDeeplinkFactory(module, fragmentProvider);
  }

  // Shared by get() and by callers that already hold the fragment; checkNotNullFromProvides throws
  // NullPointerException if the module returns null.
  public static String proxyProvideBrandChoiceDeeplink(NetworksModule instance,
      NetworksFragment fr) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandChoiceDeeplink(fr));
  }
}
