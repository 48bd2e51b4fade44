/*
 * Dagger factory that supplies Schedulers by calling createSchedulers on the given
 * SchedulersFactory each time get runs. checkNotNull makes a null result fail right there instead
 * of reaching the place where it is injected.
 */
package app.dependencies2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;

public final class ClientProvider implements Factory<Schedulers> {
    private final SchedulersFactory source;

    public ClientProvider(SchedulersFactory source) {
        this.source = source;
    }

    @Override
    public Schedulers get() {
        return createClient(source);
    }

    public static ClientProvider create(SchedulersFactory openProvider) {
        return new ClientProvider(openProvider);
    }

    public static Schedulers createClient(SchedulersFactory openProvider) {
        return Preconditions.checkNotNull(openProvider.createSchedulers());
    }
}
