/*
 * Supplies VodTimestamped to Dagger from VodModule.provideVodPlayerConfig, which takes no
 * arguments, so the factory holds only the module.
 */
package app.di6;

import app.vod.VodTimestamped;

public final class ResourceProviderFactory implements dagger.internal.Factory<VodTimestamped> {
  private final VodModule module;

  public ResourceProviderFactory(VodModule module) {
    this.module = module;
  }

  public static ResourceProviderFactory create(VodModule module) {
    return new ResourceProviderFactory(module);
  }

  public static VodTimestamped provideResources(VodModule instance) {
    // The config result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodPlayerConfig());
  }

  @Override
  public VodTimestamped get() {
    // The module is called on every get(), and a null result makes the check throw
    // NullPointerException.
    return provideResources(module);
  }
}
