/*
 * Produces a String for injection by passing the fragment from fragmentProvider to
 * LivePlayerModule.provideShelfMachineName. The fragment is fetched on each get, so the value
 * reflects that fragment at request time, and nothing is cached.
 */
package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the "shelfMachineName" argument of the live player fragment, or "" when it is absent.
 */
public final class ShelfMachineNameFactory implements dagger.internal.Factory<String> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  public ShelfMachineNameFactory(LivePlayerModule module, javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideShelfMachineName(module, fragmentProvider.get());
  }

  public static ShelfMachineNameFactory create(LivePlayerModule module, javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    return new ShelfMachineNameFactory(module, fragmentProvider);
  }

  /**
   * A null from the module throws a NullPointerException here, so callers always receive a
   * non-null String.
   */
  public static String proxyProvideShelfMachineName(LivePlayerModule instance, LivePlayerFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShelfMachineName(fragment));
  }
}
