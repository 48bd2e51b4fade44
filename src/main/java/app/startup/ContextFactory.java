/*
 * Builds an MParticleStartupInitializer from a Context, a SessionStore, an EnvConfig, a deep link
 * manager and an AuthConfigManager. The constructor or create captures five providers. get reads
 * each of them once, in field order, and passes the values to newInstance, which calls the
 * constructor, so every get produces a new initializer.
 */
package app.startup;

import android.content.Context;

import app.config2.EnvConfig;
import app.deeplink.BranchDeepLinkManager;
import app.prefs.SessionStore;
import com.cylara.authentication.managers.AuthConfigManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<MParticleStartupInitializer> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, supplies the SessionStore.
   */
  private final Provider<SessionStore> prefsProvider;

  /**
   * Despite its name, supplies the EnvConfig.
   */
  private final Provider<EnvConfig> repositoryProvider;

  /**
   * Despite its name, supplies the deep link manager rather than any network object.
   */
  private final Provider<BranchDeepLinkManager> networkProvider;

  private final Provider<AuthConfigManager> authProvider;

  public ContextFactory(Provider<Context> contextProvider, Provider<SessionStore> prefsProvider,
      Provider<EnvConfig> repositoryProvider, Provider<BranchDeepLinkManager> networkProvider,
      Provider<AuthConfigManager> authProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  public static ContextFactory create(Provider<Context> contextProvider,
      Provider<SessionStore> prefsProvider, Provider<EnvConfig> repositoryProvider,
      Provider<BranchDeepLinkManager> networkProvider, Provider<AuthConfigManager> authProvider) {
    return new ContextFactory(contextProvider, prefsProvider, repositoryProvider, networkProvider, authProvider);
  }

  public static MParticleStartupInitializer newInstance(Context context, SessionStore sessionStore,
      EnvConfig envConfig, BranchDeepLinkManager branchDeepLinkManager,
      AuthConfigManager authConfigManager) {
    return new MParticleStartupInitializer(context, sessionStore, envConfig, branchDeepLinkManager, authConfigManager);
  }

  @Override
  public MParticleStartupInitializer get() {
    // The provider order here must match newInstance's parameters: context, session store, env
    // config, deep link manager, auth config.
    return newInstance(contextProvider.get(), prefsProvider.get(), repositoryProvider.get(), networkProvider.get(), authProvider.get());
  }
}
