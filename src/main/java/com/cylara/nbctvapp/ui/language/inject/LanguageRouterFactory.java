/*
 * Supplies a LanguageRouter2 on each get call by calling LanguageModule.provideLanguageRouter,
 * which needs no dependencies. The create method builds the factory, and the static proxy method
 * makes the module call.
 */
package com.cylara.nbctvapp.ui.language.inject;

import com.cylara.nbctvapp.ui.language.router.LanguageRouter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageRouterFactory implements Factory<LanguageRouter2> {
    private final LanguageModule module;

    public LanguageRouterFactory(LanguageModule module) {
        this.module = module;
    }

    @Override
    public LanguageRouter2 get() {
        return proxyProvideLanguageRouter(module);
    }

    public static LanguageRouterFactory create(LanguageModule module) {
        return new LanguageRouterFactory(module);
    }

    public static LanguageRouter2 proxyProvideLanguageRouter(LanguageModule instance) {
        return Preconditions.f(instance.provideLanguageRouter());
    }
}
