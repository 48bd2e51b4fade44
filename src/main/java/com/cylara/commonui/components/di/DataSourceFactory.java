/*
 * Dagger factory that exposes a DefaultDataRepository as AppDataSource. Its get resolves the
 * repository and routes it through AppModule.bindDataSource, which returns the argument itself, so
 * consumers of AppDataSource receive the exact object the repository provider produced.
 */
package com.cylara.commonui.components.di;

import com.cylara.data.AppDataSource;
import com.cylara.data.DefaultDataRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<AppDataSource> {
    private final AppModule module;

    private final Provider<DefaultDataRepository> dataSourceImplProvider;

    public DataSourceFactory(AppModule module,
                             Provider<DefaultDataRepository> dataSourceImplProvider) {

        this.module = module;
        this.dataSourceImplProvider = dataSourceImplProvider;
    }

    @Override
    public AppDataSource get() {
        return provideDataSource(module, dataSourceImplProvider.get());
    }

    public static DataSourceFactory create(AppModule module,
                                           Provider<DefaultDataRepository> dataSourceImplProvider) {
        return new DataSourceFactory(module, dataSourceImplProvider);
    }

    /**
     * The module call is an identity upcast; any sharing or scoping of the repository comes from
     * dataSourceImplProvider, not from this method.
     */
    public static AppDataSource provideDataSource(AppModule instance,
                                                            DefaultDataRepository dataSourceImpl) {
        return Preconditions.f(instance.bindDataSource(dataSourceImpl));
    }
}
