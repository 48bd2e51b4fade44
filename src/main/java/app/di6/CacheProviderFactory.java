package app.di6;

import android.content.Context;

import app.streams.AlternateStreamToggle;

/**
 * Supplies AlternateStreamToggle by calling VodModule.provideAccessibilityManager with a Context
 * taken from the provider on each get().
 */
public final class CacheProviderFactory implements iu.d_2<AlternateStreamToggle> {
  private final VodModule module;

  private final vv.a_2<Context> contextProvider;

  public CacheProviderFactory(VodModule module, vv.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheProviderFactory create(VodModule module, vv.a_2<Context> contextProvider) {
    return new CacheProviderFactory(module, contextProvider);
  }

  public static AlternateStreamToggle provideCache(VodModule instance, Context context) {
    // The module result is passed through iu.h_2.f before it is returned.
    return iu.h_2.f(instance.provideAccessibilityManager(context));
  }

  @Override
  public AlternateStreamToggle get() {
    return provideCache(module, contextProvider.get());
  }
}
