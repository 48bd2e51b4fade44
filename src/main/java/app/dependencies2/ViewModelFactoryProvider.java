package app.dependencies2;

import activity.Dependencies;
import inject.Factory2;
import provision.Provider2;

/**
 * Factory that builds a DependencyRegistry from the injected map of provider entries keyed by
 * class; each get() asks the provider for the map afresh and wraps it in a new registry.
 */
public final class ViewModelFactoryProvider implements Factory2<DependencyRegistry> {
    private final Provider2<java.util.Map<Class<? extends Dependencies>, Provider2<Dependencies>>> provider;

    public ViewModelFactoryProvider(Provider2<java.util.Map<Class<? extends Dependencies>, Provider2<Dependencies>>> provider) {
        this.provider = provider;
    }

    @Override
    public DependencyRegistry get() {
        return createFactory(provider.get());
    }

    public static ViewModelFactoryProvider create(
            Provider2<java.util.Map<Class<? extends Dependencies>,
            Provider2<Dependencies>>> provider) {
        return new ViewModelFactoryProvider(provider);
    }

    /**
     * Static entry point so callers can build the registry from a map directly, without a provider
     * wrapper.
     */
    public static DependencyRegistry createFactory(
            java.util.Map<Class<? extends Dependencies>,Provider2<Dependencies>> viewModels) {
        return new DependencyRegistry(viewModels);
    }
}
