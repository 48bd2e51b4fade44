/*
 * Builds an ImagePolicyStartupInitializer from an Application and an EnvConfig. Both providers are
 * read on every get and their values passed to newInstance, which calls the constructor directly,
 * so each get returns a new object.
 */
package app.startup;

import android.app.Application;

import app.config2.EnvConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationRepoFactory implements Factory<ImagePolicyStartupInitializer> {
  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, this provider supplies the EnvConfig.
   */
  private final Provider<EnvConfig> repositoryProvider;

  public ApplicationRepoFactory(Provider<Application> applicationProvider,
      Provider<EnvConfig> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ApplicationRepoFactory create(Provider<Application> applicationProvider,
      Provider<EnvConfig> repositoryProvider) {
    return new ApplicationRepoFactory(applicationProvider, repositoryProvider);
  }

  public static ImagePolicyStartupInitializer newInstance(Application application,
      EnvConfig envConfig) {
    return new ImagePolicyStartupInitializer(application, envConfig);
  }

  @Override
  public ImagePolicyStartupInitializer get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }
}
