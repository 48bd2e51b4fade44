/*
 * Builds the live player's TvLivePlayerViewModel by taking one instance from each of thirteen
 * providers and passing them, with the module, to LivePlayerModule.provideLivePlayerController.
 * The constructor and create only store the module and the providers. No dependency is resolved
 * until get runs, so building the factory never builds the player's collaborators. get forwards to
 * the static proxy method, which takes ready instances instead of providers and rejects a null
 * result from the module.
 */
package app.liveplayer.di;

import livetv.TvLivePlayerViewModel;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import app.dralerel.MenuEventSource;
import com.cylara.cloudpathwrapper.VideoLauncher;
import com.cylara.commonui.components.ui.player.live.stillwatching.StillWatchingManager;
import app.hdmi.SelectedItemHolder;
import com.cylara.cloudpathwrapper.AnalyticsEventSource;

/**
 * Supplies the live player's view model from its collaborators.
 */
public final class LivePlayerControllerFactory implements dagger.internal.Factory<TvLivePlayerViewModel> {
  /**
   * The module whose provides method builds the view model; the same module instance is used on
   * every get call.
   */
  private final LivePlayerModule module;

  /**
   * One provider per parameter of provideLivePlayerController, each asked for its value only
   * inside get; whether a call yields a fresh or a shared instance depends on how that provider is
   * bound, not on this class.
   */
  private final javax.inject.Provider<LivePlayerInteractor> interactorProvider;

  private final javax.inject.Provider<LivePlayerRouter> routerProvider;

  private final javax.inject.Provider<LivePrineNix> analyticsProvider;

  private final javax.inject.Provider<LivePlayerData> dataProvider;

  private final javax.inject.Provider<LivePlayerEventsSubject> eventsSubjectProvider;

  /**
   * Holds a SelvaRoEventsSubject, a type separate from the LivePlayerEventsSubject above, so the
   * two subjects cannot be swapped without a compile error.
   */
  private final javax.inject.Provider<SelvaRoEventsSubject> guideEventsSubjectProvider;

  private final javax.inject.Provider<LivePlayerCallbacksHandler> callbacksProvider;

  private final javax.inject.Provider<KeyDownPressedEvent> keyDownPressedEventProvider;

  private final javax.inject.Provider<MenuEventSource> menuEventSourceProvider;

  private final javax.inject.Provider<VideoLauncher> videoLauncherProvider;

  private final javax.inject.Provider<StillWatchingManager> stillWatchingManagerProvider;

  private final javax.inject.Provider<SelectedItemHolder> selectedItemHolderProvider;

  /**
   * Distinct from analyticsProvider: that one supplies LivePrineNix, while this one supplies an
   * AnalyticsEventSource, and the view model receives both.
   */
  private final javax.inject.Provider<AnalyticsEventSource> analyticsEventSourceProvider;

  /**
   * Only assigns fields and calls no provider, so the order in which the providers are themselves
   * ready does not matter here.
   */
  public LivePlayerControllerFactory(LivePlayerModule module, javax.inject.Provider<LivePlayerInteractor> interactorProvider, javax.inject.Provider<LivePlayerRouter> routerProvider, javax.inject.Provider<LivePrineNix> analyticsProvider, javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePlayerEventsSubject> eventsSubjectProvider, javax.inject.Provider<SelvaRoEventsSubject> guideEventsSubjectProvider, javax.inject.Provider<LivePlayerCallbacksHandler> callbacksProvider, javax.inject.Provider<KeyDownPressedEvent> keyDownPressedEventProvider, javax.inject.Provider<MenuEventSource> menuEventSourceProvider, javax.inject.Provider<VideoLauncher> videoLauncherProvider, javax.inject.Provider<StillWatchingManager> stillWatchingManagerProvider, javax.inject.Provider<SelectedItemHolder> selectedItemHolderProvider, javax.inject.Provider<AnalyticsEventSource> analyticsEventSourceProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataProvider = dataProvider;
    this.eventsSubjectProvider = eventsSubjectProvider;
    this.guideEventsSubjectProvider = guideEventsSubjectProvider;
    this.callbacksProvider = callbacksProvider;
    this.keyDownPressedEventProvider = keyDownPressedEventProvider;
    this.menuEventSourceProvider = menuEventSourceProvider;
    this.videoLauncherProvider = videoLauncherProvider;
    this.stillWatchingManagerProvider = stillWatchingManagerProvider;
    this.selectedItemHolderProvider = selectedItemHolderProvider;
    this.analyticsEventSourceProvider = analyticsEventSourceProvider;
  }

  /**
   * Each call asks every provider once, in parameter order, and hands the results to the proxy.
   * Nothing is cached, so two calls run the module's provides method twice. A provider that throws
   * stops the call before the module is reached.
   */
  @Override
  public TvLivePlayerViewModel get() {
    return proxyProvideLivePlayerController(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), dataProvider.get(), eventsSubjectProvider.get(), guideEventsSubjectProvider.get(), callbacksProvider.get(), keyDownPressedEventProvider.get(), menuEventSourceProvider.get(), videoLauncherProvider.get(), stillWatchingManagerProvider.get(), selectedItemHolderProvider.get(), analyticsEventSourceProvider.get());
  }

  public static LivePlayerControllerFactory create(LivePlayerModule module, javax.inject.Provider<LivePlayerInteractor> interactorProvider, javax.inject.Provider<LivePlayerRouter> routerProvider, javax.inject.Provider<LivePrineNix> analyticsProvider, javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePlayerEventsSubject> eventsSubjectProvider, javax.inject.Provider<SelvaRoEventsSubject> guideEventsSubjectProvider, javax.inject.Provider<LivePlayerCallbacksHandler> callbacksProvider, javax.inject.Provider<KeyDownPressedEvent> keyDownPressedEventProvider, javax.inject.Provider<MenuEventSource> menuEventSourceProvider, javax.inject.Provider<VideoLauncher> videoLauncherProvider, javax.inject.Provider<StillWatchingManager> stillWatchingManagerProvider, javax.inject.Provider<SelectedItemHolder> selectedItemHolderProvider, javax.inject.Provider<AnalyticsEventSource> analyticsEventSourceProvider) {
    return new LivePlayerControllerFactory(module, interactorProvider, routerProvider, analyticsProvider, dataProvider, eventsSubjectProvider, guideEventsSubjectProvider, callbacksProvider, keyDownPressedEventProvider, menuEventSourceProvider, videoLauncherProvider, stillWatchingManagerProvider, selectedItemHolderProvider, analyticsEventSourceProvider);
  }

  /**
   * Public and static, so the module can be invoked with instances already in hand.
   * checkNotNullFromProvides throws a NullPointerException if provideLivePlayerController returns
   * null, so a null view model is never returned.
   */
  public static TvLivePlayerViewModel proxyProvideLivePlayerController(LivePlayerModule instance, LivePlayerInteractor interactor, LivePlayerRouter router, LivePrineNix analytics, LivePlayerData data, LivePlayerEventsSubject eventsSubject, SelvaRoEventsSubject guideEventsSubject, LivePlayerCallbacksHandler callbacks, KeyDownPressedEvent keyDownPressedEvent, MenuEventSource menuEventSource, VideoLauncher videoLauncher, StillWatchingManager stillWatchingManager, SelectedItemHolder selectedItemHolder, AnalyticsEventSource analyticsEventSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLivePlayerController(interactor, router, analytics, data, eventsSubject, guideEventsSubject, callbacks, keyDownPressedEvent, menuEventSource, videoLauncher, stillWatchingManager, selectedItemHolder, analyticsEventSource));
  }
}
