/*
 * Each get() call resolves three providers and passes their values to the static
 * provideInteractor. That method delegates to module.createBriveTecInteractor and routes the
 * result through Preconditions.f. The factory keeps no state beyond the module and the providers
 * it was built with. Each call therefore uses whatever those providers return at that time.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor;
import com.cylara.data.AppDataSource;
import com.cylara.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BriveTecInteractor from the data source, schedulers and app id via the module.
 */
public final class BriveTecInteractorFactory implements Factory<BriveTecInteractor> {
    private final BriveTecModule module;

    private final Provider<AppDataSource> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<String> appIdProvider;

    public BriveTecInteractorFactory(BriveTecModule module, Provider<AppDataSource> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<String> appIdProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.appIdProvider = appIdProvider;
    }

    public static BriveTecInteractorFactory create(BriveTecModule module, Provider<AppDataSource> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<String> appIdProvider) {
        return new BriveTecInteractorFactory(module, dataManagerProvider, schedulerProvider, appIdProvider);
    }

    /**
     * Needs no Provider: a caller that already holds a data source, scheduler provider and app id
     * can pass them straight in, and the parameter order matches createBriveTecInteractor.
     */
    public static BriveTecInteractor provideInteractor(BriveTecModule module, AppDataSource dataManager, SchedulerProvider schedulerProvider, String appId) {
        return Preconditions.f(module.createBriveTecInteractor(dataManager, schedulerProvider, appId));
    }

    @Override
    public BriveTecInteractor get() {
        return provideInteractor(module, dataManagerProvider.get(), schedulerProvider.get(), appIdProvider.get());
    }
}
