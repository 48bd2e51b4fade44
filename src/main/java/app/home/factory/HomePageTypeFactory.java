package app.home.factory;

import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.nbctvapp.ui.home.view.HomeFragment;

import initializer.DaggerProviders;
import initializer.Factory2;
import inject.Provider2;

/**
 * Factory for the home page type, which the module reads from the injected fragment.
 */
public final class HomePageTypeFactory implements Factory2<HomePageType> {
    private final HomeModule module;
    private final Provider2<HomeFragment> fragmentProvider;

    public HomePageTypeFactory(HomeModule module, Provider2<HomeFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static HomePageTypeFactory create(HomeModule module, Provider2<HomeFragment> fragmentProvider) {
        return new HomePageTypeFactory(module, fragmentProvider);
    }

    /**
     * A null page type from the module is rejected by checkNotNull before it reaches the analytics
     * or interactor factories.
     */
    public static HomePageType provideHomePageType(HomeModule module, HomeFragment homeFragment) {
        return DaggerProviders.checkNotNull(module.provideHomePageType(homeFragment));
    }

    @Override
    public HomePageType get() {
        return provideHomePageType(module, fragmentProvider.get());
    }
}
