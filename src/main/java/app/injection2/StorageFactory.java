/*
 * Creates an EventLogger for each get from the Application supplied by the provider, via the
 * static CoreModule.provideStorage, and throws NullPointerException if that yields null.
 */
package app.injection2;

import android.app.Application;

import app.analytics4.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for providing an instance of the {@link EventLogger}.
 */
public final class StorageFactory implements Factory<EventLogger> {
    private final Provider<Application> applicationProvider;

    public StorageFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static StorageFactory create(Provider<Application> applicationProvider) {
        return new StorageFactory(applicationProvider);
    }

    public static EventLogger provideStorage(Application application) {
        return Preconditions.checkNotNullFromProvides(CoreModule.provideStorage(application));
    }

    @Override
    public EventLogger get() {
        // The Application is fetched anew on each call rather than captured at construction, so
        // the provider decides which instance is used.
        return provideStorage(applicationProvider.get());
    }
}
