package app.di7;

import com.cylara.authentication.managers.NBCAuthManager;
import factory.DaggerProviders;
import factory.Factory2;

/**
 * Supplies the NBCAuthManager singleton through AppModule.
 */
public final class NBCAuthManagerFactory implements Factory2<NBCAuthManager> {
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
    // Rejects a null instance so consumers never receive one.
    return DaggerProviders.checkNotNull(module.provideNbcAuthManager());
  }
}
