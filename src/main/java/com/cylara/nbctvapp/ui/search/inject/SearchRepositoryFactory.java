/*
 * Supplies AlgoliaSearchRepository to Dagger. On each get() it fetches a Context from its provider
 * and passes it, with the stored module, to provideSearchRepository, which delegates to
 * SearchModule.createSearchRepository, so each call yields a new repository.
 */
package com.cylara.nbctvapp.ui.search.inject;

import android.content.Context;

import com.cylara.logic.dataaccess.repository.AlgoliaSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<AlgoliaSearchRepository> {
    private final SearchModule module;

    private final Provider<Context> contextProvider;

    public SearchRepositoryFactory(SearchModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SearchRepositoryFactory create(SearchModule module,
            Provider<Context> contextProvider) {
        return new SearchRepositoryFactory(module, contextProvider);
    }

    public static AlgoliaSearchRepository provideSearchRepository(SearchModule module,
            Context context) {
        return Preconditions.f(module.createSearchRepository(context));
    }

    @Override
    public AlgoliaSearchRepository get() {
        // The Context is fetched on every call, so the repository receives whatever Context the
        // provider returns at that moment.
        return provideSearchRepository(module, contextProvider.get());
    }
}
