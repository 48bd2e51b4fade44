/*
 * Dagger factory for the RestartHandler that LanguageModule builds in provideLanguageNavigator; it
 * takes no inputs, and each get() creates a new handler.
 */
package app.language.di;

import app.restart.RestartHandler;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LanguageNavigatorFactory implements Factory<RestartHandler> {
    private final LanguageModule module;

    public LanguageNavigatorFactory(LanguageModule module) {
        this.module = module;
    }

    public static LanguageNavigatorFactory create(LanguageModule module) {
        return new LanguageNavigatorFactory(module);
    }

    public static RestartHandler provideLanguageNavigator(LanguageModule module) {
        // A null from the module would raise NullPointerException through checkNotNull.
        return Preconditions.checkNotNull(module.provideLanguageNavigator());
    }

    @Override
    public RestartHandler get() {
        return provideLanguageNavigator(module);
    }
}
