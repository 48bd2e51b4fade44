/*
 * Supplies VodPlaybackGate, the type ContentRepositoryFactory takes as a provider, to Dagger from
 * VodModule.provideVodValidator, using a Context resolved from its provider.
 */
package app.di6;

import app.vod.player.VodPlaybackGate;

import android.content.Context;

public final class TrackerProviderFactory implements dagger.internal.Factory<VodPlaybackGate> {
  private final VodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public TrackerProviderFactory(VodModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TrackerProviderFactory create(VodModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new TrackerProviderFactory(module, contextProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException.
   */
  public static VodPlaybackGate provideTracker(VodModule instance, Context context) {
    // The validator result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodValidator(context));
  }

  @Override
  public VodPlaybackGate get() {
    // Nothing is cached: each call re-reads the Context provider and calls the module again.
    return provideTracker(module, contextProvider.get());
  }
}
