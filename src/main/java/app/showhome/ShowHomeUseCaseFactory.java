/*
 * Builds the ShowHomeInteractor from four dependencies: a ContentRepository, the
 * ShowHomeAnalyticsManager, a Toggleable and a Schedulers, all passed to the module's
 * provideShowHomeInteractor. Each get() resolves all four providers and forwards them by position.
 * A null result from the module throws a NullPointerException. The analytics manager input has the
 * type that ShowHomeRepositoryFactory produces, so the interactor sits at the end of that chain.
 */
package app.showhome;

import app.auth.Toggleable;
import app.content.ContentRepository;
import app.content.ShowHomeAnalyticsManager;
import app.content.ShowHomeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class ShowHomeUseCaseFactory implements Factory<ShowHomeInteractor> {
    private final ShowHomeModule module;

    private final Provider<ContentRepository> contentRepositoryProvider;

    /**
     * Its value is passed as the module's second argument, between the content repository and the
     * Toggleable.
     */
    private final Provider<ShowHomeAnalyticsManager> showHomeRepositoryProvider;

    private final Provider<Toggleable> toggleableRepositoryProvider;

    private final Provider<Schedulers> clientProvider;

    /**
     * The constructor only stores the providers and calls none of them, so creating every
     * dependency is deferred to get().
     */
    public ShowHomeUseCaseFactory(ShowHomeModule module,
            Provider<ContentRepository> contentRepositoryProvider,
            Provider<ShowHomeAnalyticsManager> showHomeRepositoryProvider,
            Provider<Toggleable> toggleableRepositoryProvider,
            Provider<Schedulers> clientProvider) {
        this.module = module;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.showHomeRepositoryProvider = showHomeRepositoryProvider;
        this.toggleableRepositoryProvider = toggleableRepositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static ShowHomeUseCaseFactory create(ShowHomeModule module,
            Provider<ContentRepository> contentRepositoryProvider,
            Provider<ShowHomeAnalyticsManager> showHomeRepositoryProvider,
            Provider<Toggleable> toggleableRepositoryProvider,
            Provider<Schedulers> clientProvider) {
        return new ShowHomeUseCaseFactory(module, contentRepositoryProvider, showHomeRepositoryProvider, toggleableRepositoryProvider, clientProvider);
    }

    public static ShowHomeInteractor provideShowHomeUseCase(ShowHomeModule instance,
            ContentRepository contentRepository, ShowHomeAnalyticsManager showHomeRepository, Toggleable toggleableRepository, Schedulers client) {
        return Preconditions.checkNotNullFromProvides(instance.provideShowHomeInteractor(contentRepository, showHomeRepository, toggleableRepository, client));
    }

    @Override
    public ShowHomeInteractor get() {
        // Every call resolves all four providers again, so the factory itself adds no scoping or
        // reuse.
        return provideShowHomeUseCase(module, contentRepositoryProvider.get(), showHomeRepositoryProvider.get(), toggleableRepositoryProvider.get(), clientProvider.get());
    }
}
