package app.showhome;

import app.auth.Toggleable;
import app.content.ContentRepository;
import app.content.ShowHomeAnalyticsManager;
import app.content.ShowHomeInteractor;

import iu.d_2;
import iu.h_2;
import threading.Schedulers;
import vv.a_2;

/**
 * Produces the ShowHomeInteractor. Its analytics manager comes from its own provider, which
 * ShowHomeRepositoryFactory can supply.
 */
public final class ShowHomeUseCaseFactory implements d_2<ShowHomeInteractor> {
    private final ShowHomeModule module;

    private final a_2<ContentRepository> contentRepositoryProvider;

    private final a_2<ShowHomeAnalyticsManager> showHomeRepositoryProvider;

    /**
     * The Toggleable dependency is passed to the module unchanged. This factory does not read it.
     */
    private final a_2<Toggleable> toggleableRepositoryProvider;

    private final a_2<Schedulers> clientProvider;

    public ShowHomeUseCaseFactory(ShowHomeModule module,
            a_2<ContentRepository> contentRepositoryProvider,
            a_2<ShowHomeAnalyticsManager> showHomeRepositoryProvider,
            a_2<Toggleable> toggleableRepositoryProvider,
            a_2<Schedulers> clientProvider) {
        this.module = module;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.showHomeRepositoryProvider = showHomeRepositoryProvider;
        this.toggleableRepositoryProvider = toggleableRepositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static ShowHomeUseCaseFactory create(ShowHomeModule module,
            a_2<ContentRepository> contentRepositoryProvider,
            a_2<ShowHomeAnalyticsManager> showHomeRepositoryProvider,
            a_2<Toggleable> toggleableRepositoryProvider,
            a_2<Schedulers> clientProvider) {
        return new ShowHomeUseCaseFactory(module, contentRepositoryProvider, showHomeRepositoryProvider, toggleableRepositoryProvider, clientProvider);
    }

    /**
     * Argument order mirrors provideShowHomeInteractor: content repository, analytics manager,
     * toggleable, schedulers. Keep the order aligned when adding inputs.
     */
    public static ShowHomeInteractor provideShowHomeUseCase(ShowHomeModule instance,
            ContentRepository contentRepository, ShowHomeAnalyticsManager showHomeRepository, Toggleable toggleableRepository, Schedulers client) {
        return h_2.f(instance.provideShowHomeInteractor(contentRepository, showHomeRepository, toggleableRepository, client));
    }

    @Override
    public ShowHomeInteractor get() {
        // Each provider is resolved once per get(), in declaration order.
        return provideShowHomeUseCase(module, contentRepositoryProvider.get(), showHomeRepositoryProvider.get(), toggleableRepositoryProvider.get(), clientProvider.get());
    }
}
