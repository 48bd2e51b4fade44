/*
 * Takes a HomeFragment from its provider and returns the String key that
 * HomeModule.provideHomeFragmentKey derives from it. Each get() asks the module again, and a null
 * key throws NullPointerException.
 */
package app.home.factory;

import com.cylara.nbctvapp.ui.home.view.HomeFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFragmentKeyFactory implements Factory<String> {
    private final HomeModule module;
    private final Provider<HomeFragment> fragmentProvider;

    public HomeFragmentKeyFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static HomeFragmentKeyFactory create(HomeModule module, Provider<HomeFragment> fragmentProvider) {
        return new HomeFragmentKeyFactory(module, fragmentProvider);
    }

    public static String provideHomeFragmentKey(HomeModule module, HomeFragment homeFragment) {
        return Preconditions.checkNotNull(module.provideHomeFragmentKey(homeFragment));
    }

    @Override
    public String get() {
        return provideHomeFragmentKey(module, fragmentProvider.get());
    }
}
