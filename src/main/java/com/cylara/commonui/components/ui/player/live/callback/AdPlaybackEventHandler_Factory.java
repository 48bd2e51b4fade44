/*
 * Dagger Factory that creates AdPlaybackEventHandler from providers for the shared player data,
 * the player event subject and the LivePrineNix object. get resolves all three providers and hands
 * the values to newInstance in constructor order.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdPlaybackEventHandler_Factory implements Factory<AdPlaybackEventHandler> {
  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> subjectProvider;

  private final Provider<LivePrineNix> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public AdPlaybackEventHandler_Factory(Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePrineNix> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AdPlaybackEventHandler_Factory create(Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePrineNix> analyticsProvider) {
    return new AdPlaybackEventHandler_Factory(dataProvider, subjectProvider, analyticsProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, for wiring that bypasses
   * the providers.
   */
  public static AdPlaybackEventHandler newInstance(LivePlayerData data,
      LivePlayerEventsSubject subject, LivePrineNix analytics) {
    return new AdPlaybackEventHandler(data, subject, analytics);
  }

  /**
   * The providers are resolved in argument order, data then subject then LivePrineNix, and every
   * call returns a new handler.
   */
  @Override
  public AdPlaybackEventHandler get() {
    return newInstance(dataProvider.get(), subjectProvider.get(), analyticsProvider.get());
  }
}
