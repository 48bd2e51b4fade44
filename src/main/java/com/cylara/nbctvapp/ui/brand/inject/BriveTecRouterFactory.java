/*
 * get() takes no inputs and forwards to the static provideRouter, which calls
 * module.provideBriveTecRouter and passes the result through Preconditions.f; the module is the
 * only state kept.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.commonui.components.ui.brands.router.BriveTecRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BriveTecRouter from the module with no dependencies.
 */
public final class BriveTecRouterFactory implements Factory<BriveTecRouter> {
    private final BriveTecModule module;

    public BriveTecRouterFactory(BriveTecModule module) {
        this.module = module;
    }

    public static BriveTecRouterFactory create(BriveTecModule module) {
        return new BriveTecRouterFactory(module);
    }

    public static BriveTecRouter provideRouter(BriveTecModule module) {
        // Whether each call yields a new router is decided by the module, not here.
        return Preconditions.f(module.provideBriveTecRouter());
    }

    @Override
    public BriveTecRouter get() {
        return provideRouter(module);
    }
}
