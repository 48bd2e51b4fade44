/*
 * Provides the FAQ router through Dagger's Factory interface by delegating each get() to the held
 * module, which builds a new FAQContactUsRouterImpl on every call.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.inject;

import com.cylara.nbctvapp.ui.faq_contactUs.router.FAQContactUsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FAQRouterFactory implements Factory<FAQContactUsRouter> {
    private final FAQContactUsModule module;

    public FAQRouterFactory(FAQContactUsModule module) {
        this.module = module;
    }

    public static FAQRouterFactory create(FAQContactUsModule module) {
        return new FAQRouterFactory(module);
    }

    @Override
    public FAQContactUsRouter get() {
        return proxyProvideFaqRouter(module);
    }

    /**
     * This static form takes the module directly and returns its router after passing it through
     * Preconditions.f.
     */
    public static FAQContactUsRouter proxyProvideFaqRouter(FAQContactUsModule instance) {
        return Preconditions.f(instance.provideFaqRouter());
    }
}
