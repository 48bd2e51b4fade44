/*
 * Singleton factory, created lazily through a holder class, that returns a new
 * JsonApiAppInitializer from every get.
 */
package app.home;

import dagger.internal.Factory;

public final class HomeStateFactory implements Factory<JsonApiAppInitializer> {

    public static HomeStateFactory getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM loads this class on the first getInstance call and runs its initializer once.
     */
    private static final class InstanceHolder {

        private static final HomeStateFactory instance = new HomeStateFactory();
    }

    @Override
    public JsonApiAppInitializer get() {
        return createState();
    }

    public static JsonApiAppInitializer createState() {
        return new JsonApiAppInitializer();
    }
}
