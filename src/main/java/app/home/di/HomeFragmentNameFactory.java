/*
 * Supplies a String for injection: it resolves the current HomeFragmentJpc, passes it to the
 * module's provideDeeplinkPart2, and throws instead of injecting a null result.
 */
package app.home.di;

import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentNameFactory implements Factory<String> {
  private final HomeModule module;

  private final Provider<HomeFragmentJpc> fragmentProvider;

  public HomeFragmentNameFactory(HomeModule module,
      Provider<HomeFragmentJpc> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomeFragmentNameFactory create(HomeModule module,
      Provider<HomeFragmentJpc> fragmentProvider) {
    return new HomeFragmentNameFactory(module, fragmentProvider);
  }

  public static String provideHomeFragmentName(HomeModule instance, HomeFragmentJpc fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkPart2(fragment));
  }

  /**
   * Nothing is cached here, so every call resolves the fragment again and calls the module method
   * again.
   */
  @Override
  public String get() {
    return provideHomeFragmentName(module, fragmentProvider.get());
  }
}
