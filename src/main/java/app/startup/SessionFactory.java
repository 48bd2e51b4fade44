/*
 * Supplies a NbcAuthStartupInitializer that needs five dependencies: Application, EnvConfig,
 * AuthConfigManager, OkHttpClient and an auth manager. The constructor or create stores one
 * provider for each of them. get reads all five in that order and hands them to newInstance, whose
 * parameters follow the same order as the initializer constructor. Nothing is cached, so repeated
 * get calls produce separate initializers.
 */
package app.startup;

import android.app.Application;

import app.config2.EnvConfig;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the field name, configProvider supplies the OkHttpClient; each get builds a new
 * NbcAuthStartupInitializer.
 */
public final class SessionFactory implements Factory<NbcAuthStartupInitializer> {
  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, supplies the EnvConfig.
   */
  private final Provider<EnvConfig> repositoryProvider;

  private final Provider<AuthConfigManager> authProvider;

  private final Provider<OkHttpClient> configProvider;

  /**
   * Supplies the auth manager, which is a different type from the AuthConfigManager in
   * authProvider.
   */
  private final Provider<NBCAuthManager> authManagerProvider;

  public SessionFactory(Provider<Application> applicationProvider,
      Provider<EnvConfig> repositoryProvider, Provider<AuthConfigManager> authProvider,
      Provider<OkHttpClient> configProvider, Provider<NBCAuthManager> authManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static SessionFactory create(Provider<Application> applicationProvider,
      Provider<EnvConfig> repositoryProvider, Provider<AuthConfigManager> authProvider,
      Provider<OkHttpClient> configProvider, Provider<NBCAuthManager> authManagerProvider) {
    return new SessionFactory(applicationProvider, repositoryProvider, authProvider, configProvider, authManagerProvider);
  }

  public static NbcAuthStartupInitializer newInstance(Application application,
      EnvConfig envConfig, AuthConfigManager authConfigManager, OkHttpClient httpClient2,
      NBCAuthManager nBCAuthManager) {
    return new NbcAuthStartupInitializer(application, envConfig, authConfigManager, httpClient2, nBCAuthManager);
  }

  @Override
  public NbcAuthStartupInitializer get() {
    // Every provider is read again on each call, so whether initializers share dependencies
    // depends on what those providers return.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), authProvider.get(), configProvider.get(), authManagerProvider.get());
  }
}
