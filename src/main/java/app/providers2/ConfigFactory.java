/*
 * Returns an AuthRouter2 for each get by calling provideConfig on the held ProviderModule, which
 * creates a new AuthRouterImpl each time; the static provideConfig adds the non-null check and
 * lets callers bypass the factory.
 */
package app.providers2;

import auth2.AuthRouter2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Dagger factory for providing an instance of {@link AuthRouter2}.
 */
public final class ConfigFactory implements Factory<AuthRouter2> {
    private final ProviderModule module;

    public ConfigFactory(ProviderModule module) {
        this.module = module;
    }

    public static ConfigFactory create(ProviderModule module) {
        return new ConfigFactory(module);
    }

    public static AuthRouter2 provideConfig(ProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfig());
    }

    @Override
    public AuthRouter2 get() {
        return provideConfig(module);
    }
}
