/*
 * View model for a TV live player: it loads a page of sections, splits it into guide, event
 * schedule and shelves, and drives a VideoPlayer reached through an AsyncPlayerSubscriber. Every
 * player command goes through playerHolder.subscribePlayer and is stored in playerActions under a
 * small integer key, so commands of one kind share an entry. The viewStopped flag, set by
 * onViewStop and cleared by onViewStart, stops authorization, page results and resumes while the
 * view is stopped. initialize and clearDisposables are paired: the first registers the event
 * subscription, the mute-enabled callback, the content observer and the player callbacks, and the
 * second removes them. Alternate-stream state moves between the guide's per-channel fallback and
 * the value stored in playerData.
 */
package livetv;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import actions.OnceAction;

import adapter.ItemEventHandler;
import adapter.ModelActionListener;
import adapter.ModelClickListener;
import adapter.ModelSelectListener;

import analytics3.AppPrefs;

import com.cylara.cloudpathwrapper.AnalyticsEvent;
import com.cylara.cloudpathwrapper.AnalyticsEventSource;
import com.cylara.cloudpathwrapper.AsyncPlayerSubscriber;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.ControlsVisibleEvent;
import com.cylara.cloudpathwrapper.VideoLauncher;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.cloudpathwrapper.VideoPlayerData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.analytics.LiveWatchesManager;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.helper.GuideStreamFunctionsKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LiveHelperKt;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.VideoPlayerDataMapperKt;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.commonui.components.ui.player.live.stillwatching.StillWatchingManager;
import com.cylara.commonui.components.ui.player.live.view.PeacockNotificationModalMapperKt;
import com.cylara.commonui.components.ui.player.live.viewmodel.LiveViewModelCommon;
import com.cylara.commonui.components.ui.player.live.viewmodel.PlaybackCause;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.GuideData;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStream;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.LazyComponentData;
import com.cylara.data.model.api.bff.LazyShelfSectionData;
import com.cylara.data.model.api.bff.LiveItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PeacockNotificationData;
import com.cylara.data.model.api.bff.items.LiveId;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.ViewAllItem;
import com.cylara.logic.model.ContentTileType;
import com.cylara.logic.model.ShelfItem;
import com.cylara.logic.model.VideoErrorMessage;
import com.cylara.playback_auth.PlaybackAuthController;

import app.device3.CloudPathUtils;

import app.direction2.CompassDirection;

import disposables.DisposableContainer;

import app.model.events.EventSchedule;

import app.util.functional.ValueConsumer;

import app.hdmi.ConnectedState;
import app.hdmi.DisconnectedState;
import app.hdmi.HdmiState;
import app.hdmi.SelectedItemHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.dralerel.MenuEventSource;

import logging.Logger;

import app.core.manager.LaunchDarklyManager2;

import app.notification.NotificationDialogData;

import app.prinenix.NetworkNamesKt;

import app.preauth2.PreauthorizedPending;
import app.preauth2.StreamAccess;

import io.reactivex.Single;

import app.resources19.UpcomingModalActions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.view.KeyCodeNames;

public class TvLivePlayerViewModel extends BffViewModel<LivePlayerRouter, LivePlayerInteractor, LivePrineNix> implements LiveViewModelCommon {
    /**
     * Thrown by startPlayback when the program info holds only a channel id and the guide has no
     * current program for that channel; the message carries the channel id so the report names it.
     */
    private static class NoCurrentProgramException extends RuntimeException {
        public NoCurrentProgramException(String currentChannelId) {
            super(String.format("TvNoCurrentProgramFoundException(currentChannelId=%s)", currentChannelId));
        }
    }

    private static final String TAG = "TVLivePlayerVM";
    /**
     * Keyed holder for player subscriptions. Keys in use: 1 bind or clear callbacks, 2 attach the
     * view, 3 playing state, 4 play or pause, 5 end playback, 6 resume, 7 pause and force pause, 8
     * plug events.
     */
    private final DisposableContainer playerActions = new DisposableContainer();
    /**
     * Guide, event schedule and shelves are set only by contentObserver, from the sections of the
     * loaded page.
     */
    private final MutableLiveData<GuideSection> guideLiveData = new MutableLiveData<>();
    public final VideoErrorMessage playbackState = new VideoErrorMessage();
    private final OnceAction controlsFadeTimer = new OnceAction();
    /**
     * Gates authorizeAndPlay, handlePageResult and resumePlayback; onViewStop sets it and
     * onViewStart clears it.
     */
    private boolean viewStopped = false;
    private final MutableLiveData<EventSchedule> eventScheduleLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<BffSection>> shelvesLiveData = new MutableLiveData<>();
    private LiveWatchesManager liveWatchesManager;
    /**
     * Starts as DisconnectedState and is replaced only when endPlayback gets past its readiness
     * check, so getPendingEndAction reports the last end action that was actually carried out.
     */
    private HdmiState pendingEndAction = DisconnectedState.INSTANCE;
    /**
     * Built in the constructor, added to the mute-enabled field in subscribeToLivePlayerEvents and
     * removed in clearDisposables; each change sends the flag's new value to dispatchPlayPause.
     */
    private Observable.OnPropertyChangedCallback playingChangedCallback;

    public final LivePlayerData playerData;
    public final LivePlayerEventsSubject playerEvents;
    public final SelvaRoEventsSubject guideEvents;
    private final LivePlayerCallbacksHandler callbacksHandler;
    public final KeyDownPressedEvent keyDownEvent;
    public final MenuEventSource menuController;
    private final VideoLauncher videoView;
    private final AsyncPlayerSubscriber playerHolder;
    private final StillWatchingManager stillWatchingManager;
    public final SelectedItemHolder navigator;
    private final AnalyticsEventSource playerEventSource;

    public TvLivePlayerViewModel(LivePlayerInteractor interactor, LivePlayerRouter router, LivePrineNix analytics, LivePlayerData playerData, LivePlayerEventsSubject playerEvents, SelvaRoEventsSubject guideEvents, LivePlayerCallbacksHandler callbacksHandler, KeyDownPressedEvent keyDownEvent, MenuEventSource menuController, VideoLauncher videoView, StillWatchingManager stillWatchingManager, SelectedItemHolder navigator, AnalyticsEventSource playerEventSource) {
        super(interactor, router, analytics);
        // The supplier reads the guide lazily, so the manager sees whatever guide contentObserver
        // has set by the time it asks, or null before the first page.
        liveWatchesManager = new LiveWatchesManager(() -> currentGuideData());
        playingChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Reads the playerData field when the callback fires, not when it is built; the
                // field is assigned below, before the callback is registered.
                dispatchPlayPause(TvLivePlayerViewModel.this.playerData.getIsMuteEnabled().get());
            }
        };

        this.playerData = playerData;
        this.playerEvents = playerEvents;
        this.guideEvents = guideEvents;
        this.callbacksHandler = callbacksHandler;
        this.keyDownEvent = keyDownEvent;
        this.menuController = menuController;
        this.videoView = videoView;
        this.playerHolder = new AsyncPlayerSubscriber();
        this.stillWatchingManager = stillWatchingManager;
        this.navigator = navigator;
        this.playerEventSource = playerEventSource;

        // The controls-visibility hook is installed once, at construction, and only when the
        // player data is blacked out at that moment.
        if (playerData.isBlackedOut()) {
            observeControlsVisibility(playerData);
        }

        // Each time a live watch is logged, the interactor reports a player exit.
        liveWatchesManager.setOnLiveWatchedLogged(() -> prepareInteractor(interactor));
    }

    /**
     * Returns Unit so it can serve as the no-argument callback passed to setOnLiveWatchedLogged.
     */
    private static Unit prepareInteractor(LivePlayerInteractor interactor) {
        interactor.reportPlayerExit();

        return Unit.INSTANCE;
    }

    /**
     * Playback is requested from the CloudPathManager singleton's player with a fresh auth
     * callback from getAuthCallback; while the view is stopped the request is only logged and
     * dropped.
     */
    public void authorizeAndPlay(VideoPlayerData videoToPlay, List resolutions) {
        Logger.debug(TAG, "[authorizeAndPlay] viewStopped: %s, videoToPlay: %s", viewStopped, videoToPlay);

        if (viewStopped) {
            Logger.trace(TAG, "[authorizeAndPlay] rejected (view is already stopped)");
        } else {
            CloudPathManager.getInstance().getVideoPlayer().authorizeAndPlayWithCallback(videoToPlay, resolutions, getAuthCallback());
        }
    }

    public void stopStillWatching() {
        liveWatchesManager.cancelWatchesCountdown();
    }

    public void clearPlaybackData() {
        playerData.setAudioLanguage(null);
        playerData.setSubtitleLanguage(null);
    }

    public void collapseMenu() {
        Logger.debug(TAG, "[collapseMenu] no args");
        menuController.collapseMenu();
    }

    public void hideGuide() {
        guideEvents.hideGuide();
    }

    /**
     * Checks the player through restartIfNeeded, which runs initialize again if the player has no
     * listeners.
     */
    public void cancelPlayerCommands() {
        playerHolder.subscribePlayer(this::restartIfNeeded);
    }

    public void onKeyDown(int keyCode) {
        // The mute-enabled field is read as the playing flag here and in togglePlayPause; a key
        // press while it is true restarts the still-watching timer.
        boolean isPlaying = playerData.getIsMuteEnabled().get();
        Logger.debug(TAG, "[onKeyDown] keyCode: %s, isPlaying: %s", KeyCodeNames.keyName(keyCode), isPlaying);

        if (isPlaying) {
            stillWatchingManager.start();
        }
    }

    /**
     * Runs only when the cloud path manager is ready and no cast device is connected; the end
     * action is saved first, then the player is stopped and released under key 5.
     */
    public void endPlayback(HdmiState endAction) {
        boolean isCloudPathReady = CloudPathManager.getInstance().isReady2();
        boolean chromecastConnected = ChromecastData.getInstance().isChromecastConnected();

        if (isCloudPathReady && !chromecastConnected) {
            Logger.debug(TAG, "[endPlayback] #videoPlayer; no args");
            pendingEndAction = endAction;
            playerActions.replace(5, playerHolder.subscribePlayer(TvLivePlayerViewModel::resetPlayerView));
        } else {
            Logger.trace(TAG, "[endPlayback] rejected; isCloudPathReady: %s, isChromecastConnected: %s", isCloudPathReady, chromecastConnected);
        }
    }

    public void onViewPause(boolean isFinishing) {
        Logger.debug(TAG, "[onViewPause] isFinishing: %s", isFinishing);
        // Passes true so the player knows the pause comes from the view pausing; the buffer
        // callback is paused as well.
        pausePlayerWithState(true);
        callbacksHandler.getBufferCallback().pause();
    }

    public void expandMenu() {
        Logger.debug(TAG, "[expandMenu] no args");
        menuController.expandMenu();
    }

    public void onViewStart() {
        Logger.debug(TAG, "[onViewStart] viewStopped: %s", viewStopped);
        viewStopped = false;
    }

    public void fadeInControls() {
        Logger.debug(TAG, "[fadeInControls] no args");
        playerEvents.postEvent(LivePlayerEvent.FADE_IN_CONTROLS);
    }

    public void onViewStop() {
        Logger.debug(TAG, "[onViewStop] viewStopped: %s", viewStopped);
        viewStopped = true;
        // The view is marked stopped before playback ends, so a late page result or auth request
        // that arrives afterwards is dropped.
        endPlayback(ConnectedState.INSTANCE);
    }

    @Override
    public void reload() {
        // loadPage returns false when a load is already under way; in that case nothing else is
        // posted or reset.
        if (!loadPage()) {
            Logger.trace(TAG, "[loadData] rejected (already in progress)");
            return;
        }
        Logger.debug(TAG, "[loadData] no args");
        playerEvents.getEventSubject().onNext(LivePlayerEvent.START_LOADING);
        // Copies the player's muted state into the fullscreen flag under key 3, then marks the
        // player data as seeking until playback reports otherwise.
        initVideoPlayerControls();
        playerData.setIsSeeking(true);
    }

    public void fadeOutControls() {
        Logger.debug(TAG, "[fadeOutControls] no args");
        playerEvents.postEvent(LivePlayerEvent.FADE_OUT_CONTROLS);
    }

    public void pausePlayback() {
        Logger.debug(TAG, "[pausePlayback] no args");
        pausePlayerWithState(false);
    }

    @Nullable
    public String getCurrentBrandTitle() {
        return findBrandDisplayTitle(playerData.getChannelId());
    }

    /**
     * Shares key 7 with forcePausePlayback, so the two pause paths occupy one entry of
     * playerActions; either one also stops the still-watching manager.
     */
    public void pausePlayerWithState(boolean isFromOnPause) {
        boolean isCloudPathReady = CloudPathManager.getInstance().isReady2();
        Logger.debug(TAG, "[pausePlayback] #videoPlayer; isFromOnPause: %s, isCloudPathManagerReady: %s", isFromOnPause, isCloudPathReady);
        playerActions.replace(7, playerHolder.subscribePlayer(player -> pausePlayerView(isFromOnPause, player)));
    }

    public GuideProgramItem getCurrentGuideItem() {
        return LiveHelperKt.getCurrentProgram(this);
    }

    /**
     * Builds one pre-authorization entry from the first program of each guide schedule, holding
     * its channel id, the legacy network name for that id, its stream access, program title and
     * rating, and hands the whole list to the cloud path manager.
     */
    public void updateChannelList() {
        List<GuideProgramItem> firstGuide = GuideStreamFunctionsKt.getFirstProgramOfEachSchedule(guideLiveData.getValue());
        ArrayList<PreauthorizedPending> list = new ArrayList<>();

        for (GuideProgramItem item : firstGuide) {
            String id = item.getData().getChannelId();
            list.add(new PreauthorizedPending(id, NetworkNamesKt.toLegacyNetworkName(id), StreamAccess.from(item.getData().getStreamAccessName()), item.getData().getProgramTitle(), item.getData().getRatingWithAdvisories()));
        }

        CloudPathManager.getInstance().updateAuthList(list);
    }

    @Override
    public void initialize() {
        Logger.debug(TAG, "[subscribeToEvents] no args");
        // The base setup runs before the player subscriptions; clearDisposables undoes these
        // registrations in its own steps.
        super.initialize();
        subscribeToLivePlayerEvents();
        // observeForever has no lifecycle owner, so this observer stays attached until
        // clearDisposables removes it.
        getSections2().observeForever(contentObserver);
        playerActions.replace(1, playerHolder.subscribePlayer(this::bindPlayerCallbacks));
        // Plug events are delivered on the Android main thread because handlePlugEvent writes
        // player data and can fade controls in.
        playerActions.replace(8, playerEventSource.events().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handlePlugEvent));
    }

    public void forcePausePlayback() {
        Logger.debug(TAG, "[forcePausePlayback] #videoPlayer; no args");
        playerActions.replace(7, playerHolder.subscribePlayer(this::forcePausePlayer));
    }

    public String getCurrentChannelId() {
        return playerData.getChannelId();
    }

    /**
     * Dereferences the guide notification chain without null checks; call it, and
     * getPeacockNotificationData, only when hasPeacockNotification returns true.
     */
    private ItemAnalytics getProgramItemAnalytics() {
        return getGuideEvents().getGuideData().getValue().getData().getGuideProgramNotificationItem().getItemAnalytics();
    }

    private PeacockNotificationData getPeacockNotificationData() {
        return getGuideEvents().getGuideData().getValue().getData().getGuideProgramNotificationItem().getPeacockNotificationData();
    }

    private void resetPlayerDataState() {
        // The time text is set to the cloud path utility's full path after each page result.
        playerData.setTimeText(CloudPathUtils.getFullPath());
    }

    public void saveLastPlayedAnalyticBrand() {
        final String analyticBrand = playerData.getVideo().getAnalyticBrand();
        Logger.debug(TAG, "[saveLastPlayedLiveStreamAnalyticBrand] analyticBrand: %s", analyticBrand);
        getInteractor().selectChannel(analyticBrand);
    }

    public String getStreamAccessName() {
        return playerData.getVideo().getStreamAccessName();
    }

    /**
     * Stores the channel id and stream access name of the playing video through the interactor;
     * setLiveChannelToLastPlayed reads them back through getStationId and getLiveChannel.
     */
    public void saveLastPlayedChannel() {
        final String channelId = playerData.getVideo().getChannelId();
        final String streamAccessName = playerData.getVideo().getStreamAccessName();
        Logger.debug(TAG, "[saveLastPlayedLiveStreamChannel] channelId: '%s', streamAccessName: '%s'", channelId, streamAccessName);
        getInteractor().saveSelection(channelId, streamAccessName);
    }

    public SelectedItemHolder getNavigator() {
        return navigator;
    }

    @Override
    protected void handlePageResult(Page page) {
        Logger.debug(TAG, "[onDataLoaded] viewStopped: %s, page.name: %s", viewStopped, page.getName());

        if (viewStopped) {
            Logger.trace(TAG, "[onDataLoaded] rejected (view is stopped)");
        } else {
            super.handlePageResult(page);
            initGuide();
            initLiveDisplay();
            initPlayerOverlay();
            resetPlayerDataState();
        }
    }

    public KeyDownPressedEvent getKeyDownEvent() {
        return keyDownEvent;
    }

    public void setAnalyticBrand(String analyticBrand) {
        Logger.debug(TAG, "[setAnalyticBrand] analyticBrand: %s", analyticBrand);
        playerData.getVideo().setAnalyticBrand(analyticBrand);
    }

    public SelvaRoEventsSubject getGuideEvents() {
        return guideEvents;
    }

    /**
     * Uses the same "shouldShowCaptions" key that shouldShowCaptions reads; apply writes to disk
     * asynchronously, but the in-memory value changes at once.
     */
    public void setClosedCaptionPreferences(boolean showCaptions) {
        Logger.debug(TAG, "[setClosedCaptionPreferences] showCaptions: %s", showCaptions);
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        editor.putBoolean("shouldShowCaptions", showCaptions);
        editor.apply();
    }

    public LivePlayerEventsSubject getPlayerEvents() {
        return playerEvents;
    }

    /**
     * Sets the program and the program list for the current channel and stream access name;
     * analytics are updated only when both the program and the guide section are present.
     */
    public void setCurrentProgram(GuideProgramItem currentProgram) {
        String currentChannelId = playerData.getChannelId();
        String currentStreamAccessName = playerData.getStreamAccessName();
        Logger.verbose(TAG, "[setCurrentProgramInLivePlayerData] currentChannelId: %s, currentProgramTmsId", currentChannelId, GuideStreamFunctionsKt.getCurrentTmsId(currentProgram));

        GuideSection guideSection = guideLiveData.getValue();
        List<GuideProgramItem> guidePrograms = GuideStreamFunctionsKt.getProgramsForChannel(guideSection, currentChannelId, currentStreamAccessName);

        playerData.setCurrentGuideProgram(currentProgram);
        playerData.setGuideItems(guidePrograms);

        if (currentProgram != null && guideSection != null) {
            LiveHelperKt.updateAnalyticsFromProgram(this, currentProgram, guideSection);
        }
    }

    public LiveData<List<BffSection>> getShelves() {
        return shelvesLiveData;
    }

    public void scrollToCurrentRow() {
        GuideProgramItem currentProgramItem = getCurrentGuideItem();
        // getCurrentGuideItem returns null while no channel is playing: the row stays where it is.
        if (currentProgramItem != null) {
            guideEvents.setRowPosition(currentProgramItem.getData().getRowPosition());
        }
    }

    public ItemEventHandler getItemEventHandler() {
        return playerListener;
    }

    public void setLiveChannelId(String channelId) {
        Logger.debug(TAG, "[setLiveChannelId] #xy; channelId: %s", channelId);
        playerData.setChannelId(channelId);
    }

    /**
     * Each call builds a new callback from liveWatchesManager, so every authorizeAndPlay request
     * gets its own.
     */
    public PlaybackAuthController.ResultCallback getAuthCallback() {
        return liveWatchesManager.createPlaybackAuthCallback();
    }

    public void setLiveChannelToLastPlayed() {
        boolean isLastPlayedAvailable = isLastPlayedStreamAvailable();
        Logger.debug(TAG, "[setLiveChannelToLastPlayedStream] #xy; isLastPlayedStreamAvailable: %s", isLastPlayedAvailable);

        // When live is enabled, the channel id comes from the interactor's station id and the
        // stream access name from its live channel, matching what saveLastPlayedChannel stored.
        if (isLastPlayedAvailable) {
            playerData.setChannelId(getInteractor().getStationId());
            playerData.setStreamAccessName(getInteractor().getLiveChannel());
        }
    }

    public MenuEventSource getMenuControllerHandle() {
        return menuController;
    }

    public void setLiveStreamAccessName(String streamAccessName) {
        Logger.debug(TAG, "[setLiveStreamAccessName] #xy; streamAccessName: %s", streamAccessName);
        playerData.setStreamAccessName(streamAccessName);
    }

    @Override
    @Nullable
    public String findLogoUrl(String channelId) {
        Logger.debug(TAG, "[findLogoUrl] channelId: %s", channelId);
        // Returns the white brand logo URL of the first stream whose channel id matches ignoring
        // case, or null when no guide, no streams or no match.
        GuideStream guideStream = findStreamByChannelId(channelId);

        if (guideStream != null) {
            return guideStream.getData().getWhiteBrandLogo().getImageUrl();
        }
        return null;
    }

    public void showMenu() {
        Logger.debug(TAG, "[showMenu] no args");
        menuController.showMenu();
    }

    @Override
    public LiveData<GuideSection> getGuideLiveData() {
        return guideLiveData;
    }

    /**
     * Precondition: hasPeacockNotification must be true, because the notification data and the
     * item analytics are both read through unchecked getters.
     */
    public NotificationDialogData getPeacockNotificationModal() {
        return PeacockNotificationModalMapperKt.toNotificationDialogData(new Pair<>(getPeacockNotificationData(), getProgramItemAnalytics()));
    }
    /**
     * The playback analytics are built from the current state before any program update below.
     */
    public void startPlayback(PlaybackCause cause, List resolutions) {
        VideoPlayerData videoData = VideoPlayerDataMapperKt.getPlaybackAnalytics(this, cause, true);

        // When the program info is only a channel id, the current guide program must exist:
        // without it the exception is reported and then thrown, and nothing is played. With it,
        // the program change is tracked and the program set before authorization.
        if (playerData.getProgramInfo() instanceof LiveId.IdOnlyLiveId) {
            String currentChannelId = playerData.getChannelId();
            GuideProgramItem currentProgram = getCurrentGuideItem();

            if (currentProgram == null) {
                NoCurrentProgramException exception = new NoCurrentProgramException(currentChannelId);
                Logger.report(exception);
                throw exception;
            }

            getParams().trackLiveProgramChange(getCurrentChannelId(), currentProgram.getItemAnalytics().getCurrentVideo());
            setCurrentProgram(currentProgram);
        }

        this.authorizeAndPlay(videoData, resolutions);
    }

    public boolean shouldShowCaptions() {
        // Defaults to false when the preference has never been written.
        return AppPrefs.getPreferences().getBoolean("shouldShowCaptions", false);
    }

    @Override
    public LiveData<EventSchedule> getEventScheduleLiveData() {
        return eventScheduleLiveData;
    }

    public VideoErrorMessage getPlaybackState() {
        return playbackState;
    }

    public void toggleSelvaRo() {
        Logger.debug(TAG, "[toggleSelvaRo] no args");
        guideEvents.toggleGuide();
    }

    public HdmiState getPendingEndAction() {
        return pendingEndAction;
    }

    public void togglePlayPause() {
        // Holds the new value, the inverse of the current flag: false becomes true and the player
        // is told to play, true becomes false and it is told to pause.
        boolean isPlaying = !playerData.getIsMuteEnabled().get();
        Logger.debug(TAG, "[togglePlayPause] isPlaying: %s", isPlaying);
        playerData.setIsMuteEnabled(isPlaying);
        // Loading is shown until the player reports back; the command goes through key 4, the same
        // key used by playingChangedCallback.
        playerData.setLoading(true);
        dispatchPlayPause(isPlaying);
    }

    /**
     * Reads the fallback from the guide for the current channel, while
     * playerData.getAlternateStreamFallback holds the value chosen so far; toggleAlternateStream
     * compares the two.
     */
    public CompassDirection getAlternateStreamFallback() {
        return GuideStreamFunctionsKt.getXyFallbackForChannel(guideLiveData.getValue(), playerData.getChannelId());
    }

    public boolean hasPeacockNotification() {
        // Checks every step of the chain for null, which is the guard for
        // getPeacockNotificationModal and the two private getters it calls.
        return getGuideEvents().getGuideData().getValue() != null && getGuideEvents().getGuideData().getValue().getData() != null && getGuideEvents().getGuideData().getValue().getData().getGuideProgramNotificationItem() != null && getGuideEvents().getGuideData().getValue().getData().getGuideProgramNotificationItem().getPeacockNotificationData() != null ? true : false;
    }

    public boolean hasShelves() {
        // False for both a missing shelf list and an empty one.
        return shelvesLiveData.getValue() != null && shelvesLiveData.getValue().size() > 0 ? true : false;
    }

    public void hideTopNav() {
        Logger.debug(TAG, "[hideTopNav] no args");
        menuController.hideMenu();
    }

    @Override
    @Nullable
    public String findBrandDisplayTitle(String channelId) {
        Logger.debug(TAG, "[findBrandDisplayTitle] channelId: %s", channelId);
        GuideStream guideStream = findStreamByChannelId(channelId);

        if (guideStream != null) {
            return guideStream.getData().getBrandDisplayTitle();
        }
        return null;
    }

    /**
     * Attaches the view as session listener under key 2, clears the error flag and turns subtitles
     * on or off from the saved caption preference.
     */
    public void initPlayer() {
        Logger.debug(TAG, "[initPlayer] #videoPlayer; no args");
        playerActions.replace(2, playerHolder.subscribePlayer(this::attachVideoView));
        playerData.setIsError(false);
        playerData.setIsSubtitleOn(shouldShowCaptions());
    }


    /**
     * A null or empty section list is ignored, so the previous guide, schedule and shelves stay in
     * place. findByComponent results are cast to the expected section types.
     */
    private final Observer<List<BffSection>> contentObserver = new Observer<List<BffSection>>() {

        @Override
        public void onChanged(@Nullable List<BffSection> content) {
            if (content != null && !content.isEmpty()) {
                guideLiveData.setValue((GuideSection) LiveHelperKt.findByComponent(content, BffSection.SectionComponent.GUIDE));
                eventScheduleLiveData.setValue((EventSchedule) LiveHelperKt.findByComponent(content, BffSection.SectionComponent.EVENT_SCHEDULE));
                shelvesLiveData.setValue(LiveHelperKt.filterByComponent(content, BffSection.SectionComponent.SHELF));
            }
        }
    };

    @Override
    public boolean defineFailoverOnRetry(String currentChannelId, PlaybackCause playbackCause) {
        Logger.debug(TAG, "[defineFailoverOnRetry] #xy; currentChannelId: '%s', playbackCause: %s", currentChannelId, playbackCause);

        if (!"nbc".equals(currentChannelId)) {
            Logger.verbose(TAG, "[defineFailoverOnRetry] #xy; skip; currentChannelId: '%s'", currentChannelId);
            return false;
        }

        boolean noAlternateStream = playerData.isAlternateStreamAvailable();
        boolean failoverStreamEnabled = LaunchDarklyManager2.hasNbcStreamUrl(currentChannelId);
        Logger.verbose(TAG, "[defineFailoverOnRetry] #xy; noAlternateStream: %s, failoverStreamEnabled: %s, playbackCause: %s", noAlternateStream, failoverStreamEnabled, playbackCause);
        // All three must hold. For the matching channel, with isAlternateStreamAvailable true, the
        // per-channel stream flag on and cause USER_RETRY, the result is true; any other cause
        // gives false.
        boolean useFailOverStreamOnRetry = noAlternateStream && failoverStreamEnabled && playbackCause == PlaybackCause.USER_RETRY;

        Logger.verbose(TAG, "[defineFailoverOnRetry] #xy; useFailOverStreamOnRetry: %s", useFailOverStreamOnRetry);
        return useFailOverStreamOnRetry;
    }

    /**
     * True for every stored value except CompassDirection.None; a null value also gives true,
     * since None.equals(null) is false.
     */
    public boolean isAlternateStreamExists() {
        final CompassDirection xyFallback = playerData.getAlternateStreamFallback();
        Logger.warn(TAG, "[isAlternateStreamExists] #xy; xyFallback: %s", xyFallback);
        return !CompassDirection.None.equals(xyFallback);
    }

    @Override
    protected void onCleared() {
        Logger.warn(TAG, "[onCleared] no args");
        // Subscriptions are disposed and the still-watching manager stopped before endPlayback,
        // which then registers one more command under key 5.
        super.onCleared();
        playerActions.disposeAll();
        stillWatchingManager.stop();
        endPlayback(ConnectedState.INSTANCE);
    }

    @Override
    public Boolean dropAlternateStream() {
        final Boolean currentAlternateStream = playerData.getAlternateStreamFlag();
        Logger.warn(TAG, "[dropAlternateStream] #xy; currentAlternateStream: %s", currentAlternateStream);
        playerData.setAlternateStream(null);
        return currentAlternateStream;
    }

    public Single<Boolean> checkAuthorization(String id, String streamAccessName) {
        boolean nbcStreamURLEnabled = LaunchDarklyManager2.hasNbcStreamUrl(id);
        // The third argument is a flag looked up per channel id, the same lookup used by
        // defineFailoverOnRetry.
        return getInteractor().checkAccess(id, streamAccessName, nbcStreamURLEnabled);
    }

    @Override
    public Boolean toggleAlternateStream() {
        final CompassDirection xyFallback = getAlternateStreamFallback();

        if(xyFallback == null) {
            Logger.trace(TAG, "[toggleAlternateStream] #xy; xyFallback is not provided by BFF");
            return null;
        }

        // read the current 'alternate stream' value from player data:
        final CompassDirection w = playerData.getAlternateStreamFallback();
        final CompassDirection v;

        if(w == null) {
            v = xyFallback;
            Logger.warn(TAG, "[toggleAlternateStream] #xy; initialized: %s", v);
        } else {
            final CompassDirection x, y;
            x = CompassDirection.X;
            y = CompassDirection.Y;

            if (w == x) {
                v = y;
                Logger.warn(TAG, "[toggleAlternateStream] #xy; X toggled to Y");
            } else if (w == y) {
                v = x;
                Logger.warn(TAG, "[toggleAlternateStream] #xy; Y toggled to X");
            } else {
                v = w;
                Logger.warn(TAG, "[toggleAlternateStream] #xy; fallback(None); currentAlternateStream: %s", w);
            }
        }

        // save 'toggled' value to player data:
        return playerData.setAlternateStream(v);
    }

    public Single<Boolean> checkAuthorizationForCurrent() {
        String channelId = playerData.getChannelId();
        boolean nbcStreamURLEnabled = LaunchDarklyManager2.hasNbcStreamUrl(channelId);
        return getInteractor().checkAccess(channelId, playerData.getStreamAccessName(), nbcStreamURLEnabled);
    }

    @Override
    public LivePlayerData getPlayerData() {
        return playerData;
    }

    public boolean isLastPlayedStreamAvailable() {
        return getInteractor().isLiveEnabled();
    }

    @Override
    public void clearDisposables() {
        Logger.debug(TAG, "[clearSubscriptions] no args");
        super.clearDisposables();
        // Removing the callback and the observer mirrors subscribeToLivePlayerEvents and
        // initialize; the player callbacks are cleared under key 1, the key that held the binding.
        playerData.getIsMuteEnabled().removeOnPropertyChangedCallback(playingChangedCallback);
        getSections2().removeObserver(contentObserver);
        playerActions.replace(1, playerHolder.subscribePlayer(TvLivePlayerViewModel::clearPlayerCallbacks));
    }

    /**
     * isFromOnPause tells the player whether the pause comes from the view being paused (true) or
     * from a user request (false).
     */
    private Unit pausePlayerView(boolean isFromOnPause, VideoPlayer videoPlayer) {
        videoPlayer.pausePlayer(isFromOnPause);
        stillWatchingManager.stop();
        return Unit.INSTANCE;
    }

    /**
     * Playing restarts the still-watching manager and pausing stops it, so the still-watching
     * prompt runs only during playback.
     */
    private Unit applyPlayPause(boolean isPlaying, VideoPlayer videoPlayer) {
        if (isPlaying) {
            videoPlayer.play();
            stillWatchingManager.start();
        } else {
            videoPlayer.pausePlayback();
            stillWatchingManager.stop();
        }
        return Unit.INSTANCE;
    }

    private Unit resumePlayerView(VideoPlayer videoPlayer) {
        videoPlayer.resume();
        stillWatchingManager.start();
        return Unit.INSTANCE;
    }

    /**
     * Fades the controls in through the Android main thread's scheduler rather than calling
     * fadeInControls directly from the property callback.
     */
    private Unit showControlsOnce() {
        Logger.debug(TAG, "[scheduleControlsFadeInOnce] #doOnPerform; #deepLinkAction; show controls");
        AndroidSchedulers.mainThread().scheduleDirect(this::fadeInControls);
        return Unit.INSTANCE;
    }

    /**
     * Binds all five callbacks from callbacksHandler; clearPlayerCallbacks sets the same five to
     * null.
     */
    private Unit bindPlayerCallbacks(VideoPlayer videoPlayer) {
        videoPlayer.setAdBreakListener(callbacksHandler.getConnectionCallback());
        videoPlayer.setPlayerEventCallback(callbacksHandler.getStreamCallback());
        videoPlayer.setContentPlaybackCallback(callbacksHandler.getBufferCallback());
        videoPlayer.setAnalyticsListener(callbacksHandler.getPlaybackStatusCallback());
        videoPlayer.setAuthKillSwitchListener(callbacksHandler.getWindowAuthCallback());
        return Unit.INSTANCE;
    }

    /**
     * Upcoming items with no tile are ignored. Items that are live or about to start open at once;
     * others force a pause and show a modal whose dismiss and deep-link actions resume playback,
     * and whose countdown end and call-to-action open the event. View-all items navigate only when
     * a destination is present. Other tile types do nothing.
     */
    private void handleItemClick(final ShelfItem shelfItem) {
        if (shelfItem.getItemClickType() == ContentTileType.UPCOMING_LIVE) {
            final UpcomingLiveItem upcomingItem = (UpcomingLiveItem) shelfItem.getItem();

            if (upcomingItem == null || upcomingItem.getTile() == null) {
                return;
            }

            getParams().trackCarouselItemClick(upcomingItem);

            if (upcomingItem.getTile().isLive() || upcomingItem.getTile().isAboutToStart()) {
                openLiveEvent(upcomingItem);
            } else {
                forcePausePlayback();
                getRouter().showUpcomingLiveModal(upcomingItem, new UpcomingModalActions() {
                    @Override
                    public void dismiss() {
                        resumePlayback();
                    }

                    @Override
                    public void onCountdownEnd() {
                        openLiveEvent(upcomingItem);
                    }

                    @Override
                    public void onCtaClick() {
                        getParams().trackCarouselItemView(upcomingItem);
                        openLiveEvent(upcomingItem);
                    }

                    @Override
                    public void onDeepLink(@NonNull String link) {
                        resumePlayback();
                    }

                    @Override
                    public void onDismissClick() {}
                });
            }
        } else if (shelfItem.getItemClickType() == ContentTileType.VIEW_ALL) {
            ViewAllItem viewAllItem = (ViewAllItem) shelfItem.getItem();
            if (viewAllItem.getViewAllCta() != null && viewAllItem.getViewAllCta().getCtaLink() != null && viewAllItem.getViewAllCta().getCtaLink().getDestination() != null) {
                String destination = viewAllItem.getViewAllCta().getCtaLink().getDestination();
                getRouter().navigateToDestination(destination, "", "");
                getParams().trackItemClick(viewAllItem);
            }
        }
    }

    /**
     * Only onActionSelected is acted on; every other callback is left empty.
     */
    private final ItemEventHandler playerListener = new ItemEventHandler() {
        @Override
        public void onResultClick(@NonNull LazyComponentData lazyComponentData, int position, int tileSize, @NonNull ModelSelectListener modelSelectListener) {
        }

        @Override
        public void onTileClick(@NonNull LazyComponentData lazyComponentData, @NonNull ModelClickListener modelClickListener) {
        }

        @Override
        public void onPositionSelected(int tileSize, int position) {
        }

        @Override
        public void onActionSelected(@NonNull ShelfItem shelfItem) {
            handleItemClick(shelfItem);
        }

        @Override
        public void onBffItemClick(@NonNull LazyShelfSectionData lazyShelfSectionData, int position, int tileSize, @NonNull ModelActionListener modelActionListener) {
        }
    };

    private static Unit clearPlayerCallbacks(VideoPlayer videoPlayer) {
        videoPlayer.setAdBreakListener(null);
        videoPlayer.setPlayerEventCallback(null);
        videoPlayer.setContentPlaybackCallback(null);
        videoPlayer.setAnalyticsListener(null);
        videoPlayer.setAuthKillSwitchListener(null);
        return Unit.INSTANCE;
    }

    /**
     * A player with no listeners is taken to mean the callbacks were cleared, so initialize runs
     * again and binds them anew.
     */
    private Unit restartIfNeeded(VideoPlayer videoPlayer) {
        if (!videoPlayer.hasListeners()) {
            initialize();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stops before releasing; endPlayback uses this with the CloudPathManager check done first.
     */
    private static Unit resetPlayerView(VideoPlayer videoPlayer) {
        videoPlayer.stop();
        videoPlayer.release();
        return Unit.INSTANCE;
    }

    private Unit forcePausePlayer(VideoPlayer videoPlayer) {
        videoPlayer.forcePause();
        stillWatchingManager.stop();
        return Unit.INSTANCE;
    }

    private Unit attachVideoView(VideoPlayer videoPlayer) {
        videoPlayer.setSessionListener(videoView);
        return Unit.INSTANCE;
    }

    /**
     * The fullscreen flag is set from the player's isMuted result.
     */
    private Unit applyPlayingState(VideoPlayer videoPlayer) {
        playerData.setIsFullscreen(videoPlayer.isMuted());
        return Unit.INSTANCE;
    }

    /**
     * Every play or pause command uses key 4, whether it comes from togglePlayPause or from
     * playingChangedCallback.
     */
    private void dispatchPlayPause(boolean isPlaying) {
        Logger.debug(TAG, "[playPausePlayer] #videoPlayer; isPlaying: %s", isPlaying);
        playerActions.replace(4, playerHolder.subscribePlayer(videoPlayer -> applyPlayPause(isPlaying, videoPlayer)));
    }

    /**
     * Null until contentObserver has set a guide section.
     */
    private GuideData currentGuideData() {
        if (getGuideLiveData().getValue() != null) {
            return getGuideLiveData().getValue().getGuideData();
        }
        return null;
    }

    @Nullable
    private GuideStream findStreamByChannelId(String channelId) {
        if (channelId != null && getGuideLiveData().getValue() != null) {
            GuideData guideData = getGuideLiveData().getValue().getGuideData();
            if (guideData != null && guideData.getStreams() != null) {
                for (GuideStream guideStream : guideData.getStreams()) {
                    if (guideStream.getData().getChannelId().equalsIgnoreCase(channelId)) {
                        return guideStream;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Also reached from the PLAY player event and from the upcoming modal; while the view is
     * stopped it only logs.
     */
    private void resumePlayback() {
        if (viewStopped) {
            Logger.trace(TAG, "[resumePlayback] #videoPlayer; rejected (viewStopped)");
            return;
        }

        Logger.debug(TAG, "[resumePlayback] #videoPlayer; no args");
        playerActions.replace(6, playerHolder.subscribePlayer(this::resumePlayerView));
    }

    /**
     * Each 'show' change calls perform on controlsFadeTimer, whose action is showControlsOnce.
     */
    private void observeControlsVisibility(LivePlayerData playerData) {
        controlsFadeTimer.doOnPerform(this::showControlsOnce);
        playerData.getVideo().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // 281 is the binding id of the 'show' property
                if (281 == propertyId) {
                    Logger.verbose(TAG, "[scheduleControlsFadeInOnce] #onPropertyChanged; 'show' property changed");
                    controlsFadeTimer.perform();
                } else {
                    Logger.verbose(TAG, "[scheduleControlsFadeInOnce] #onPropertyChanged; propertyId(%s) changed", propertyId);
                }
            }
        });
    }

    private void subscribeToLivePlayerEvents() {
        Logger.debug(TAG, "[subscribeToLivePlayerEvents] no args");

        // The subscription is added to the base disposables, so the base clearDisposables ends it;
        // only the PLAY event is acted on.
        getDisposables().add(getPlayerEvents().getEventSubject().forEach(new ValueConsumer<LivePlayerEvent>() {
            @Override
            public void accept(LivePlayerEvent livePlayerEvent) {
                Logger.verbose(TAG, "[subscribeToLivePlayerEvents] livePlayerEvent: %s", livePlayerEvent);

                switch (livePlayerEvent) {
                    case PLAY:
                        resumePlayback();
                        break;
                }
            }
        }));

        playerData.getIsMuteEnabled().addOnPropertyChangedCallback(playingChangedCallback);
    }

    private void initGuide() {
        LiveHelperKt.updateStreamAccessNameForItem(this);
    }

    /**
     * An empty pid gives an id-only LiveId, which makes startPlayback look up the current guide
     * program for the channel; otherwise the pid and channel id are both passed.
     */
    private void openLiveEvent(LiveItem upcomingLiveItem) {
        getRouter().onLiveItemClicked(upcomingLiveItem.getPid().isEmpty() ? new LiveId.IdOnlyLiveId(upcomingLiveItem.getChannelID()) : new LiveId.ChannelLiveId(upcomingLiveItem.getPid(), upcomingLiveItem.getChannelID()));
    }

    private void initLiveDisplay() {
        LiveHelperKt.applyItemTitles(this);
    }

    private void initPlayerOverlay() {
        LiveHelperKt.applyEventTitleAndDescription(this);
    }

    private void handlePlugEvent(AnalyticsEvent analyticsEvent) {
        Logger.debug(TAG, "[handlePlugEvent] #plugEvent: %s", analyticsEvent);
        if (analyticsEvent instanceof ControlsVisibleEvent) {
            // Controls fade in on a controls-visible event only when timeshift is on and the player is
            // not seeking, not buffering and the mute-enabled flag is off. Any other event type
            // turns that flag off.
            if (playerData.getIsTimeshiftEnabled().get() && !playerData.getIsSeeking().get() && !playerData.getIsBuffering().get() && !playerData.getIsMuteEnabled().get()) {
                fadeInControls();
            }
        } else {
            playerData.setIsMuteEnabled(false);
        }
    }

    private void initVideoPlayerControls() {
        Logger.debug(TAG, "[initVideoPlayerControls] #videoPlayer; no args");
        playerActions.replace(3, playerHolder.subscribePlayer(this::applyPlayingState));
    }
}
