/*
 * Supplies CloudPathStartupInitializer objects through Dagger's Factory interface. The constructor
 * or create captures four providers, and each get reads the CloudPathManager, the auth manager,
 * the AuthConfigManager and the Application from them and passes them to newInstance in that
 * order. newInstance can also be called directly with values already in hand, skipping the
 * providers. Nothing is cached, so every get builds a new initializer.
 */
package app.startup;

import android.app.Application;

import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudPathConfigFactory implements Factory<CloudPathStartupInitializer> {
  private final Provider<CloudPathManager> cloudPathProvider;

  private final Provider<NBCAuthManager> authManagerProvider;

  /**
   * Supplies the AuthConfigManager, which is a different type from the one authManagerProvider
   * supplies.
   */
  private final Provider<AuthConfigManager> authProvider;

  private final Provider<Application> applicationProvider;

  public CloudPathConfigFactory(Provider<CloudPathManager> cloudPathProvider,
      Provider<NBCAuthManager> authManagerProvider, Provider<AuthConfigManager> authProvider,
      Provider<Application> applicationProvider) {
    this.cloudPathProvider = cloudPathProvider;
    this.authManagerProvider = authManagerProvider;
    this.authProvider = authProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CloudPathConfigFactory create(Provider<CloudPathManager> cloudPathProvider,
      Provider<NBCAuthManager> authManagerProvider, Provider<AuthConfigManager> authProvider,
      Provider<Application> applicationProvider) {
    return new CloudPathConfigFactory(cloudPathProvider, authManagerProvider, authProvider, applicationProvider);
  }

  public static CloudPathStartupInitializer newInstance(CloudPathManager cloudPathManager,
      NBCAuthManager nBCAuthManager, AuthConfigManager authConfigManager, Application application) {
    return new CloudPathStartupInitializer(cloudPathManager, nBCAuthManager, authConfigManager, application);
  }

  @Override
  public CloudPathStartupInitializer get() {
    // The order follows newInstance's parameters: cloud path manager, auth manager, auth config,
    // then application.
    return newInstance(cloudPathProvider.get(), authManagerProvider.get(), authProvider.get(), applicationProvider.get());
  }
}
