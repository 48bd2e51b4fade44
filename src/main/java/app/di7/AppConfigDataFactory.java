package app.di7;

import android.content.res.Resources;

import com.cylara.config.AppConfigData;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Builds AppConfigData from Resources via AppModule.provideAppConfig.
 */
public final class AppConfigDataFactory implements Factory2<AppConfigData> {
  private final AppModule module;

  private final Provider2<Resources> resProvider;

  public AppConfigDataFactory(AppModule module, Provider2<Resources> resProvider) {
    this.module = module;
    this.resProvider = resProvider;
  }

  @Override
  public AppConfigData get() {
    // Resources come from the provider on each call, so config strings are read again each time.
    return provideInstance(module, resProvider.get());
  }

  public static AppConfigDataFactory create(AppModule module,
      Provider2<Resources> resProvider) {
    return new AppConfigDataFactory(module, resProvider);
  }

  public static AppConfigData provideInstance(AppModule module, Resources res) {
    // A null config from the module fails here.
    return DaggerProviders.checkNotNull(module.provideAppConfig(res));
  }
}
