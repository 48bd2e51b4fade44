/*
 * Creates JsonConfigStore instances from two providers. The constructor and create() only store
 * the StringResolver and Gson providers. get() resolves both and calls the store's constructor
 * through proxyNewInstance, so every call returns a new store.
 */
package app.storage.json;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.manager.StringResolver;

public final class JsonConfigStoreFactory implements Factory<JsonConfigStore> {
    private final Provider<StringResolver> storeProvider;

    private final Provider<Gson> gsonProvider;

    public JsonConfigStoreFactory(Provider<StringResolver> storeProvider,
                                  Provider<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JsonConfigStoreFactory create(Provider<StringResolver> storeProvider,
                                                Provider<Gson> gsonProvider) {
        return new JsonConfigStoreFactory(storeProvider, gsonProvider);
    }

    /**
     * Unlike the module factories, this calls the constructor directly and does no null check on
     * the result, which a constructor cannot return anyway.
     */
    public static JsonConfigStore proxyNewInstance(StringResolver store, Gson gson) {
        return new JsonConfigStore(store, gson);
    }

    @Override
    public JsonConfigStore get() {
        // Both providers are queried on each call, so stores share a resolver or Gson only if
        // those providers return the same instance.
        return proxyNewInstance(storeProvider.get(), gsonProvider.get());
    }
}
