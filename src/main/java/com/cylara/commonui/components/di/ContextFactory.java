/*
 * Dagger factory for Context. Its get pulls the Application from its provider, passes it to
 * AppModule.provideContext, which returns that same Application, and then runs the result through
 * Preconditions.f.
 */
package com.cylara.commonui.components.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }

    /**
     * Static creation entry for wiring the graph; it only stores the module and provider and
     * resolves nothing until get is called.
     */
    public static ContextFactory create(AppModule module,
                                        Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context provideContext(AppModule instance, Application application) {
        return Preconditions.f(instance.provideContext(application));
    }
}
