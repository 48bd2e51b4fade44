/*
 * Supplies a String by resolving EnvConfig from its provider and passing it to
 * AppModule.provideSettingsString, which returns one identifier field from that config.
 */
package app.di7;

import app.config2.EnvConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<EnvConfig> implProvider;

  public StringFactory(AppModule module, Provider<EnvConfig> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, implProvider.get());
  }

  public static StringFactory create(AppModule module, Provider<EnvConfig> implProvider) {
    return new StringFactory(module, implProvider);
  }

  public static String provideInstance(AppModule module, EnvConfig envConfig) {
    // If EnvConfig returns null for that field, checkNotNull throws NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNull(module.provideSettingsString(envConfig));
  }
}
