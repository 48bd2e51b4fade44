/*
 * Supplies AboutInteractor by calling provideInteractor on the AboutModule instance it holds, and
 * rejects a null result with Dagger's not-null check.
 */
package com.cylara.nbctvapp.ui.about.di;

import com.cylara.nbctvapp.ui.about.interactor.AboutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<AboutInteractor> {
    private final AboutModule module;


    public InteractorFactory(AboutModule module) {
        this.module = module;
    }

    public static InteractorFactory create(AboutModule module) {
        return new InteractorFactory(module);
    }

    @Override
    public AboutInteractor get() {
            return provideInteractor(module);
    }

    public static AboutInteractor provideInteractor(AboutModule module) {
        // A module instance is needed here because provideInteractor is not static.
        return Preconditions.checkNotNullFromProvides(module.provideInteractor());
    }

}
