/*
 * Returns the HomeRouter from HomeModule.provideHomeRouter. It needs no inputs besides the module,
 * and a null result throws NullPointerException.
 */
package app.home.factory;

import com.cylara.commonui.components.ui.home.router.HomeRouter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HomeRouterFactory implements Factory<HomeRouter> {
    private final HomeModule module;

    public HomeRouterFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeRouterFactory create(HomeModule module) {
        return new HomeRouterFactory(module);
    }

    public static HomeRouter provideHomeRouter(HomeModule module) {
        return Preconditions.checkNotNull(module.provideHomeRouter());
    }

    @Override
    public HomeRouter get() {
        return provideHomeRouter(module);
    }
}
