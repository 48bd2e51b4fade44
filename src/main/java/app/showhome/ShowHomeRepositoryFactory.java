package app.showhome;

import app.content.ShowHomeAnalyticsGateway;
import app.content.ShowHomeAnalyticsManager;

import iu.d_2;
import iu.h_2;
import threading.Schedulers;
import vv.a_2;

/**
 * Despite its name, this factory produces a ShowHomeAnalyticsManager, built from an analytics
 * gateway and a Schedulers instance.
 */
public final class ShowHomeRepositoryFactory implements d_2<ShowHomeAnalyticsManager> {
    private final ShowHomeModule module;

    private final a_2<ShowHomeAnalyticsGateway> datasourceProvider;

    private final a_2<Schedulers> clientProvider;

    public ShowHomeRepositoryFactory(ShowHomeModule module,
            a_2<ShowHomeAnalyticsGateway> datasourceProvider,
            a_2<Schedulers> clientProvider) {
        this.module = module;
        this.datasourceProvider = datasourceProvider;
        this.clientProvider = clientProvider;
    }

    public static ShowHomeRepositoryFactory create(ShowHomeModule module,
            a_2<ShowHomeAnalyticsGateway> datasourceProvider,
            a_2<Schedulers> clientProvider) {
        return new ShowHomeRepositoryFactory(module, datasourceProvider, clientProvider);
    }

    /**
     * Delegates to provideShowHomeAnalyticsManager. The method name and the return type both come
     * from here, not from the factory name.
     */
    public static ShowHomeAnalyticsManager provideShowHomeRepository(ShowHomeModule instance,
            ShowHomeAnalyticsGateway datasource, Schedulers client) {
        return h_2.f(instance.provideShowHomeAnalyticsManager(datasource, client));
    }

    @Override
    public ShowHomeAnalyticsManager get() {
        return provideShowHomeRepository(module, datasourceProvider.get(), clientProvider.get());
    }
}
