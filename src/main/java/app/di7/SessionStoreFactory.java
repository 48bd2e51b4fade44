package app.di7;

import app.prefs.SessionStore;
import app.prefs.UserPrefsStore;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Exposes UserPrefsStore as SessionStore.
 */
public final class SessionStoreFactory implements Factory2<SessionStore> {
  private final AppModule module;

  private final Provider2<UserPrefsStore> implProvider;

  public SessionStoreFactory(AppModule module, Provider2<UserPrefsStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionStore get() {
    // The store instance is returned unchanged, so its scope decides whether one shared store is
    // used.
    return provideInstance(module, implProvider.get());
  }

  public static SessionStoreFactory create(AppModule module,
      Provider2<UserPrefsStore> implProvider) {
    return new SessionStoreFactory(module, implProvider);
  }

  public static SessionStore provideInstance(AppModule module, UserPrefsStore impl) {
    // This fails only if the implementation provider gave null.
    return DaggerProviders.checkNotNull(module.provideSessionStore(impl));
  }
}
