package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Supplies the private "dev_setting_pref" preferences file.
 */
public final class PreferencesFactory implements Factory2<SharedPreferences> {
  private final AppModule module;

  private final Provider2<Context> contextProvider;

  public PreferencesFactory(AppModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is taken from its provider on each get(); Android returns the same preferences
    // object for the same file name.
    return provideInstance(module, contextProvider.get());
  }

  public static PreferencesFactory create(AppModule module,
      Provider2<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module, Context context) {
    // A null preferences object fails here.
    return DaggerProviders.checkNotNull(module.providePreferences(context));
  }
}
