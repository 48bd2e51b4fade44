/*
 * Builds an InitializationRunner from the set of Initializer instances supplied by the injected
 * provider, for Dagger to call whenever the runner is requested.
 */
package app.auth.guard;

import java.util.Set;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListenerSetFactory implements Factory<InitializationRunner> {
    private final Provider<Set<Initializer>> provider;

    public ListenerSetFactory(Provider<Set<Initializer>> provider) {
        this.provider = provider;
    }

    public static ListenerSetFactory create(Provider<Set<Initializer>> provider) {
        return new ListenerSetFactory(provider);
    }

    public static InitializationRunner provide(Set<Initializer> myIndexedListenerList) {
        return new InitializationRunner(myIndexedListenerList);
    }

    @Override
    public InitializationRunner get() {
        // Each call reads the set afresh and constructs a new runner, so nothing is cached in this
        // factory.
        return provide(provider.get());
    }
}
