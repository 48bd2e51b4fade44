/*
 * Dagger Factory that creates ContentPlaybackEventHandler from five providers: player data, the
 * event subject, LivePrineNix, the caption track selector and the next-program finder. The
 * handler's constructor subscribes to the subject it receives. Each get therefore adds one more
 * START_LOADING subscriber to whichever subject the provider hands out. get resolves the five
 * providers in constructor order and passes the values to newInstance.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import auth.config.MediaTrackSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPlaybackEventHandler_Factory implements Factory<ContentPlaybackEventHandler> {
  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> subjectProvider;

  private final Provider<LivePrineNix> analyticsProvider;

  private final Provider<MediaTrackSelector> captionsProvider;

  private final Provider<NextProgramItemFinder> finderProvider;

  /**
   * Only stores the providers; nothing is resolved or subscribed until get is called.
   */
  public ContentPlaybackEventHandler_Factory(Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePrineNix> analyticsProvider,
      Provider<MediaTrackSelector> captionsProvider,
      Provider<NextProgramItemFinder> finderProvider) {
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.analyticsProvider = analyticsProvider;
    this.captionsProvider = captionsProvider;
    this.finderProvider = finderProvider;
  }

  /**
   * Static entry point for wiring; it stores the providers without building a handler.
   */
  public static ContentPlaybackEventHandler_Factory create(Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePrineNix> analyticsProvider,
      Provider<MediaTrackSelector> captionsProvider,
      Provider<NextProgramItemFinder> finderProvider) {
    return new ContentPlaybackEventHandler_Factory(dataProvider, subjectProvider, analyticsProvider, captionsProvider, finderProvider);
  }

  /**
   * The arguments must stay in constructor order, with the caption selector fourth and the finder
   * fifth, since the constructor takes them by position.
   */
  public static ContentPlaybackEventHandler newInstance(LivePlayerData data,
      LivePlayerEventsSubject eventsSubject, LivePrineNix analytics,
      MediaTrackSelector captionsHelper, NextProgramItemFinder nextProgramItemFinder) {
    return new ContentPlaybackEventHandler(data, eventsSubject, analytics, captionsHelper, nextProgramItemFinder);
  }

  /**
   * Every call resolves all five providers and builds a new handler, which subscribes to the event
   * subject at once.
   */
  @Override
  public ContentPlaybackEventHandler get() {
    return newInstance(dataProvider.get(), subjectProvider.get(), analyticsProvider.get(), captionsProvider.get(), finderProvider.get());
  }
}
