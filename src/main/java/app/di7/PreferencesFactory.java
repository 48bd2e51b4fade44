/*
 * Supplies SharedPreferences by taking a Context from its provider and asking
 * AppModule.providePreferences for the private dev_setting_pref file, so the result is that one
 * named file, not the app's default preferences.
 */
package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider.get());
  }

  public static PreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module, Context context) {
    // A null from getSharedPreferences would throw NullPointerException here.
    return Preconditions.checkNotNull(module.providePreferences(context));
  }
}
