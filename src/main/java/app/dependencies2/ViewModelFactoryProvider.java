/*
 * Dagger factory that builds a DependencyRegistry from a map of Dependencies classes to their
 * providers. Each get reads the map from the injected provider and wraps it in a new registry, so
 * nothing is cached here. create and createFactory are the static ways to build the factory or the
 * registry directly.
 */
package app.dependencies2;

import activity.Dependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<DependencyRegistry> {
    /**
     * The map is resolved at each get, not at construction, so it reflects whatever the provider
     * returns at that moment.
     */
    private final Provider<java.util.Map<Class<? extends Dependencies>, Provider<Dependencies>>> provider;

    public ViewModelFactoryProvider(Provider<java.util.Map<Class<? extends Dependencies>, Provider<Dependencies>>> provider) {
        this.provider = provider;
    }

    @Override
    public DependencyRegistry get() {
        return createFactory(provider.get());
    }

    public static ViewModelFactoryProvider create(
            Provider<java.util.Map<Class<? extends Dependencies>,
            Provider<Dependencies>>> provider) {
        return new ViewModelFactoryProvider(provider);
    }

    public static DependencyRegistry createFactory(
            java.util.Map<Class<? extends Dependencies>,Provider<Dependencies>> viewModels) {
        return new DependencyRegistry(viewModels);
    }
}
