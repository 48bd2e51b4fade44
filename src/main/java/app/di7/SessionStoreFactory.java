/*
 * Exposes a UserPrefsStore as the SessionStore interface: get() takes the store from its provider,
 * and AppModule.provideSessionStore returns it unchanged, so consumers of SessionStore receive
 * whatever instance that provider gives out.
 */
package app.di7;

import app.prefs.SessionStore;
import app.prefs.UserPrefsStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<SessionStore> {
  private final AppModule module;

  private final Provider<UserPrefsStore> implProvider;

  public SessionStoreFactory(AppModule module, Provider<UserPrefsStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionStore get() {
    return provideInstance(module, implProvider.get());
  }

  public static SessionStoreFactory create(AppModule module,
      Provider<UserPrefsStore> implProvider) {
    return new SessionStoreFactory(module, implProvider);
  }

  public static SessionStore provideInstance(AppModule module, UserPrefsStore impl) {
    // The null check here amounts to checking the UserPrefsStore provider's output.
    return Preconditions.checkNotNull(module.provideSessionStore(impl));
  }
}
