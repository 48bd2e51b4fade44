/*
 * Provides the FAQ interactor through Dagger's Factory interface by delegating each get() to the
 * held module, which builds a new FAQContactUsInteractorImpl on every call.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.inject;

import com.cylara.nbctvapp.ui.faq_contactUs.interactor.FAQContactUsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FAQInteractorFactory implements Factory<FAQContactUsInteractor> {
    private final FAQContactUsModule module;

    public FAQInteractorFactory(FAQContactUsModule module) {
        this.module = module;
    }

    public static FAQInteractorFactory create(FAQContactUsModule module) {
        return new FAQInteractorFactory(module);
    }

    @Override
    public FAQContactUsInteractor get() {
        return proxyProvideFaqInteractor(module);
    }

    /**
     * This static form lets a caller supply the module directly. The module's result passes
     * through Preconditions.f before it is returned.
     */
    public static FAQContactUsInteractor proxyProvideFaqInteractor(FAQContactUsModule instance) {
        return Preconditions.f(instance.provideFaqInteractor());
    }
}
