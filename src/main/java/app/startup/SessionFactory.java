package app.startup;

import android.app.Application;

import app.config2.EnvConfig;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import http.HttpClient2;

import factory.Factory2;
import provider.Provider2;

/**
 * Despite the field name, configProvider supplies the HttpClient2; each get builds a new
 * AuthStartupInitializer.
 */
public final class SessionFactory implements Factory2<AuthStartupInitializer> {
  private final Provider2<Application> applicationProvider;

  private final Provider2<EnvConfig> repositoryProvider;

  private final Provider2<AuthConfigManager> authProvider;

  private final Provider2<HttpClient2> configProvider;

  private final Provider2<NBCAuthManager> authManagerProvider;

  public SessionFactory(Provider2<Application> applicationProvider,
      Provider2<EnvConfig> repositoryProvider, Provider2<AuthConfigManager> authProvider,
      Provider2<HttpClient2> configProvider, Provider2<NBCAuthManager> authManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static SessionFactory create(Provider2<Application> applicationProvider,
      Provider2<EnvConfig> repositoryProvider, Provider2<AuthConfigManager> authProvider,
      Provider2<HttpClient2> configProvider, Provider2<NBCAuthManager> authManagerProvider) {
    return new SessionFactory(applicationProvider, repositoryProvider, authProvider, configProvider, authManagerProvider);
  }

  public static AuthStartupInitializer newInstance(Application application,
      EnvConfig envConfig, AuthConfigManager authConfigManager, HttpClient2 httpClient2,
      NBCAuthManager nBCAuthManager) {
    // The argument order here must match the constructor: application, config, auth config,
    // client, auth manager.
    return new AuthStartupInitializer(application, envConfig, authConfigManager, httpClient2, nBCAuthManager);
  }

  @Override
  public AuthStartupInitializer get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), authProvider.get(), configProvider.get(), authManagerProvider.get());
  }
}
