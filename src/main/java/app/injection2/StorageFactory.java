package app.injection2;

import android.app.Application;

import app.analytics4.EventLogger;
import app.factory.DaggerProviders;
import app.factory.Factory2;
import app.provider.Provider2;

/**
 * Dagger factory for providing an instance of the {@link EventLogger}.
 */
public final class StorageFactory implements Factory2<EventLogger> {
    /**
     * Resolved on each get(), so the logger uses whatever Application the provider returns then.
     */
    private final Provider2<Application> applicationProvider;

    public StorageFactory(Provider2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static StorageFactory create(Provider2<Application> applicationProvider) {
        return new StorageFactory(applicationProvider);
    }

    public static EventLogger provideStorage(Application application) {
        // CoreModule.provideStorage is static, so no module instance is needed; a null result is
        // rejected here.
        return DaggerProviders.requireNonNull(CoreModule.provideStorage(application));
    }

    @Override
    public EventLogger get() {
        return provideStorage(applicationProvider.get());
    }
}
