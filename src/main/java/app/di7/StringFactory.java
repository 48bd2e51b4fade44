package app.di7;

import app.config2.EnvConfig;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Provides the OneTrust app id string taken from EnvConfig.
 */
public final class StringFactory implements Factory2<String> {
  private final AppModule module;

  private final Provider2<EnvConfig> implProvider;

  public StringFactory(AppModule module, Provider2<EnvConfig> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, implProvider.get());
  }

  public static StringFactory create(AppModule module, Provider2<EnvConfig> implProvider) {
    return new StringFactory(module, implProvider);
  }

  public static String provideInstance(AppModule module, EnvConfig envConfig) {
    // If EnvConfig returns no id (null), injection fails here instead of passing null on.
    return DaggerProviders.checkNotNull(module.provideSettingsString(envConfig));
  }
}
