/*
 * Returns a StubContract on each get by calling provideRemoteSource on the held ProviderModule,
 * which creates a new StubContractImpl every time; the static provideRemoteSource adds the
 * non-null check and lets callers skip the factory.
 */
package app.providers2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.stub.StubContract;

/**
 * Dagger factory for providing an instance of {@link StubContract}.
 */
public final class RemoteSourceFactory implements Factory<StubContract> {
    private final ProviderModule module;

    public RemoteSourceFactory(ProviderModule module) {
        this.module = module;
    }

    public static RemoteSourceFactory create(ProviderModule module) {
        return new RemoteSourceFactory(module);
    }

    public static StubContract provideRemoteSource(ProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteSource());
    }

    @Override
    public StubContract get() {
        return provideRemoteSource(module);
    }
}
