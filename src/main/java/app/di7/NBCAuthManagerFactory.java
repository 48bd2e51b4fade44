/*
 * Supplies an auth manager singleton that AppModule obtains from the class's getInstance(); the
 * factory keeps only the module, has no other dependencies, and throws NullPointerException if
 * getInstance() returned null.
 */
package app.di7;

import com.cylara.authentication.managers.NBCAuthManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NBCAuthManagerFactory implements Factory<NBCAuthManager> {
  private final AppModule module;

  public NBCAuthManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NBCAuthManager get() {
    return provideInstance(module);
  }

  public static NBCAuthManagerFactory create(AppModule module) {
    return new NBCAuthManagerFactory(module);
  }

  public static NBCAuthManager provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideNbcAuthManager());
  }
}
