/*
 * Holds the provider methods for the live player screen's object graph: fragment-argument readers,
 * callback bindings, the LivePlayerData builder, and constructors for the view model, callbacks
 * handler and still-watching manager. Values flow from the fragment's arguments bundle through the
 * string readers into provideLivePlayerData, whose result feeds the guide subject, next-program
 * finder, auth handler and view model. Each string reader returns "" rather than null when the
 * bundle or key is missing; provideNotification alone may return null.
 */
package app.liveplayer.di;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.VideoAnalyticsImp;
import app.config2.EnvConfig;
import app.hdmi.SelectedItemHolder;
import app.logging.Log2;
import app.dralerel.MenuEventSource;
import app.notification.NotificationDialogData;
import app.notification.NotificationHolder;
import app.playback3.PlaybackControls;
import scheduling.Schedulers;
import com.cylara.cloudpathwrapper.AnalyticsEventSource;
import com.cylara.cloudpathwrapper.VideoLauncher;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNixImpl;
import com.cylara.commonui.components.ui.player.live.callback.AdPlaybackEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.ContentLoadEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.ContentPlaybackEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.callback.NextProgramItemFinder;
import com.cylara.commonui.components.ui.player.live.callback.NextProgramItemFinderImpl;
import com.cylara.commonui.components.ui.player.live.callback.PlaybackStatusEventHandler;
import com.cylara.commonui.components.ui.player.live.callback.WindowAuthEventHandler;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEvent;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractorImpl;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouterImpl;
import com.cylara.commonui.components.ui.player.live.stillwatching.PlaybackControllerImpl;
import com.cylara.commonui.components.ui.player.live.stillwatching.StillWatchingDialogControllerImpl;
import com.cylara.commonui.components.ui.player.live.stillwatching.StillWatchingManager;
import com.cylara.commonui.components.ui.player.live.stillwatching.StillWatchingManagerImpl;
import com.cylara.data.model.api.bff.items.LiveId;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;
import com.nbcu.tve.bravotv.androidtv.R;
import livetv.TvLivePlayerViewModel;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Has no fields, so one instance can back every factory; results depend only on arguments and, in
 * two methods, on static lookups made at call time.
 */
public class LivePlayerModule {
    VideoPlayer.AuthKillSwitchListener provideWindowAuthHandler(LivePlayerData playerData) {
        return new WindowAuthEventHandler(playerData);
    }

    /**
     * Returns its argument unchanged, binding the concrete handler to the player's callback
     * interface so both types resolve to the same object; provideAdPlaybackCallback and
     * provideAnalytics bind the same way.
     */
    VideoPlayer.ContentPlaybackCallback provideContentPlaybackCallback(ContentPlaybackEventHandler handler) {
        return handler;
    }

    VideoPlayer.AdBreakListener provideAdPlaybackCallback(AdPlaybackEventHandler handler) {
        return handler;
    }

    /**
     * Builds a fresh handler on every call; it takes the same player data and subject types as the
     * status handler below, so the two are connected only when the graph supplies one instance of
     * each.
     */
    VideoPlayer.PlayerEventCallback provideContentLoadHandler(LivePlayerData playerData, LivePlayerEventsSubject eventsSubject, Context context) {
        return new ContentLoadEventHandler(playerData, eventsSubject, context);
    }

    VideoPlayer.AnalyticsListener2 provideStatusEventHandler(LivePlayerData playerData, LivePlayerEventsSubject eventsSubject, LivePrineNix analytics) {
        return new PlaybackStatusEventHandler(playerData, eventsSubject, analytics);
    }

    /**
     * Example: arguments holding contentType "sports" give "sports"; arguments without the key, or
     * a fragment with no arguments bundle, give "".
     */
    String provideContentType(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("contentType", "");
        }
        return "";
    }

    /**
     * Prefers a serialized NotificationDialogData from the arguments; if none is stored, it looks
     * one up in NotificationHolder by the "v4ID" argument, whose id defaults to "", and returns
     * whatever the holder gives. Null is returned directly only when the fragment has no arguments
     * bundle.
     */
    NotificationDialogData provideNotification(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            // The cast throws ClassCastException if that key holds a Serializable of another type.
            NotificationDialogData notificationDialogData = (NotificationDialogData) fragment.getArguments().getSerializable("peacockNotification");
            if (notificationDialogData != null) {
                return notificationDialogData;
            } else {
                return NotificationHolder.getNotification(fragment.getArguments().getString("v4ID", ""));
            }
        }

        return null;
    }

    String provideLivePid(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("livePid", "");
        }
        return "";
    }

    String provideShelfMachineName(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("shelfMachineName", "");
        }
        return "";
    }

    /**
     * Neither deep-link part is read by provideLivePlayerData; both share the same "" fallback as
     * the other readers.
     */
    String provideDeepLinkPart2(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("deep_link_part_2", "");
        }
        return "";
    }

    String provideDeepLinkPart3(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("deep_link_part_3", "");
        }
        return "";
    }

    /**
     * An empty result makes provideLivePlayerData fall back to the channel title for the analytic
     * brand.
     */
    String provideOnAirBrand(LivePlayerFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("ON_AIR_NOW_BRAND_SELECTED", "");
        }
        return "";
    }

    LivePlayerRouter provideRouter() {
        return new LivePlayerRouterImpl();
    }

    LivePlayerInteractor provideInteractor(PlaybackControls playbackControls, Schedulers schedulerProvider) {
        return new LivePlayerInteractorImpl(playbackControls, schedulerProvider);
    }

    /**
     * Chooses the channel and stream access name in order of priority. On Air Now launches come
     * first, then the interactor's stored selection when isLiveEnabled() holds, and otherwise the default live
     * channel. All string inputs are expected non-null, since isEmpty is called on contentType,
     * liveId and shelf_machine_name.
     */
    LivePlayerData provideLivePlayerData(Context context, String contentType, String on_air_now_brand_selected, LivePlayerInteractor interactor, String notificationStreamUrl, NotificationDialogData notification, String pid, String liveId, String shelf_machine_name) {

        // Resolved from resources at call time; serves both as the fallback channel id and as the
        // initial program title set below.
        String defaultLiveChannel = context.getResources().getString(R.string.default_live_channel);
        // These stored selections survive only when contentType is empty and isLiveEnabled()
        // holds.
        String selectedChannelId = interactor.getStationId();
        String selectedStreamAccessName = interactor.getLiveChannel();
        // Worked case: contentType "sports", liveId "" and pid "p1" give channel
        // mapChannelId("sports") with access name "p1"; with liveId "L7" the access name becomes
        // "".
        boolean isFromOnAirNow = !contentType.isEmpty();
        if (isFromOnAirNow) {
            selectedChannelId = interactor.mapChannelId(contentType);
            selectedStreamAccessName = liveId.isEmpty() ? pid : "";
        } else if (!interactor.isLiveEnabled()) {
            selectedChannelId = defaultLiveChannel;
            selectedStreamAccessName = "";
        }
        Log2.v("TVLivePlayerViewModule", "[provideLivePlayerData] #channel; selectedChannel: '%s', " +
                "selectedStreamAccessName: '%s', liveId= %s", selectedChannelId, selectedStreamAccessName, liveId);
        // The title follows the same isLiveEnabled() test, so a default channel always pairs with the default
        // title.
        String channelTitle = interactor.isLiveEnabled() ? interactor.getLiveToken()
                : context.getResources().getString(R.string.default_live_channel_title);
        // GUID and entity type are always "Live", whatever channel is chosen.
        Video video = new Video();
        video.setGuid("Live");
        video.setChannelId(selectedChannelId);
        video.setStreamAccessName(selectedStreamAccessName);
        // TextUtils.isEmpty also treats null as empty, so a null brand falls back to channelTitle
        // instead of throwing.
        video.setAnalyticBrand(TextUtils.isEmpty(on_air_now_brand_selected) ? channelTitle : on_air_now_brand_selected);
        video.setEntityType("Live");
        LivePlayerData livePlayerData = new LivePlayerData(video);
        // Mirrors the On Air Now test; provideGuideEventsSubject reads this flag to choose the
        // guide's starting event.
        livePlayerData.setFirstPlay(isFromOnAirNow);
        livePlayerData.setCurrentProgramTitle(defaultLiveChannel);
        livePlayerData.setGuideChannelId(notificationStreamUrl);
        livePlayerData.setClosedCaptionInfo(notification);
        // Example: liveId "" with channel "c1" gives IdOnlyLiveId("c1"); liveId "L7" gives
        // ChannelLiveId("L7", "c1").
        livePlayerData.setProgramInfo(liveId.isEmpty() ? new LiveId.IdOnlyLiveId(selectedChannelId) :
                new LiveId.ChannelLiveId(liveId, selectedChannelId));
        // An empty shelf machine name is stored as null rather than "".
        livePlayerData.setStreamUrl(shelf_machine_name.isEmpty() ? null : shelf_machine_name);
        return livePlayerData;
    }

    SelvaRoEventsSubject provideGuideEventsSubject(LivePlayerData playerData) {
        // The guide's initial state derives from player data. When first play (an On Air Now
        // launch) holds, the guide starts hidden.
        SelvaRoEvent guideEvent = playerData.isFirstPlay() ? SelvaRoEvent.HIDE : SelvaRoEvent.SHOW;
        return new SelvaRoEventsSubject(guideEvent);
    }

    /**
     * No arguments and no caching here, so every call yields a distinct subject.
     */
    LivePlayerEventsSubject provideEventsSubject() {
        return new LivePlayerEventsSubject();
    }

    LivePrineNix provideAnalytics(LivePrineNixImpl analytics) {
        return analytics;
    }

    VideoLauncher provideStreamHelper() {
        return new VideoAnalyticsImp();
    }

    SelectedItemHolder provideAppConfig() {
        return new SelectedItemHolder();
    }

    /**
     * The thirteen arguments are forwarded in the same order to the TvLivePlayerViewModel
     * constructor; nothing is derived here.
     */
    TvLivePlayerViewModel provideLivePlayerController(LivePlayerInteractor interactor, LivePlayerRouter router, LivePrineNix analytics, LivePlayerData playerData, LivePlayerEventsSubject eventsSubject, SelvaRoEventsSubject selvaRoEventsSubject, LivePlayerCallbacksHandler playerCallbacks, KeyDownPressedEvent keyDownPressedEvent, MenuEventSource menuEventSource, VideoLauncher videoLauncher1, StillWatchingManager stillWatchingManager, SelectedItemHolder selectedItemHolder, AnalyticsEventSource analyticsEventSource) {

        return new TvLivePlayerViewModel(interactor, router, analytics, playerData, eventsSubject, selvaRoEventsSubject, playerCallbacks, keyDownPressedEvent, menuEventSource, videoLauncher1, stillWatchingManager, selectedItemHolder, analyticsEventSource);
    }

    LivePlayerCallbacksHandler provideCallbacksHandler(VideoPlayer.AdBreakListener adPlaybackEventHandler,
                                                       VideoPlayer.PlayerEventCallback playerEventHandler,
                                                       VideoPlayer.ContentPlaybackCallback contentPlaybackEventHandler,
                                                       VideoPlayer.AnalyticsListener2 statusEventHandler, VideoPlayer.AuthKillSwitchListener windowAuthHandler) {

        return new LivePlayerCallbacksHandler(adPlaybackEventHandler, playerEventHandler,
                contentPlaybackEventHandler, statusEventHandler, windowAuthHandler);
    }

    NextProgramItemFinder provideNextProgramItemFinder(LivePlayerData playerData) {
        return new NextProgramItemFinderImpl(playerData);
    }

    StillWatchingManager provideStillWatchingManager(LivePlayerFragment livePlayerFragment,
                                                     LivePlayerRouter router, LivePlayerData data, LivePrineNix analytics) {
        // Read from EnvConfig on each call, so a changed configuration applies only to managers
        // built afterwards.
        long limit = EnvConfig.getInstance().getLiveStillWatchingTimeMs();

        // The dialog controller and the manager both run on the Android main-thread scheduler, and
        // the router is wrapped in a PlaybackControllerImpl. The fragment is held through a
        // WeakReference, so the dialog controller does not by itself keep the fragment from being
        // garbage-collected.
        return new StillWatchingManagerImpl(
                new StillWatchingDialogControllerImpl(
                        new WeakReference<>(livePlayerFragment), 60000L, AndroidSchedulers.mainThread(), data, analytics),
                new PlaybackControllerImpl(router), limit, AndroidSchedulers.mainThread());
    }
}
