package app.startup;

import android.app.Application;

import app.config2.EnvConfig;

import factory.Factory2;
import provider.Provider2;

/**
 * Despite the field name, repositoryProvider supplies the EnvConfig used by
 * ImagePolicyStartupInitializer.
 */
public final class ApplicationRepoFactory implements Factory2<ImagePolicyStartupInitializer> {
  private final Provider2<Application> applicationProvider;

  private final Provider2<EnvConfig> repositoryProvider;

  public ApplicationRepoFactory(Provider2<Application> applicationProvider,
      Provider2<EnvConfig> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ApplicationRepoFactory create(Provider2<Application> applicationProvider,
      Provider2<EnvConfig> repositoryProvider) {
    return new ApplicationRepoFactory(applicationProvider, repositoryProvider);
  }

  public static ImagePolicyStartupInitializer newInstance(Application application,
      EnvConfig envConfig) {
    return new ImagePolicyStartupInitializer(application, envConfig);
  }

  @Override
  public ImagePolicyStartupInitializer get() {
    // A new initializer is built on each get from the current provider values.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }
}
