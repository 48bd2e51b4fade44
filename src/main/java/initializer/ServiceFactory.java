/*
 * Dagger factory for RxErrorHandlerInitializer, which takes no dependencies. One factory instance
 * is created lazily by the holder class when getInstance is first called, and each get builds a
 * new initializer.
 */
package initializer;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<RxErrorHandlerInitializer> {

    private static final class Holder {
        private static final ServiceFactory instance = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return Holder.instance;
    }

    public static RxErrorHandlerInitializer newInstance() {
        return new RxErrorHandlerInitializer();
    }



    @Override
    public RxErrorHandlerInitializer get() {
        return newInstance();
    }
}
