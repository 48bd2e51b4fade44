/*
 * Dagger factory for Resources: get resolves a Context and returns its getResources() through
 * AppModule.provideResources. With the Application context from ContextFactory, these are the
 * application's Resources, which ConfigFactory reads its strings from.
 */
package com.cylara.commonui.components.di;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Resources get() {
        return provideResources(module, contextProvider.get());
    }

    public static Resources provideResources(AppModule instance,
                                                       Context context) {
        return Preconditions.f(instance.provideResources(context));
    }
}
