/*
 * Dagger factory that builds a new UserPrefsStore on each get call, taking SharedPreferences from
 * the injected provider at that moment rather than when the factory is constructed.
 */
package app.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class UserPrefsStoreFactory
    implements Factory<UserPrefsStore> {
    private final javax.inject.Provider<SharedPreferences> provider;

    public UserPrefsStoreFactory(javax.inject.Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    /**
     * @see #newInstance(SharedPreferences)
     */
    public static UserPrefsStoreFactory create(javax.inject.Provider<SharedPreferences> provider) {
        return new UserPrefsStoreFactory(provider);
    }

    /**
     * Proxies {@link UserPrefsStore#UserPrefsStore(SharedPreferences)}.
     */
    public static UserPrefsStore newInstance(SharedPreferences preferences) {
        return new UserPrefsStore(preferences);
    }

    @Override
    public UserPrefsStore get() {
        // The provider is asked again on every get, so each store wraps whatever preferences
        // instance the provider returns then.
        return newInstance(provider.get());
    }
}
