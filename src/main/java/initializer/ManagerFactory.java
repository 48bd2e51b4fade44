/*
 * Dagger factory for SslProviderInitializer, which takes no dependencies. The holder class creates
 * one shared factory lazily on the first getInstance call, while every get still returns a new
 * initializer.
 */
package initializer;

import dagger.internal.Factory;

public final class ManagerFactory implements Factory<SslProviderInitializer> {

    private static final class Holder {
        private static final ManagerFactory instance = new ManagerFactory();
    }

    public static ManagerFactory getInstance() {
        return Holder.instance;
    }

    public static SslProviderInitializer newInstance() {
        return new SslProviderInitializer();
    }

    @Override
    public SslProviderInitializer get() {
        return newInstance();
    }
}
