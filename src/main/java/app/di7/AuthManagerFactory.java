/*
 * Supplies the AuthConfigManager through AppModule.provideAuthManagerImpl, which returns that
 * class's getInstance() result, so each get() hands back whatever shared instance getInstance()
 * holds; a null result throws NullPointerException.
 */
package app.di7;

import com.cylara.authentication.managers.AuthConfigManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AuthManagerFactory implements Factory<AuthConfigManager> {
  private final AppModule module;

  public AuthManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthConfigManager get() {
    return provideInstance(module);
  }

  public static AuthManagerFactory create(AppModule module) {
    return new AuthManagerFactory(module);
  }

  public static AuthConfigManager provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideAuthManagerImpl());
  }
}
