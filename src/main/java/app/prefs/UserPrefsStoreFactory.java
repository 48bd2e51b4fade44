package app.prefs;

import android.content.SharedPreferences;

import iu.d_2;

/**
 * Builds a UserPrefsStore from a provider of SharedPreferences. No instance is cached.
 */
public final class UserPrefsStoreFactory
    implements d_2<UserPrefsStore> {
    private final vv.a_2<SharedPreferences> provider;

    public UserPrefsStoreFactory(vv.a_2<SharedPreferences> provider) {
        this.provider = provider;
    }

    /**
     * @see #newInstance(SharedPreferences)
     */
    public static UserPrefsStoreFactory create(vv.a_2<SharedPreferences> provider) {
        // Equivalent to calling the constructor. It exists alongside newInstance.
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
        // Asks the provider each time, so every call returns a new UserPrefsStore.
        return newInstance(provider.get());
    }
}
