/*
 * Dagger factory for DeviceType: get and provideUtils both return DeviceType.getInstance() through
 * AppModule.provideUtils, so the provided object is whatever that static accessor holds.
 */
package com.cylara.commonui.components.di;

import app.config5.DeviceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<DeviceType> {
    private final AppModule module;

    public UtilsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DeviceType get() {
        return provideUtils(module);
    }

    public static UtilsFactory create(AppModule module) {
        return new UtilsFactory(module);
    }

    public static DeviceType provideUtils(AppModule instance) {
        return Preconditions.f(instance.provideUtils());
    }
}
