/*
 * Dagger factory for ViewAllRepository. The factory object itself is a lazily built singleton,
 * while each get call returns a fresh repository.
 */
package app.favorites;

import dagger.internal.Factory;

/**
 * ModelSupplier.
 */
public final class ModelSupplier implements Factory<ViewAllRepository>
{
    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * then creates the instance once, even under concurrent first calls.
     */
    private static final class Holder
    {
        private static final ModelSupplier INSTANCE = new ModelSupplier();
    }

    /**
     * getInstance of ModelSupplier.
     *
     * @return ModelSupplier.
     */
    public static ModelSupplier getInstance()
    {
        return Holder.INSTANCE;
    }

    /**
     * newInstance of ViewAllRepository.
     *
     * @return ViewAllRepository.
     */
    public static ViewAllRepository newInstance()
    {
        return new ViewAllRepository();
    }

    /**
     * get.
     *
     * {@inheritDoc}
     *
     * @return ViewAllRepository.
     */
    @Override
    public ViewAllRepository get()
    {
        return newInstance();
    }
}
