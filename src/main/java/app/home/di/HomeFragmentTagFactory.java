/*
 * Supplies a String for injection by passing the current HomeFragmentJpc to the module's
 * provideDeeplinkPart1, the counterpart of the name factory's provideDeeplinkPart2. A null result
 * throws.
 */
package app.home.di;

import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentTagFactory implements Factory<String> {
  private final HomeModule module;

  private final Provider<HomeFragmentJpc> fragmentProvider;

  public HomeFragmentTagFactory(HomeModule module,
      Provider<HomeFragmentJpc> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomeFragmentTagFactory create(HomeModule module,
      Provider<HomeFragmentJpc> fragmentProvider) {
    return new HomeFragmentTagFactory(module, fragmentProvider);
  }

  /**
   * Does the same work as get(), but takes values that are already resolved, so a caller holding a
   * module and a fragment can skip the providers.
   */
  public static String provideHomeFragmentTag(HomeModule instance, HomeFragmentJpc fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkPart1(fragment));
  }

  @Override
  public String get() {
    return provideHomeFragmentTag(module, fragmentProvider.get());
  }
}
