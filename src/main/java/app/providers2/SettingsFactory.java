/*
 * Returns a MyProfileEventsSubject on each get by calling provideSettings on the held
 * ProviderModule, which creates a new instance every call, so separate gets never share one; the
 * static provideSettings adds the non-null check.
 */
package app.providers2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.profile2.MyProfileEventsSubject;

/**
 * Dagger factory for providing an instance of {@link MyProfileEventsSubject}.
 */
public final class SettingsFactory implements Factory<MyProfileEventsSubject> {
    private final ProviderModule module;

    public SettingsFactory(ProviderModule module) {
        this.module = module;
    }

    public static SettingsFactory create(ProviderModule module) {
        return new SettingsFactory(module);
    }

    public static MyProfileEventsSubject provideSettings(ProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettings());
    }

    @Override
    public MyProfileEventsSubject get() {
        return provideSettings(module);
    }
}
