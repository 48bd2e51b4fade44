package app.di7;

import app.deeplink.BranchDeepLinkManager;
import factory.DaggerProviders;
import factory.Factory2;

/**
 * Supplies the shared BranchDeepLinkManager singleton through AppModule.
 */
public final class SessionManagerFactory implements Factory2<BranchDeepLinkManager> {
  private final AppModule module;

  public SessionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BranchDeepLinkManager get() {
    return provideInstance(module);
  }

  public static SessionManagerFactory create(AppModule module) {
    return new SessionManagerFactory(module);
  }

  public static BranchDeepLinkManager provideInstance(AppModule module) {
    // A null from getInstance is rejected here instead of reaching consumers.
    return DaggerProviders.checkNotNull(module.provideDeepLinkManager());
  }
}
