package app.startup;

import android.app.Application;

import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;

import factory.Factory2;
import provider.Provider2;

/**
 * Builds a new CloudPathStartupInitializer on every get; providers are resolved in constructor
 * argument order.
 */
public final class CloudPathConfigFactory implements Factory2<CloudPathStartupInitializer> {
  private final Provider2<CloudPathManager> cloudPathProvider;

  private final Provider2<NBCAuthManager> authManagerProvider;

  private final Provider2<AuthConfigManager> authProvider;

  private final Provider2<Application> applicationProvider;

  public CloudPathConfigFactory(Provider2<CloudPathManager> cloudPathProvider,
      Provider2<NBCAuthManager> authManagerProvider, Provider2<AuthConfigManager> authProvider,
      Provider2<Application> applicationProvider) {
    this.cloudPathProvider = cloudPathProvider;
    this.authManagerProvider = authManagerProvider;
    this.authProvider = authProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CloudPathConfigFactory create(Provider2<CloudPathManager> cloudPathProvider,
      Provider2<NBCAuthManager> authManagerProvider, Provider2<AuthConfigManager> authProvider,
      Provider2<Application> applicationProvider) {
    return new CloudPathConfigFactory(cloudPathProvider, authManagerProvider, authProvider, applicationProvider);
  }

  /**
   * The argument order here must match the constructor of CloudPathStartupInitializer.
   */
  public static CloudPathStartupInitializer newInstance(CloudPathManager cloudPathManager,
      NBCAuthManager nBCAuthManager, AuthConfigManager authConfigManager, Application application) {
    return new CloudPathStartupInitializer(cloudPathManager, nBCAuthManager, authConfigManager, application);
  }

  @Override
  public CloudPathStartupInitializer get() {
    return newInstance(cloudPathProvider.get(), authManagerProvider.get(), authProvider.get(), applicationProvider.get());
  }
}
