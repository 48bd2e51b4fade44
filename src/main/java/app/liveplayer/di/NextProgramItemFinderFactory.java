/*
 * Builds a NextProgramItemFinderImpl around the LivePlayerData returned by dataProvider, making a
 * new finder on every get(). The finder works only with the data instance it was given, so it
 * follows the player session only when dataProvider returns that session's instance.
 */
package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.callback.NextProgramItemFinder;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

public final class NextProgramItemFinderFactory implements dagger.internal.Factory<NextProgramItemFinder> {
  private final LivePlayerModule module;

  /**
   * Read at each get(), not in the constructor.
   */
  private final javax.inject.Provider<LivePlayerData> dataProvider;

  public NextProgramItemFinderFactory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public NextProgramItemFinder get() {
    return proxyProvideNextProgramItemFinder(module, dataProvider.get());
  }

  public static NextProgramItemFinderFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerData> dataProvider) {
    return new NextProgramItemFinderFactory(module, dataProvider);
  }

  public static NextProgramItemFinder proxyProvideNextProgramItemFinder(LivePlayerModule instance,
      LivePlayerData playerData) {
    // Result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNextProgramItemFinder(playerData));
  }
}
