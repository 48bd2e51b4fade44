/*
 * Supplies AppConfigData. get() fetches Resources from its provider on every call and hands them
 * to AppModule.provideAppConfig, which reads string resources and timeout values into a new config
 * object.
 */
package app.di7;

import android.content.res.Resources;

import com.cylara.config.AppConfigData;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppConfigDataFactory implements Factory<AppConfigData> {
  private final AppModule module;

  private final Provider<Resources> resProvider;

  public AppConfigDataFactory(AppModule module, Provider<Resources> resProvider) {
    this.module = module;
    this.resProvider = resProvider;
  }

  @Override
  public AppConfigData get() {
    return provideInstance(module, resProvider.get());
  }

  public static AppConfigDataFactory create(AppModule module,
      Provider<Resources> resProvider) {
    return new AppConfigDataFactory(module, resProvider);
  }

  public static AppConfigData provideInstance(AppModule module, Resources res) {
    // checkNotNull throws a NullPointerException rather than letting a null config reach callers.
    return Preconditions.checkNotNull(module.provideAppConfig(res));
  }
}
