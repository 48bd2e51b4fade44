package app.di6;

import app.vod.player.VodAvailability;

import android.content.Context;

/**
 * Supplies VodAvailability from VodModule.provideVodPreferences, reading a Context from its
 * provider on every get().
 */
public final class SessionProviderFactory implements iu.d_2<VodAvailability> {
  private final VodModule module;

  private final vv.a_2<Context> contextProvider;

  public SessionProviderFactory(VodModule module, vv.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SessionProviderFactory create(VodModule module,
      vv.a_2<Context> contextProvider) {
    return new SessionProviderFactory(module, contextProvider);
  }

  public static VodAvailability provideSession(VodModule instance, Context context) {
    // The preferences result passes through iu.h_2.f.
    return iu.h_2.f(instance.provideVodPreferences(context));
  }

  @Override
  public VodAvailability get() {
    return provideSession(module, contextProvider.get());
  }
}
