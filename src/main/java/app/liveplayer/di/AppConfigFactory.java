package app.liveplayer.di;

import app.hdmi.SelectedItemHolder;

/**
 * Supplies the selected-item holder. The module creates a new one on each get.
 */
public final class AppConfigFactory implements iu.d_2<SelectedItemHolder> {
  private final LivePlayerModule module;

  public AppConfigFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public SelectedItemHolder get() {
    return proxyProvideAppConfig(module);
  }

  public static AppConfigFactory create(LivePlayerModule module) {
    return new AppConfigFactory(module);
  }

  public static SelectedItemHolder proxyProvideAppConfig(LivePlayerModule instance) {
    // Routed through iu.h_2.f like the other module results.
    return iu.h_2.f(instance.provideAppConfig());
  }
}
