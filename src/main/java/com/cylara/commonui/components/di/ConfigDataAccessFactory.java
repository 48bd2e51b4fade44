/*
 * Dagger factory for EnvConfig: get and the static provideConfigDataAccess both go to
 * AppModule.provideConfigDataAccess, which returns EnvConfig.getInstance(), and pass the result
 * through Preconditions.f.
 */
package com.cylara.commonui.components.di;

import app.config2.EnvConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigDataAccessFactory implements Factory<EnvConfig> {
    private final AppModule module;

    public ConfigDataAccessFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public EnvConfig get() {
        return provideConfigDataAccess(module);
    }

    public static ConfigDataAccessFactory create(AppModule module) {
        return new ConfigDataAccessFactory(module);
    }

    public static EnvConfig provideConfigDataAccess(AppModule instance) {
        return Preconditions.f(instance.provideConfigDataAccess());
    }
}
