/*
 * Supplies VodAvailability to Dagger from VodModule.provideVodPreferences, using a Context
 * resolved from its provider.
 */
package app.di6;

import app.vod.player.VodAvailability;

import android.content.Context;

public final class SessionProviderFactory implements dagger.internal.Factory<VodAvailability> {
  private final VodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SessionProviderFactory(VodModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SessionProviderFactory create(VodModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new SessionProviderFactory(module, contextProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException.
   */
  public static VodAvailability provideSession(VodModule instance, Context context) {
    // The preferences result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodPreferences(context));
  }

  @Override
  public VodAvailability get() {
    // Nothing is cached: each call re-reads the Context provider and calls the module again.
    return provideSession(module, contextProvider.get());
  }
}
