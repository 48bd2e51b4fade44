package app.startup;

import android.app.Application;

import com.cylara.authentication.managers.AuthConfigManager;

import factory.Factory2;
import provider.Provider2;

/**
 * Builds a new MParticleUserIdInitializer on every get, taking fresh values from both providers.
 */
public final class ApplicationAuthFactory implements Factory2<MParticleUserIdInitializer> {
  private final Provider2<Application> applicationProvider;

  private final Provider2<AuthConfigManager> authConfigManagerProvider;

  public ApplicationAuthFactory(Provider2<Application> applicationProvider,
      Provider2<AuthConfigManager> authConfigManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.authConfigManagerProvider = authConfigManagerProvider;
  }

  public static ApplicationAuthFactory create(Provider2<Application> applicationProvider,
      Provider2<AuthConfigManager> authConfigManagerProvider) {
    return new ApplicationAuthFactory(applicationProvider, authConfigManagerProvider);
  }

  /**
   * Lets callers build the initializer directly from already resolved dependencies without the
   * providers.
   */
  public static MParticleUserIdInitializer newInstance(Application application,
      AuthConfigManager authConfigManager) {
    return new MParticleUserIdInitializer(application, authConfigManager);
  }

  @Override
  public MParticleUserIdInitializer get() {
    return newInstance(applicationProvider.get(), authConfigManagerProvider.get());
  }
}
