/*
 * Dagger factory for SchedulerProvider. Each get goes through AppModule.provideRxScheduler, which
 * constructs a new AppSchedulerProvider, so callers get separate instances unless a scope wraps
 * this factory.
 */
package com.cylara.commonui.components.di;

import com.cylara.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxSchedulerFactory implements Factory<SchedulerProvider> {
    private final AppModule module;

    public RxSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return provideRxScheduler(module);
    }

    public static RxSchedulerFactory create(AppModule module) {
        return new RxSchedulerFactory(module);
    }

    public static SchedulerProvider provideRxScheduler(AppModule instance) {
        return Preconditions.f(instance.provideRxScheduler());
    }
}
