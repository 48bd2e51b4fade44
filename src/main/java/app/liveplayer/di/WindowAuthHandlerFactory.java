/*
 * Builds a VideoPlayer.AuthKillSwitchListener by fetching LivePlayerData from its provider and
 * passing it to LivePlayerModule.provideWindowAuthHandler. The data provider is called only inside
 * get, once per call, and nothing is kept between calls.
 */
package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

/**
 * Supplies the auth kill-switch handler over the player data.
 */
public final class WindowAuthHandlerFactory implements dagger.internal.Factory<VideoPlayer.AuthKillSwitchListener> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<LivePlayerData> dataProvider;

  public WindowAuthHandlerFactory(LivePlayerModule module, javax.inject.Provider<LivePlayerData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public VideoPlayer.AuthKillSwitchListener get() {
    return proxyProvideWindowAuthHandler(module, dataProvider.get());
  }

  public static WindowAuthHandlerFactory create(LivePlayerModule module, javax.inject.Provider<LivePlayerData> dataProvider) {
    return new WindowAuthHandlerFactory(module, dataProvider);
  }

  /**
   * Checks the module's result with checkNotNullFromProvides, which throws a NullPointerException
   * on null, so get never returns null.
   */
  public static VideoPlayer.AuthKillSwitchListener proxyProvideWindowAuthHandler(LivePlayerModule instance, LivePlayerData data) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWindowAuthHandler(data));
  }
}
