package app.startup;

import android.content.Context;

import app.config2.EnvConfig;
import app.deeplink.BranchDeepLinkManager;
import app.prefs.SessionStore;
import com.cylara.authentication.managers.AuthConfigManager;

import factory.Factory2;
import provider.Provider2;

/**
 * Despite the field names, prefsProvider supplies the SessionStore and networkProvider supplies
 * the BranchDeepLinkManager.
 */
public final class ContextFactory implements Factory2<MParticleStartupInitializer> {
  private final Provider2<Context> contextProvider;

  private final Provider2<SessionStore> prefsProvider;

  private final Provider2<EnvConfig> repositoryProvider;

  private final Provider2<BranchDeepLinkManager> networkProvider;

  private final Provider2<AuthConfigManager> authProvider;

  public ContextFactory(Provider2<Context> contextProvider, Provider2<SessionStore> prefsProvider,
      Provider2<EnvConfig> repositoryProvider, Provider2<BranchDeepLinkManager> networkProvider,
      Provider2<AuthConfigManager> authProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  public static ContextFactory create(Provider2<Context> contextProvider,
      Provider2<SessionStore> prefsProvider, Provider2<EnvConfig> repositoryProvider,
      Provider2<BranchDeepLinkManager> networkProvider, Provider2<AuthConfigManager> authProvider) {
    return new ContextFactory(contextProvider, prefsProvider, repositoryProvider, networkProvider, authProvider);
  }

  public static MParticleStartupInitializer newInstance(Context context, SessionStore sessionStore,
      EnvConfig envConfig, BranchDeepLinkManager branchDeepLinkManager,
      AuthConfigManager authConfigManager) {
    return new MParticleStartupInitializer(context, sessionStore, envConfig, branchDeepLinkManager, authConfigManager);
  }

  @Override
  public MParticleStartupInitializer get() {
    // All five providers are resolved on each get, in the order MParticleStartupInitializer's
    // constructor takes them.
    return newInstance(contextProvider.get(), prefsProvider.get(), repositoryProvider.get(), networkProvider.get(), authProvider.get());
  }
}
