/*
 * Supplies EnvConfig from AppModule.provideSettings, which returns EnvConfig.getInstance();
 * several other factories here take this type through a provider, and a null throws
 * NullPointerException.
 */
package app.di7;

import app.config2.EnvConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory<EnvConfig> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnvConfig get() {
    return provideInstance(module);
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  public static EnvConfig provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideSettings());
  }
}
