package app.di6;

import android.content.Context;

import app.resources18.LocalizedStringProvider;

/**
 * Supplies LocalizedStringProvider from VodModule.provideVodPlayerResources, reading a Context
 * from its provider on every get().
 */
public final class NetworkClientFactory implements iu.d_2<LocalizedStringProvider> {
  private final VodModule module;

  private final vv.a_2<Context> contextProvider;

  public NetworkClientFactory(VodModule module, vv.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkClientFactory create(VodModule module,
      vv.a_2<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  public static LocalizedStringProvider provideNetworkClient(VodModule instance, Context context) {
    // The resources result passes through iu.h_2.f before return.
    return iu.h_2.f(instance.provideVodPlayerResources(context));
  }

  @Override
  public LocalizedStringProvider get() {
    return provideNetworkClient(module, contextProvider.get());
  }
}
