/*
 * Takes a HomeFragment from its provider and returns the HomePageType that
 * HomeModule.provideHomePageType derives from it. Each get() asks the module again, and a null
 * result throws NullPointerException.
 */
package app.home.factory;

import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.nbctvapp.ui.home.view.HomeFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePageTypeFactory implements Factory<HomePageType> {
    private final HomeModule module;
    private final Provider<HomeFragment> fragmentProvider;

    public HomePageTypeFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static HomePageTypeFactory create(HomeModule module, Provider<HomeFragment> fragmentProvider) {
        return new HomePageTypeFactory(module, fragmentProvider);
    }

    public static HomePageType provideHomePageType(HomeModule module, HomeFragment homeFragment) {
        return Preconditions.checkNotNull(module.provideHomePageType(homeFragment));
    }

    @Override
    public HomePageType get() {
        return provideHomePageType(module, fragmentProvider.get());
    }
}
