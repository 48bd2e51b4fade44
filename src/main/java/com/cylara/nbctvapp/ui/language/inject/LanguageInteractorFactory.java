/*
 * Supplies a LanguageInteractor on each get call by resolving the AppDataSource from its provider
 * and passing it to LanguageModule.provideLanguageInteractor, which wraps it in a
 * LanguageInteractorImpl. The static create method builds the factory, and the static proxy method
 * performs the module call.
 */
package com.cylara.nbctvapp.ui.language.inject;

import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.data.AppDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageInteractorFactory implements Factory<LanguageInteractor> {
    private final LanguageModule module;

    private final Provider<AppDataSource> dataProvider;

    public LanguageInteractorFactory(LanguageModule module, Provider<AppDataSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public LanguageInteractor get() {
        return proxyProvideLanguageInteractor(module, dataProvider.get());
    }

    public static LanguageInteractorFactory create(LanguageModule module, Provider<AppDataSource> dataProvider) {
        return new LanguageInteractorFactory(module, dataProvider);
    }

    public static LanguageInteractor proxyProvideLanguageInteractor(LanguageModule instance, AppDataSource appDataSource) {
        return Preconditions.f(instance.provideLanguageInteractor(appDataSource));
    }
}
