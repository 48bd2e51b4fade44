package app.storage.json;

import com.google.gson.Gson;

import inject.Factory2;
import provider.Provider2;
import app.core.manager.StringResolver;

/**
 * Builds a new JsonConfigStore on every get(), with no caching, so each call gives a separate
 * instance.
 */
public final class JsonConfigStoreFactory implements Factory2<JsonConfigStore> {
    private final Provider2<StringResolver> storeProvider;

    private final Provider2<Gson> gsonProvider;

    public JsonConfigStoreFactory(Provider2<StringResolver> storeProvider,
                                  Provider2<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JsonConfigStoreFactory create(Provider2<StringResolver> storeProvider,
                                                Provider2<Gson> gsonProvider) {
        return new JsonConfigStoreFactory(storeProvider, gsonProvider);
    }

    /**
     * Static entry point so callers with the dependencies already in hand can build the store
     * without a factory.
     */
    public static JsonConfigStore proxyNewInstance(StringResolver store, Gson gson) {
        return new JsonConfigStore(store, gson);
    }

    @Override
    public JsonConfigStore get() {
        // Both providers are asked on each call, so any scoping of the resolver or Gson comes from
        // those providers.
        return proxyNewInstance(storeProvider.get(), gsonProvider.get());
    }
}
