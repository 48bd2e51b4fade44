package app.di6;

import app.vod.player.VodPlaybackGate;

import android.content.Context;

/**
 * Supplies VodPlaybackGate from VodModule.provideVodValidator, reading a Context from its provider
 * on every get().
 */
public final class TrackerProviderFactory implements iu.d_2<VodPlaybackGate> {
  private final VodModule module;

  private final vv.a_2<Context> contextProvider;

  public TrackerProviderFactory(VodModule module, vv.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TrackerProviderFactory create(VodModule module,
      vv.a_2<Context> contextProvider) {
    return new TrackerProviderFactory(module, contextProvider);
  }

  public static VodPlaybackGate provideTracker(VodModule instance, Context context) {
    // The validator result passes through iu.h_2.f.
    return iu.h_2.f(instance.provideVodValidator(context));
  }

  @Override
  public VodPlaybackGate get() {
    return provideTracker(module, contextProvider.get());
  }
}
