package app.language.di;

import app.restart.RestartHandler;
import iu.DaggerProviders;
import iu.Factory2;

/**
 * Needs no dependencies; each get creates a new restart handler through the module.
 */
public final class LanguageNavigatorFactory implements Factory2<RestartHandler> {
    private final LanguageModule module;

    public LanguageNavigatorFactory(LanguageModule module) {
        this.module = module;
    }

    public static LanguageNavigatorFactory create(LanguageModule module) {
        return new LanguageNavigatorFactory(module);
    }

    public static RestartHandler provideLanguageNavigator(LanguageModule module) {
        return DaggerProviders.checkNotNull(module.provideLanguageNavigator());
    }

    @Override
    public RestartHandler get() {
        return provideLanguageNavigator(module);
    }
}
