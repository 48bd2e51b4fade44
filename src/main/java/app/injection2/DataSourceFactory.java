/*
 * Produces a FeatureContract on each get by calling the held CoreModule's instance method
 * provideDataSource and null-checking the result; create and the static provideDataSource let
 * callers either keep the factory or call the module directly.
 */
package app.injection2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.feature.FeatureContract;

/**
 * Dagger factory for providing an instance of {@link FeatureContract}.
 */
public final class DataSourceFactory implements Factory<FeatureContract> {
    private final CoreModule module;

    public DataSourceFactory(CoreModule module) {
        this.module = module;
    }

    public static DataSourceFactory create(CoreModule module) {
        return new DataSourceFactory(module);
    }

    public static FeatureContract provideDataSource(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataSource());
    }

    @Override
    public FeatureContract get() {
        return provideDataSource(module);
    }
}
