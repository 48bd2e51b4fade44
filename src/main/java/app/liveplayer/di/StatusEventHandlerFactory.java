/*
 * Builds a VideoPlayer.AnalyticsListener2 by fetching the live player data, the events subject and
 * the LivePrineNix analytics from their providers. It hands them to
 * LivePlayerModule.provideStatusEventHandler. The providers are stored in the constructor and
 * called only in get, once each per call, so each get asks the module for a listener again.
 */
package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;

/**
 * Supplies the playback status handler over the player data, the events subject and the analytics.
 */
public final class StatusEventHandlerFactory implements dagger.internal.Factory<VideoPlayer.AnalyticsListener2> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<LivePlayerData> dataProvider;

  private final javax.inject.Provider<LivePlayerEventsSubject> subjectProvider;

  private final javax.inject.Provider<LivePrineNix> analyticsProvider;

  public StatusEventHandlerFactory(LivePlayerModule module, javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePlayerEventsSubject> subjectProvider, javax.inject.Provider<LivePrineNix> analyticsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The provider order matches the proxy's parameters: data, subject, analytics. All three types
   * differ, so a swap would fail to compile rather than misroute a value.
   */
  @Override
  public VideoPlayer.AnalyticsListener2 get() {
    return proxyProvideStatusEventHandler(module, dataProvider.get(), subjectProvider.get(), analyticsProvider.get());
  }

  public static StatusEventHandlerFactory create(LivePlayerModule module, javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePlayerEventsSubject> subjectProvider, javax.inject.Provider<LivePrineNix> analyticsProvider) {
    return new StatusEventHandlerFactory(module, dataProvider, subjectProvider, analyticsProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so get never hands out a null
   * listener.
   */
  public static VideoPlayer.AnalyticsListener2 proxyProvideStatusEventHandler(LivePlayerModule instance, LivePlayerData data, LivePlayerEventsSubject subject, LivePrineNix analytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatusEventHandler(data, subject, analytics));
  }
}
