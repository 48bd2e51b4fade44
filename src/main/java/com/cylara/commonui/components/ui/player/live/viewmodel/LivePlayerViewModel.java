/*
 * Runs the view model behind a live TV player, which keeps channel guide data, the current program
 * and the player state in sync with a shared VideoPlayer. A page load (handlePageResult) fills the
 * guide, then helpers refresh item titles, the stream access name and analytics, and the first
 * program of each schedule is pushed to CloudPathManager as a pre-authorization list. Each player
 * command runs through cloudPathExecutor.subscribePlayer, and the resulting Disposable is stored
 * in commandQueue under a fixed integer slot. initialize registers property callbacks, the event
 * subscription and player listeners; clearDisposables removes them, so the two calls must be
 * paired. Events on playerEvents drive play/pause and, on NOT_AUTHORIZED, a timed guide reload at
 * the end of the current program.
 */
package com.cylara.commonui.components.ui.player.live.viewmodel;

import toggle.AlternateStreamToggle;

import android.location.Location;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import adapter.ItemEventHandler;

import app.core.manager.LaunchDarklyManager2;
import app.device3.CloudPathUtils;
import app.direction2.CompassDirection;
import app.logging.Log2;
import app.model.events.EventSchedule;
import app.prinenix.NetworkNamesKt;
import app.preauth2.PreauthorizedPending;
import app.preauth2.StreamAccess;
import analytics3.AppPrefs;

import com.cylara.cloudpathwrapper.AsyncPlayerSubscriber;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.VideoLauncher;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.cloudpathwrapper.VideoPlayerData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.analytics.LiveWatchesManager;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.exceptions.NoCurrentChannelFoundException;
import com.cylara.commonui.components.ui.player.live.exceptions.NoCurrentProgramFoundException;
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
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.GuideData;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSchedule;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.GuideStream;
import com.cylara.data.model.api.bff.items.LiveId;
import com.cylara.logic.model.VideoErrorMessage;
import com.cylara.playback_auth.PlaybackAuthController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import disposables.DisposableContainer;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

/**
 * Adds alternate ("X"/"Y") stream switching, failover on retry and cast handling on top of
 * BffViewModel's page loading.
 */
public class LivePlayerViewModel
        extends BffViewModel<LivePlayerRouter, LivePlayerInteractor, LivePrineNix> implements
        LiveViewModelCommon {

    private static final String TAG = "MobileLivePlayerVM";

    /**
     * Hands out the VideoPlayer to each callback passed to subscribePlayer; every playback command
     * in this class goes through it.
     */
    private AsyncPlayerSubscriber cloudPathExecutor;
    private LivePlayerEventsSubject playerEvents;
    private SelvaRoEventsSubject guideEvents;
    private LivePlayerData playerData;
    private LivePlayerCallbacksHandler callbacksHandler;
    private LiveWatchesManager watchesManager;
    /**
     * Holds subscriptions by slot number: 1 event stream, 2 guide refresh timer, 4 listener
     * bind/reset, 5 play/resume, 7 session listener, 9 stop-and-release, 10 onPause, 11 pause, 13
     * stop.
     */
    private DisposableContainer commandQueue;
    private StillWatchingManager stillWatchingManager;
    /**
     * Set by requestFailover and cleared by clearFailoverRequest; read only by isPlaybackBlocked.
     */
    private boolean failoverRequested;
    private VideoErrorMessage liveAnalytics;

    /**
     * Read by pauseIfPending and isPlaybackBlocked.
     */
    private boolean playPending;
    /**
     * ORed into isAlternateEnabled, so forcing it raises the retry delay even when the toggle is
     * off.
     */
    private boolean alternateStreamForced;

    private VideoLauncher playbackListener;

    private AlternateStreamToggle alternateStreamToggle;
    private ObservableBoolean stateFlag;
    private MutableLiveData<GuideSection> guideLiveData;
    private MutableLiveData<List<BffSection>> channelItemsData;
    private MutableLiveData<EventSchedule> brandData;
    /**
     * Written by setLiveChannelId and mapped by getEpgBrandTitle; setStreamAccessName does not
     * write it.
     */
    private MutableLiveData<String> streamAccessNameData;

    private Observable.OnPropertyChangedCallback dataChangeCallback;
    private Observable.OnPropertyChangedCallback streamCallback;
    private Observable.OnPropertyChangedCallback guideCallback;
    private Observer<List<BffSection>> channelsObserver;

    private ItemEventHandler trackingState;

    /**
     * Gets a new Object after each timed guide reload, so every refresh is a distinct value for
     * observers.
     */
    private MutableLiveData<Object> refreshTrigger;

    /**
     * Stops and releases the player only when CloudPathManager is ready and no cast session is
     * connected, so a cast stream keeps playing.
     */
    private void endPlayback() {
        boolean isCloudPathReady = CloudPathManager.getInstance().isReady2();
        boolean isChromecastConnected = ChromecastData.getInstance().isChromecastConnected();
        if (isCloudPathReady && !isChromecastConnected) {
            Log2.debug(TAG, "[endPlayback] #videoPlayer; no args");
            // Uses slot 9, which only this method fills; a later endPlayback stores its new
            // subscription under the same key.
            commandQueue.put(9, cloudPathExecutor.subscribePlayer(LivePlayerViewModel::stopAndRelease));
            stillWatchingManager.stop();
        }
        else {
            Log2.trace(TAG, "[endPlayback] rejected; isCloudPathReady: %s, isChromecastConnected: %s",
                isCloudPathReady, isChromecastConnected);
        }
    }

    /**
     * Builds one PreauthorizedPending per schedule from its first program; with three schedules in
     * the guide, three entries are sent to updateAuthList.
     */
    private void syncCastChannels() {
        List<GuideProgramItem> programs = GuideStreamFunctionsKt.getFirstProgramOfEachSchedule(guideLiveData.getValue());
        ArrayList<PreauthorizedPending> list = new ArrayList<>();
        for (GuideProgramItem program : programs) {
            String channelId = program.getData().getChannelId();
            // The legacy network name is derived from the channel id, and the access name string
            // is mapped through StreamAccess.from.
            PreauthorizedPending preauthorizedPending = new PreauthorizedPending(channelId,
                NetworkNamesKt.toLegacyNetworkName(channelId),
                StreamAccess.from(program.getData().getStreamAccessName()),
                program.getData().getProgramTitle(),
                program.getData().getRatingWithAdvisories());
            list.add(preauthorizedPending);
        }
        CloudPathManager.getInstance().updateAuthList(list);
    }

    /**
     * Runs after a page loads: the superclass handles the page first so the guide data exists
     * before the helpers below read it.
     */
    @Override
    protected void handlePageResult(Page page) {
        Log2.debug(TAG, "[onDataLoaded] #channel; page.name: %s", page.getName());
        super.handlePageResult(page);
        loadChannelGuide();
        loadProgramGuide();
        loadStreamData();
        applyGeoData();

        // Runs last so the cast pre-authorization list reflects the guide just loaded.
        syncCastChannels();
    }

    private GuideProgramItem findCurrentProgram(final String channelId) {
        return LiveHelperKt.getCurrentProgramForChannel(this, channelId);
    }

    /**
     * Returns the first guide stream whose channel id matches case-insensitively ("ABC" matches
     * "abc"); null if channelId, the guide, its guide data or its stream list is null, or nothing
     * matches.
     */
    @Nullable
    private GuideStream findGuideStream(final String channelId) {
        if (channelId != null && getGuideLiveData().getValue() != null) {
            final GuideSection guideSectionData = getGuideLiveData().getValue();
            final GuideData guideData = guideSectionData.getGuideData();

            if (guideData != null && guideData.getStreams() != null) {
                for (final GuideStream stream : guideData.getStreams()) {
                    if (stream.getData().getChannelId().equalsIgnoreCase(channelId)) {
                        return stream;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public LiveData<GuideSection> getGuideLiveData() {
        return guideLiveData;
    }

    @Override
    public LiveData<EventSchedule> getEventScheduleLiveData() {
        return brandData;
    }

    /**
     * Reached through the NOT_AUTHORIZED event: finds the program on now for the current video and
     * starts a timer in slot 2 that reloads the guide when it ends; nothing is scheduled if the
     * guide, that program or its end time is missing.
     */
    private void scheduleGuideRefresh() {
        Log2.verbose(TAG, "[scheduleRefreshGuideOnProgramEnd] no args");
        if (getGuideLiveData().getValue() != null &&
                getGuideLiveData().getValue().getGuideData() != null) {

            final List<GuideSchedule> guideSchedules = getGuideLiveData().getValue().getGuideData().getSchedules();
            final GuideProgramItem currentProgram = CurrentlyRunningLiveProgramSelector.INSTANCE
                .findOnNowProgram(guideSchedules, playerData.getVideo());

            if (currentProgram != null &&
                    currentProgram.getData() != null &&
                    currentProgram.getData().getEndTime() != null) {

                // The delay is the distance between now and the end time; a program ending 90
                // seconds from now gives a 90,000 ms timer, which fires onGuideRefreshTick on the
                // main thread.
                final long endTimestamp = currentProgram.getData().getEndTime().getTime();

                // reload the guide once the current program has ended
                commandQueue.put(
                    2, io.reactivex.Observable.timer(Math.abs(System.currentTimeMillis() - endTimestamp), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(unused -> onGuideRefreshTick(unused), LivePlayerViewModel::logRefreshError));
            }
        }
    }

    /**
     * Resets the chosen audio and subtitle languages to null.
     */
    public void clearStreamState() {
        playerData.setAudioLanguage(null);
        playerData.setSubtitleLanguage(null);
    }

    private boolean isPlayerLocked() {
        return playerData.getIsSeeking().get();
    }

    /**
     * A channel counts as blocked while an error value exists and its visible flag is set.
     */
    private boolean isChannelBlocked() {
        return getError().getValue() != null && getError().getValue().visible.get();
    }

    /**
     * Taps are handled only when the player is not seeking and no error is visible.
     */
    private boolean shouldHandleTap() {
        return !isPlayerLocked() && !isChannelBlocked();
    }

    /**
     * Copies the two CloudPathUtils paths into playerData's time and status texts.
     */
    private void applyGeoData() {
        playerData.setTimeText(CloudPathUtils.getFullPath());
        playerData.setStatusText(CloudPathUtils.getCloudPath());
    }

    public void pausePlaybackDefault() {
        pausePlayback(false);
    }

    /**
     * The flag is passed to pausePlayer; requestFailover and handlePause pass true,
     * pausePlaybackDefault passes false.
     */
    public void pausePlayback(final boolean isFromOnPause) {
        Log2.debug(TAG, "[pausePlayback] #videoPlayer; #isFromOnPause: %s", isFromOnPause);
        commandQueue.put(11, cloudPathExecutor.subscribePlayer(videoPlayer -> pausePlaybackNow(isFromOnPause, videoPlayer)));
    }

    /**
     * Stops the still-watching timer along with the pause so it does not run while nothing plays.
     */
    private Unit pausePlaybackNow(boolean isFromOnPause, VideoPlayer videoPlayer) {
        videoPlayer.pausePlayer(isFromOnPause);
        stillWatchingManager.stop();
        return Unit.INSTANCE;
    }

    public void showControls() {
        Log2.debug(TAG, "[fadeInControls] no args");
        playerEvents.postEvent(LivePlayerEvent.FADE_IN_CONTROLS);
    }

    /**
     * Starts the still-watching timer on every tap, even one that is then ignored, and toggles
     * controls: hidden while loading, shown otherwise.
     */
    public void onPlayerTapped() {
        boolean shouldHandleTap = shouldHandleTap();
        Log2.debug(TAG, "[playerTapped] shouldHandleTap: %s", shouldHandleTap);
        stillWatchingManager.start();

        if (!shouldHandleTap) {
            return;
        }
        if (playerData.getIsLoading().get()) {
            hideControls();
        }
        else {
            showControls();
        }
    }

    public void hideControls() {
        Log2.debug(TAG, "[fadeOutControls] no args");
        playerEvents.postEvent(LivePlayerEvent.FADE_OUT_CONTROLS);
    }

    /**
     * Reads the brand title from the stream's item analytics; returns null if the stream, its
     * analytics or the brand is missing.
     */
    @Nullable
    public String getBrandTitle(final String channelId) {
        final Item guideStream = findGuideStream(channelId);
        if (guideStream != null &&
                guideStream.getItemAnalytics() != null &&
                guideStream.getItemAnalytics().getBrand() != null) {
            return guideStream.getItemAnalytics().getBrand().getTitle();
        }
        else {
            return null;
        }
    }

    /**
     * Returns the white brand logo URL of the channel's guide stream, or null when no stream or
     * stream data is found.
     */
    @Override
    @Nullable
    public String findLogoUrl(final String channelId) {
        final GuideStream guideStream = findGuideStream(channelId);
        if (guideStream != null && guideStream.getData() != null) {
            return guideStream.getData().getWhiteBrandLogo().getImageUrl();
        }

        return null;
    }

    /**
     * Returns the brand display title from the channel's guide stream, or null when the channel
     * has no stream in the guide.
     */
    @Override
    @Nullable
    public String findBrandDisplayTitle(final String channelId) {
        final GuideStream guideStream = findGuideStream(channelId);
        if (guideStream != null) {
            return guideStream.getData().getBrandDisplayTitle();
        }

        return null;
    }

    /**
     * Answers whether a retry should switch to the failover stream.
     */
    @Override
    public boolean defineFailoverOnRetry(final String channelId, final PlaybackCause cause) {
        Log2.debug(TAG, "[defineFailoverOnRetry] #xy; currentChannelId: '%s', playbackCause: %s", channelId, cause);
        // Only one hard-coded channel id qualifies, compared case-sensitively; any other id, or
        // null, returns false at once.
        if (!"nbc".equals(channelId)) {
            Log2.verbose(TAG, "[defineFailoverOnRetry] #xy; skip; currentChannelId: '%s'", channelId);
            return false;
        }
        // All three conditions must hold: isAlternateStreamAvailable is true, the static
        // stream-URL check for the channel is true, and the cause is USER_RETRY; e.g. a non-user
        // retry returns false.
        final boolean noAlternateStream = playerData.isAlternateStreamAvailable();
        final boolean failoverStreamEnabled = LaunchDarklyManager2.hasNbcStreamUrl(channelId);
        Log2.verbose(TAG,
                "[defineFailoverOnRetry] #xy; noAlternateStream: %s, failoverStreamEnabled: %s, playbackCause: %s",
                noAlternateStream, failoverStreamEnabled, cause);
        final boolean useFailOverStreamOnRetry;
        if (noAlternateStream && failoverStreamEnabled && cause == PlaybackCause.USER_RETRY) {
            useFailOverStreamOnRetry = true;
        }
        else {
            useFailOverStreamOnRetry = false;
        }
        Log2.verbose(TAG, "[defineFailoverOnRetry] #xy; useFailOverStreamOnRetry: %s", useFailOverStreamOnRetry);
        return useFailOverStreamOnRetry;
    }

    /**
     * Clears the queued subscriptions before endPlayback, so the stop-and-release subscription
     * added by endPlayback is put in after the clear.
     */
    @Override
    protected void onCleared() {
        Log2.warn(TAG, "[onCleared] no args");
        super.onCleared();
        commandQueue.clear();
        stillWatchingManager.stop();
        endPlayback();
    }

    public void clearAlternateRequest() {
        this.alternateStreamForced = false;
    }

    public void forceAlternateStream() {
        this.alternateStreamForced = true;
    }

    /**
     * Returns null when the guide gives no fallback for the current channel; otherwise picks the
     * new direction and returns what setAlternateStream reports.
     */
    @Override
    public Boolean toggleAlternateStream() {
        final CompassDirection fallback = currentFallbackStream();

        if (fallback == null) {
            Log2.trace(TAG, "[toggleAlternateStream] #xy; xyFallback is not provided by BFF");
            return null;
        }

        final CompassDirection currentAlternateStream = playerData.getAlternateStreamFallback();

        final CompassDirection result;
        // First use takes the guide's fallback; after that X and Y swap (X becomes Y, Y becomes
        // X), and any other value, such as None, is kept unchanged.
        if (currentAlternateStream == null) {
            result = fallback;
            Log2.warn(TAG, "[toggleAlternateStream] #xy; initialized: %s", result);
        }
        else if (currentAlternateStream == CompassDirection.X) {
            result = CompassDirection.Y;
            Log2.warn(TAG, "[toggleAlternateStream] #xy; X toggled to Y");
        }
        else if (currentAlternateStream == CompassDirection.Y) {
            result = CompassDirection.X;
            Log2.warn(TAG, "[toggleAlternateStream] #xy; Y toggled to X");
        }
        else {
            result = currentAlternateStream;
            Log2.warn(TAG, "[toggleAlternateStream] #xy; fallback(None); currentAlternateStream: %s",
                    currentAlternateStream);
        }

        return playerData.setAlternateStream(result);
    }

    @Nullable
    public String getCurrentBrandTitle() {
        return findBrandDisplayTitle(playerData.getChannelId());
    }

    /**
     * Returns the flag as it was before the reset, so callers can learn whether an alternate
     * stream had been active.
     */
    @Override
    public Boolean dropAlternateStream() {
        final Boolean currentAlternateStream = playerData.getAlternateStreamFlag();
        Log2.warn(TAG, "[dropAlternateStream] #xy; currentAlternateStream: %s", currentAlternateStream);
        playerData.setAlternateStream(null);
        return currentAlternateStream;
    }

    public void resumePlayback() {
        Log2.debug(TAG, "[resumePlayback] #videoPlayer; no args");
        commandQueue.put(5, cloudPathExecutor.subscribePlayer(videoPlayer -> resumePlayerNow(videoPlayer)));
    }

    private Unit resumePlayerNow(VideoPlayer videoPlayer) {
        videoPlayer.resume();
        playerData.setPlaybackActive(true);
        return Unit.INSTANCE;
    }

    public GuideProgramItem getCurrentGuideProgram() {
        return LiveHelperKt.getCurrentProgram(this);
    }

    /**
     * Sends the current video's analytic brand to the interactor; callers set that brand first,
     * for example through updateAnalyticBrandFromChannel.
     */
    public void updateAnalyticBrand() {
        getInteractor().selectChannel(playerData.getVideo().getAnalyticBrand());
    }

    public void updateAnalyticChannel() {
        getInteractor().saveSelection(playerData.getVideo().getChannelId(), playerData.getVideo().getStreamAccessName());
    }

    public LiveData<String> getStreamAccessNameData() {
        return streamAccessNameData;
    }

    public String getCurrentChannelId() {
        return playerData.getChannelId();
    }

    /**
     * Writes onto the video object, so a later updateAnalyticBrand sends this value.
     */
    public void setAnalyticBrand(final String analyticBrand) {
        playerData.getVideo().setAnalyticBrand(analyticBrand);
    }

    /**
     * May set null when the current channel has no brand in the guide.
     */
    public void updateAnalyticBrandFromChannel() {
        playerData.getVideo().setAnalyticBrand(getBrandTitle(getCurrentChannelId()));
    }

    /**
     * Stores the given program together with all guide programs for the current channel and stream
     * access name, then refreshes analytics from it.
     */
    public void setCurrentProgram(final GuideProgramItem currentProgram) {
        final String currentChannelId = playerData.getChannelId();

        Log2.verbose(TAG, "[setCurrentProgramInLivePlayerData] currentChannelId: %s, currentProgramTmsId",
                currentChannelId, GuideStreamFunctionsKt.getCurrentTmsId(currentProgram));

        final GuideSection guideSectionData = guideLiveData.getValue();

        // The program list is computed and stored even when the guide or the program is null.
        final List<GuideProgramItem> programs = GuideStreamFunctionsKt.getProgramsForChannel(
            guideSectionData,
            currentChannelId,
            playerData.getStreamAccessName());

        playerData.setCurrentGuideProgram(currentProgram);
        playerData.setGuideItems(programs);

        // Analytics are updated only when both the program and the guide are present.
        if (currentProgram != null && guideSectionData != null) {
            LiveHelperKt.updateAnalyticsFromProgram(this, currentProgram, guideSectionData);
        }

        if (currentProgram != null) {
            findGuideStream(currentProgram.getData().getChannelId());
        }
    }

    /**
     * Starts a page load and announces it; a load already in progress makes this a no-op with no
     * event posted.
     */
    @Override
    public void reload() {
        if (!loadPage()) {
            Log2.trace(TAG, "[loadData] rejected (already in progress)");
            return;
        }

        Log2.debug(TAG, "[loadData] no args");
        // Emits straight to the subject, unlike postEvent used elsewhere.
        playerEvents.getEventSubject().onNext(LivePlayerEvent.START_LOADING);
    }

    /**
     * Retries wait 20,000 ms (20 s) when the alternate stream is enabled or forced, otherwise
     * 3,000 ms.
     */
    public int getRetryDelayMs() {
        return isAlternateEnabled() ? 20_000 : 3000;
    }

    /**
     * Reports the alternate-stream flag and the subtitle state to the tracking params.
     */
    public void updateWatchState() {
        final Boolean isAlternateStream = playerData.getAlternateStreamFlag();
        getParams().trackAlternateStreamToggle(isAlternateStream, playerData.isSubtitleOn());
    }

    /**
     * Plays for the given cause once the player is handed out; the subscription is not stored in
     * commandQueue.
     */
    public void playCause(final PlaybackCause cause, final List<View> indicatorViews) {
        cloudPathExecutor.subscribePlayer(videoPlayer -> {
            return startPlaybackForCause(cause, indicatorViews, videoPlayer);
        });
    }

    /**
     * Switches channel: the id must be set first, because the guide helpers below read it from
     * playerData.
     */
    public void setLiveChannelId(final String stationId) {
        Log2.debug(TAG, "[setLiveChannelId] #xy; #channel; channelId: '%s'", stationId);
        playerData.setChannelId(stationId);
        loadChannelGuide();
        loadProgramGuide();

        // Read after the helpers run, so the published name belongs to the new channel.
        final String streamAccessName = playerData.getVideo().getStreamAccessName();
        Log2.verbose(TAG, "[setLiveChannelId] #xy; #channel; streamAccessName: '%s'", streamAccessName);
        // Publishing here drives getEpgBrandTitle; the analytics calls follow with the new channel
        // and brand.
        streamAccessNameData.setValue(streamAccessName);
        updateAnalyticChannel();
        updateAnalyticBrand();
    }

    /**
     * Only updates playerData; observers of getStreamAccessNameData are not notified.
     */
    public void setStreamAccessName(final String streamAccessName) {
        Log2.debug(TAG, "[setLiveChannelId] #xy; #channel; streamAccessName: '%s'", streamAccessName);
        playerData.setStreamAccessName(streamAccessName);
    }

    /**
     * Each call creates a new mapped LiveData; the emitted name is ignored and the title is looked
     * up from the current channel id.
     */
    public LiveData<String> getEpgBrandTitle() {
        // The brand title of the channel playing now: it follows the channel's stream access name.
        return Transformations.map(streamAccessNameData, streamAccessName -> getCurrentBrandTitle());
    }

    public void setStateFlag(final boolean value) {
        stateFlag.set(value);
    }

    public ObservableBoolean getStateFlag() {
        return stateFlag;
    }

    /**
     * Returns the field liveAnalytics as the playback state.
     */
    @Override
    public VideoErrorMessage getPlaybackState() {
        return liveAnalytics;
    }

    /**
     * Loads the interactor's station id as the channel only when live interaction is enabled.
     */
    public void reloadChannel() {
        if (isLiveInteractionEnabled()) {
            setLiveChannelId(getInteractor().getStationId());
        }
    }

    public boolean isLiveInteractionEnabled() {
        return getInteractor().isLiveEnabled();
    }

    /**
     * Registers the property callbacks, the sections observer and two subscriptions;
     * clearDisposables removes each of them, so the two must be called in pairs.
     */
    @Override
    public void initialize() {
        Log2.debug(TAG, "[subscribeToEvents] no args");
        super.initialize();
        playerData.getIsMuteEnabled().addOnPropertyChangedCallback(dataChangeCallback);
        playerData.getSubtitleOnState().addOnPropertyChangedCallback(guideCallback);
        playerData.getVideo().addOnPropertyChangedCallback(streamCallback);
        // observeForever has no lifecycle owner, so the observer stays registered until
        // clearDisposables removes it.
        getSections2().observeForever(channelsObserver);
        // Slot 1 holds the player-event stream; clearDisposables removes this slot.
        commandQueue.put(1, subscribeToPlayerEvents());
        // Slot 4 binds the player listeners; clearDisposables puts the reset subscription under
        // the same key.
        commandQueue.put(4, cloudPathExecutor.subscribePlayer(this::bindPlayerCallbacks));
    }

    public LiveData<List<BffSection>> getChannelItems() {
        return channelItemsData;
    }

    public ItemEventHandler getTrackingState() {
        return trackingState;
    }

    public void clearFailoverRequest() {
        failoverRequested = false;
    }

    public SelvaRoEventsSubject getGuideEvents() {
        return guideEvents;
    }

    /**
     * When a cast session starts, either resolves the current program for an id-only live item or
     * plays the mapped video; any exception ends in a META_DATA_NOT_AVAILABLE event.
     */
    public void onCastSessionStarted(final List<View> indicatorViews) {
        try {
            if (playerData.getProgramInfo() instanceof LiveId.IdOnlyLiveId) {
                final GuideProgramItem currentProgram = getCurrentGuideProgram();
                // A missing current program is reported with NoCurrentChannelFoundException but
                // not thrown, so no event is posted in that case.
                if (currentProgram != null) {
                    setCurrentProgram(currentProgram);
                }
                else {
                    final boolean hasGuideSection = getGuideLiveData().getValue() != null;
                    final String currentChannelId = getCurrentChannelId();
                    Log2.info(TAG, "[mChromeCastSession.onReceive] currentChannelId: %s, hasGuideSection: %s",
                            currentChannelId, hasGuideSection);
                    Log2.report(new NoCurrentChannelFoundException(
                            currentChannelId,
                            hasGuideSection));
                }
            }
            else {
                // Non id-only items already carry their metadata, so the video data is mapped and
                // played directly.
                final VideoPlayerData videoToPlay = VideoPlayerDataMapperKt.getAnalytics(this);
                playVideo(videoToPlay, indicatorViews);
            }
        } catch (Exception e) {
            Log2.info(TAG, "[onChromecastSessionStarted] NoCurrentChannelFoundException: %s", e);
            this.playerEvents.postEvent(LivePlayerEvent.META_DATA_NOT_AVAILABLE);
        }
    }

    /**
     * Authorizes and plays once the player is handed out; the subscription is not stored in
     * commandQueue.
     */
    public void playVideo(final VideoPlayerData videoToPlay, final List<View> indicatorViews) {
        cloudPathExecutor.subscribePlayer(videoPlayer -> authorizeAndPlay(videoToPlay, indicatorViews, videoPlayer));
    }

    private Unit authorizeAndPlay(
            final VideoPlayerData videoToPlay,
            List<View> indicatorViews,
            final VideoPlayer videoPlayer) {
        Log2.debug(TAG, "[authorizeAndPlay] xy; videoToPlay: %s", videoToPlay);

        // The callback comes from watchesManager, so each play gets a fresh auth result callback.
        videoPlayer.authorizeAndPlayWithCallback(videoToPlay, indicatorViews, getAuthController());

        return Unit.INSTANCE;
    }

    /**
     * Undoes initialize: stops loading, removes the same callbacks and observer, drops the event
     * subscription in slot 1 and resets player listeners through slot 4.
     */
    @Override
    public void clearDisposables() {
        Log2.debug(TAG, "[clearSubscriptions] no args");
        super.clearDisposables();
        isLoading.set(false);
        playerData.getIsMuteEnabled().removeOnPropertyChangedCallback(dataChangeCallback);
        playerData.getSubtitleOnState().removeOnPropertyChangedCallback(guideCallback);
        playerData.getVideo().removeOnPropertyChangedCallback(streamCallback);
        getSections2().removeObserver(channelsObserver);
        commandQueue.remove(1);
        commandQueue.put(4, cloudPathExecutor.subscribePlayer(LivePlayerViewModel::resetPlayer));
    }

    /**
     * Clears the same five listeners that bindPlayerCallbacks sets.
     */
    private static Unit resetPlayer(final VideoPlayer videoPlayer) {
        videoPlayer.setAdBreakListener(null);
        videoPlayer.setPlayerEventCallback(null);
        videoPlayer.setContentPlaybackCallback(null);
        videoPlayer.setAnalyticsListener(null);
        videoPlayer.setAuthKillSwitchListener(null);

        return Unit.INSTANCE;
    }

    /**
     * Creates a new callback on each call rather than reusing one.
     */
    public PlaybackAuthController.ResultCallback getAuthController() {
        return watchesManager.createPlaybackAuthCallback();
    }

    public void notifyPlayerSizeChanged() {
        getRouter().onPlayerSizeChanged();
    }

    /**
     * Treats an action button click as a player size change and tells the router.
     */
    public void onActionButtonClicked() {
        notifyPlayerSizeChanged();
    }

    /**
     * Pauses only while playPending is set.
     */
    public void pauseIfPending() {
        if (playPending) {
            pausePlaybackDefault();
        }
    }

    public void onViewStop() {
        Log2.debug(TAG, "[onViewStop] no args");
        endPlayback();
    }

    public LiveData<Object> getRefreshTrigger() {
        return refreshTrigger;
    }

    /**
     * The flag is set before pausing, so isPlaybackBlocked already sees it when the next PLAY
     * event is handled.
     */
    public void requestFailover() {
        failoverRequested = true;
        pausePlayback(true);
    }

    /**
     * Passes null for all three superclass arguments.
     */
    protected LivePlayerViewModel() {
        super(null, null, null);
    }

    @Override
    public LivePlayerData getPlayerData() {
        return playerData;
    }

    /**
     * Attaches the session listener in slot 7, clears the error state and restores subtitles from
     * preferences.
     */
    public void initPlayer() {
        Log2.debug(TAG, "[initPlayer] #videoPlayer; no args");
        commandQueue.put(7, cloudPathExecutor.subscribePlayer(this::initPlayerSession));
        playerData.setIsError(false);
        // Subtitles follow the "shouldShowCaptions" preference, which is false when never set.
        playerData.setIsSubtitleOn(shouldShowCaptions());
    }

    /**
     * Attaches playbackListener as the player's session listener.
     */
    private Unit initPlayerSession(VideoPlayer videoPlayer) {
        videoPlayer.setSessionListener(this.playbackListener);
        return Unit.INSTANCE;
    }

    public void stopWatches() {
        watchesManager.cancelWatchesCountdown();
    }

    /**
     * The pause decision runs inside the player callback in slot 10.
     */
    public void onPause(boolean isFinishing) {
        Log2.debug(TAG, "[onPause] #videoPlayer; isFinishing: %s", isFinishing);
        commandQueue.put(10, cloudPathExecutor.subscribePlayer(videoPlayer -> handlePause(isFinishing, videoPlayer)));
    }

    /**
     * Always cancels the watches countdown; while casting it returns right after, leaving the
     * player and the buffer callback untouched.
     */
    private Unit handlePause(boolean isFinishing, VideoPlayer videoPlayer) {
        boolean isChromecastConnected = videoPlayer.isChromecastConnected2();
        Log2.verbose(TAG, "[onPause] #videoPlayer; isFinishing: %s, isChromeCastConnected: %s", isFinishing, isChromecastConnected);
        stopWatches();

        if (isChromecastConnected) {
            return Unit.INSTANCE;
        }
        if (CloudPathManager.getInstance().isReady2()) {
            // A finishing screen stops and releases the player; otherwise it is only paused with
            // isFromOnPause set to true.
            if (isFinishing) {
                videoPlayer.stop();
                videoPlayer.release();
            }
            else {
                videoPlayer.pausePlayer(true);
            }
            stillWatchingManager.stop();
        }

        // Runs whenever not casting, even if CloudPathManager is not ready.
        callbacksHandler.getBufferCallback().reset();

        return Unit.INSTANCE;
    }

    /**
     * Stores the latest location in playerData.
     */
    public void onLocationReceived(final Location location) {
        Log2.verbose(TAG, "[onLocationReceived] #location; location: %s", location);
        playerData.setLastLocation(location);
    }

    /**
     * Reads the captions preference, false by default.
     */
    public boolean shouldShowCaptions() {
        return AppPrefs.getPreferences().getBoolean("shouldShowCaptions", false);
    }

    /**
     * True when the alternate-stream toggle's value is true or alternateStreamForced is set.
     */
    public Boolean isAlternateEnabled() {
        return alternateStreamToggle.isEnabled().getValue() || alternateStreamForced;
    }

    public LivePlayerEventsSubject getPlayerEvents() {
        return playerEvents;
    }

    /**
     * True for any fallback other than None, including null.
     */
    public boolean isAlternateStreamExists() {
        final CompassDirection xyFallback = playerData.getAlternateStreamFallback();
        Log2.warn(TAG, "[isAlternateStreamExists] #xy; xyFallback: %s", xyFallback);
        return !CompassDirection.None.equals(xyFallback);
    }

    /**
     * Reads the X/Y fallback for the current channel from the guide.
     */
    private CompassDirection currentFallbackStream() {
        return GuideStreamFunctionsKt.getXyFallbackForChannel(guideLiveData.getValue(), playerData.getChannelId());
    }

    /**
     * Asks the interactor for access, passing the result of the static stream-URL check for the
     * channel.
     */
    public Single<Boolean> requestPlaybackAuth(final String channelId, final String streamAccessName) {
        final boolean isXyStreamEnabled = LaunchDarklyManager2.hasNbcStreamUrl(channelId);
        return getInteractor().checkAccess(channelId, streamAccessName, isXyStreamEnabled);
    }

    /**
     * Uses the channel id and stream access name currently held in playerData.
     */
    public Single<Boolean> requestPlaybackAuthForCurrent() {
        return requestPlaybackAuth(playerData.getChannelId(), playerData.getStreamAccessName());
    }

    /**
     * Builds the play request for the cause, resolves the current program for id-only items, marks
     * the first play as done and authorizes playback.
     */
    private Unit startPlaybackForCause(PlaybackCause cause, final List<View> indicatorViews, VideoPlayer videoPlayer) {
        // The video data is mapped before the current program is set.
        final VideoPlayerData videoToPlay = VideoPlayerDataMapperKt.getPlaybackAnalytics(this, cause, false);

        if (playerData.getProgramInfo() instanceof LiveId.IdOnlyLiveId) {
            final String currentChannelId = playerData.getChannelId();
            final GuideProgramItem currentProgram = findCurrentProgram(currentChannelId);

            if (currentProgram == null) {
                final NoCurrentProgramFoundException exception = new NoCurrentProgramFoundException(currentChannelId);
                Log2.report(exception);
                // Reported, then rethrown inside the player callback, so the flags below are not
                // changed and nothing plays.
                throw exception;
            }
            setCurrentProgram(currentProgram);
        }

        // Cleared before authorizing, so later plays are not treated as the first.
        playerData.setFirstPlay(false);

        videoPlayer.authorizeAndPlayWithCallback(videoToPlay, indicatorViews,
                getAuthController());

        return Unit.INSTANCE;
    }

    /**
     * Stops and releases the player; used by endPlayback.
     */
    private static Unit stopAndRelease(final VideoPlayer videoPlayer) {
        videoPlayer.stop();
        videoPlayer.release();

        return Unit.INSTANCE;
    }

    /**
     * Stops without releasing, so the player can be started again, and stops the still-watching
     * timer.
     */
    private Unit stopPlayerNow(VideoPlayer videoPlayer) {
        videoPlayer.stop();
        stillWatchingManager.stop();
        return Unit.INSTANCE;
    }

    /**
     * Queues the stop in slot 13.
     */
    public void stopPlayback() {
        Log2.debug(TAG, "[stopPlayback] #videoPlayer; no args");
        commandQueue.put(13, cloudPathExecutor.subscribePlayer(this::stopPlayerNow));
    }

    /**
     * Wires five player listeners to callbacksHandler's callbacks; resetPlayer sets the same five
     * back to null.
     */
    private Unit bindPlayerCallbacks(VideoPlayer videoPlayer) {
        videoPlayer.setAdBreakListener(callbacksHandler.getConnectionCallback());
        videoPlayer.setPlayerEventCallback(callbacksHandler.getStreamCallback());
        videoPlayer.setContentPlaybackCallback(callbacksHandler.getBufferCallback());
        videoPlayer.setAnalyticsListener(callbacksHandler.getPlaybackStatusCallback());
        videoPlayer.setAuthKillSwitchListener(callbacksHandler.getWindowAuthCallback());

        return Unit.INSTANCE;
    }

    private Disposable subscribeToPlayerEvents() {
        Log2.debug(TAG, "[subscribeToLivePlayerEvents] no args");

        // distinctUntilChanged drops an event equal to the one before it: PLAY, PLAY acts once,
        // but PLAY, START_LOADING, PLAY acts twice.
        return playerEvents.getEventSubject().distinctUntilChanged().subscribe(this::onPlayerEvent);
    }

    /**
     * Handles only PLAY and NOT_AUTHORIZED; every other event is ignored here.
     */
    private void onPlayerEvent(final LivePlayerEvent event) {
        Log2.verbose(TAG, "[subscribeToLivePlayerEvents] livePlayerEvent: %s", event);

        switch (event) {
            // Uses slot 5, the same key as resumePlayback.
            case PLAY:
                commandQueue.put(5, cloudPathExecutor.subscribePlayer(videoPlayer -> {
                    return playOrResume(videoPlayer);
                }));
                break;
            // Schedules a guide reload for when the current program ends.
            case NOT_AUTHORIZED:
                scheduleGuideRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Resumes when isPlaybackBlocked is true and pauses otherwise.
     */
    private Unit playOrResume(VideoPlayer videoPlayer) {
        if (isPlaybackBlocked()) {
            videoPlayer.resume();
        }
        else {
            pausePlaybackDefault();
        }

        return Unit.INSTANCE;
    }

    /**
     * False only when both failoverRequested and playPending are true; e.g. failoverRequested true
     * with playPending false gives true.
     */
    private Boolean isPlaybackBlocked() {
        return !failoverRequested || !playPending;
    }

    /**
     * Logs the timer error.
     */
    private static void logRefreshError(final Throwable error) {
        Log2.error(TAG, error, "[scheduleRefreshGuideOnProgramEnd] failed: %s", error);
    }

    /**
     * Reloads the page, then signals observers through refreshTrigger.
     */
    private void onGuideRefreshTick(final Long ignored) {
        reload();
        // A new Object each time, so observers see a distinct value on every refresh.
        refreshTrigger.setValue(new Object());
    }

    /**
     * Updates the stream access name of the current item.
     */
    private void loadChannelGuide() {
        LiveHelperKt.updateStreamAccessNameForItem(LivePlayerViewModel.this);
    }

    /**
     * Applies item titles through the helper.
     */
    private void loadProgramGuide() {
        LiveHelperKt.applyItemTitles(LivePlayerViewModel.this);
    }

    /**
     * Applies the event title and description through the helper.
     */
    private void loadStreamData() {
        LiveHelperKt.applyEventTitleAndDescription(LivePlayerViewModel.this);
    }
}
