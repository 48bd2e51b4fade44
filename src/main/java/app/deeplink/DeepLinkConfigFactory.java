package app.deeplink;

import dagger.internal.Factory;

/**
 * Factory that hands out a fresh BranchDeepLinkAppInitializer on every get(); the factory itself
 * is a lazily built singleton.
 */
public final class DeepLinkConfigFactory implements Factory<BranchDeepLinkAppInitializer> {

    public static DeepLinkConfigFactory getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on first getInstance() call, with class-loading
     * guaranteeing one thread-safe construction.
     */
    private static final class InstanceHolder {

        private static final DeepLinkConfigFactory instance = new DeepLinkConfigFactory();
    }

    @Override
    public BranchDeepLinkAppInitializer get() {
        return createConfig();
    }

    public static BranchDeepLinkAppInitializer createConfig() {
        return new BranchDeepLinkAppInitializer();
    }
}
