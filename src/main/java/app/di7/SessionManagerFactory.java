/*
 * Supplies the deep-link manager singleton through AppModule.provideDeepLinkManager, which returns
 * its getInstance() result; the factory holds only the module and throws NullPointerException if
 * that result is null.
 */
package app.di7;

import app.deeplink.BranchDeepLinkManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<BranchDeepLinkManager> {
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
    return Preconditions.checkNotNull(module.provideDeepLinkManager());
  }
}
