/*
 * Dagger factory for AppConfigData. Each get resolves Resources from its provider and hands them
 * to AppModule.provideConfig, which constructs a new AppConfigData per call, re-reading the
 * resource strings and the timeout values each time.
 */
package com.cylara.commonui.components.di;

import android.content.res.Resources;

import com.cylara.config.AppConfigData;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfigData> {
    private final AppModule module;

    private final Provider<Resources> resourcesProvider;

    public ConfigFactory(AppModule module, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public AppConfigData get() {
        return provideConfig(module, resourcesProvider.get());
    }

    public static AppConfigData provideConfig(AppModule instance, Resources resources) {
        return Preconditions.f(instance.provideConfig(resources));
    }
}
