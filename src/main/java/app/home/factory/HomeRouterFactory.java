package app.home.factory;

import com.cylara.commonui.components.ui.home.router.HomeRouter;

import initializer.DaggerProviders;
import initializer.Factory2;

/**
 * Factory for the home router; it depends only on the module, with no providers.
 */
public final class HomeRouterFactory implements Factory2<HomeRouter> {
    private final HomeModule module;

    public HomeRouterFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeRouterFactory create(HomeModule module) {
        return new HomeRouterFactory(module);
    }

    /**
     * A null router from the module is rejected through checkNotNull.
     */
    public static HomeRouter provideHomeRouter(HomeModule module) {
        return DaggerProviders.checkNotNull(module.provideHomeRouter());
    }

    @Override
    public HomeRouter get() {
        return provideHomeRouter(module);
    }
}
