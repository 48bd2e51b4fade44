/*
 * Supplies SearchInteractor to Dagger. get() fetches an AppDataSource and a SchedulerProvider from
 * its two providers, in that order, and passes them with the stored module to
 * provideSearchInteractor, which delegates to SearchModule.createSearchInteractor. Nothing is
 * cached, so every get() yields a new SearchInteractorImpl.
 */
package com.cylara.nbctvapp.ui.search.inject;

import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.data.AppDataSource;
import com.cylara.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<SearchInteractor> {
    private final SearchModule module;

    private final Provider<AppDataSource> appDataSourceProvider;

    /**
     * Despite its name, this field is a Provider that wraps a SchedulerProvider, not the
     * SchedulerProvider itself; get() unwraps it on each call.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public SearchInteractorFactory(SearchModule module,
            Provider<AppDataSource> appDataSourceProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.appDataSourceProvider = appDataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SearchInteractorFactory create(SearchModule module,
            Provider<AppDataSource> appDataSourceProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new SearchInteractorFactory(module, appDataSourceProvider, schedulerProvider);
    }

    public static SearchInteractor provideSearchInteractor(SearchModule module,
            AppDataSource appDataSource, SchedulerProvider schedulerProvider) {
        return Preconditions.f(module.createSearchInteractor(appDataSource, schedulerProvider));
    }

    @Override
    public SearchInteractor get() {
        // Both dependencies are fetched on every call, so any scoping of AppDataSource or
        // SchedulerProvider comes from the providers passed in, not from this class.
        return provideSearchInteractor(module, appDataSourceProvider.get(), schedulerProvider.get());
    }
}
