/*
 * Supplies SearchRouter to Dagger. Because the router has no dependencies, only the module is
 * needed, and each get() returns a new SearchRouterImpl from SearchModule.createSearchRouter.
 */
package com.cylara.nbctvapp.ui.search.inject;

import com.cylara.commonui.components.ui.search.router.SearchRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRouterFactory implements Factory<SearchRouter> {
    private final SearchModule module;

    public SearchRouterFactory(SearchModule module) {
        this.module = module;
    }

    public static SearchRouterFactory create(SearchModule module) {
        return new SearchRouterFactory(module);
    }

    /**
     * This is the static counterpart of get(); it takes the module explicitly, so no factory
     * instance is required.
     */
    public static SearchRouter provideSearchRouter(SearchModule module) {
        return Preconditions.f(module.createSearchRouter());
    }

    @Override
    public SearchRouter get() {
        return provideSearchRouter(module);
    }
}
