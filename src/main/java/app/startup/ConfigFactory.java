/*
 * Wires four providers into a LaunchDarklyStartupInitializer. Each get reads the Application, the
 * OkHttpClient, the EnvConfig and the AuthConfigManager in that order and passes them to
 * newInstance, which calls the constructor. No instance is kept, so each get reads every provider
 * again and builds a new initializer.
 */
package app.startup;

import android.app.Application;

import app.config2.EnvConfig;
import com.cylara.authentication.managers.AuthConfigManager;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the field name, configProvider supplies the OkHttpClient and repositoryProvider supplies
 * the EnvConfig.
 */
public final class ConfigFactory implements Factory<LaunchDarklyStartupInitializer> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> configProvider;

  private final Provider<EnvConfig> repositoryProvider;

  private final Provider<AuthConfigManager> authProvider;

  public ConfigFactory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> configProvider, Provider<EnvConfig> repositoryProvider,
      Provider<AuthConfigManager> authProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  public static ConfigFactory create(Provider<Application> applicationProvider,
      Provider<OkHttpClient> configProvider, Provider<EnvConfig> repositoryProvider,
      Provider<AuthConfigManager> authProvider) {
    return new ConfigFactory(applicationProvider, configProvider, repositoryProvider, authProvider);
  }

  /**
   * Static entry point for callers that already hold all four values; its parameter order is the
   * same as the order used in get.
   */
  public static LaunchDarklyStartupInitializer newInstance(Application application,
      OkHttpClient httpClient2, EnvConfig envConfig, AuthConfigManager authConfigManager) {
    return new LaunchDarklyStartupInitializer(application, httpClient2, envConfig, authConfigManager);
  }

  @Override
  public LaunchDarklyStartupInitializer get() {
    // Every provider is queried on each call, even when an initializer was built before.
    return newInstance(applicationProvider.get(), configProvider.get(), repositoryProvider.get(), authProvider.get());
  }
}
