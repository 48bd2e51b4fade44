/*
 * Supplies AboutRouter. It needs no inputs, so a single shared factory is created lazily through a
 * nested holder class on first use.
 */
package com.cylara.nbctvapp.ui.about.di;

import com.cylara.nbctvapp.ui.about.router.AboutRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<AboutRouter> {

    /**
     * The JVM initializes this holder only when create first reads it, which makes the shared
     * instance lazy and thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final RouterFactory instance = new RouterFactory();
    }

    public static RouterFactory create() {
        return InstanceHolder.instance;
    }

    @Override
    public AboutRouter get() {
        return provideRouter();
    }

    public static AboutRouter provideRouter() {
        return Preconditions.checkNotNullFromProvides(AboutModule.provideRouter());
    }
}
