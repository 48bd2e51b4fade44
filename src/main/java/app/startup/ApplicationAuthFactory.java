/*
 * Implements Dagger's Factory for MParticleUserIdInitializer. The constructor or create holds the
 * two providers, and each get takes one Application and one AuthConfigManager from them and builds
 * a new initializer through newInstance, so nothing is cached between calls.
 */
package app.startup;

import android.app.Application;

import com.cylara.authentication.managers.AuthConfigManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationAuthFactory implements Factory<MParticleUserIdInitializer> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthConfigManager> authConfigManagerProvider;

  public ApplicationAuthFactory(Provider<Application> applicationProvider,
      Provider<AuthConfigManager> authConfigManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.authConfigManagerProvider = authConfigManagerProvider;
  }

  public static ApplicationAuthFactory create(Provider<Application> applicationProvider,
      Provider<AuthConfigManager> authConfigManagerProvider) {
    return new ApplicationAuthFactory(applicationProvider, authConfigManagerProvider);
  }

  public static MParticleUserIdInitializer newInstance(Application application,
      AuthConfigManager authConfigManager) {
    return new MParticleUserIdInitializer(application, authConfigManager);
  }

  @Override
  public MParticleUserIdInitializer get() {
    // Each call returns a separate instance, so any sharing has to come from how this factory is
    // wired.
    return newInstance(applicationProvider.get(), authConfigManagerProvider.get());
  }
}
