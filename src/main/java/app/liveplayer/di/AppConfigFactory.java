package app.liveplayer.di;

import app.hdmi.SelectedItemHolder;

/**
 * Supplies a SelectedItemHolder from LivePlayerModule.provideAppConfig, which constructs a new
 * holder on every get() call; the factory keeps no state beyond the module reference.
 */
public final class AppConfigFactory implements dagger.internal.Factory<SelectedItemHolder> {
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

  /**
   * No providers are involved, so the holder depends on nothing else in the graph.
   */
  public static SelectedItemHolder proxyProvideAppConfig(LivePlayerModule instance) {
    // Routed through dagger.internal.Preconditions.checkNotNullFromProvides like the other module results.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }
}
