/*
 * Keeps the shared live player state and analytics in step with playback callbacks. Buffering,
 * seeking and timeshift flags go into LivePlayerData, player events go out through
 * LivePlayerEventsSubject, and program views, progress and ad breaks go to LivePrineNix. At
 * construction the handler subscribes to that same subject and stamps programStartTime on each
 * START_LOADING, which onLiveChannelChanged uses to measure watch time. programAuthorized is set
 * by onLiveChannelChanged and onPlaybackStarted and gates the ad-break report in onReachedEnd.
 * onReachedEnd and reset clear it together with the start time. onNewProgram2 looks up the
 * upcoming guide program and returns player metadata through a callback.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.config.MediaTrackSelector;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.cloudpathwrapper.VideoPlayerData;
import com.cylara.cloudpathwrapper.TriggerType;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.helper.ItemAnalyticsHelperKt;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;
import com.cylara.data.model.api.bff.Brand;
import com.cylara.data.model.api.bff.items.LiveId;

import app.logging.Log2;

import io.reactivex.disposables.Disposable;

import app.config5.PerformanceTimer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class ContentPlaybackEventHandler implements VideoPlayer.ContentPlaybackCallback {
    private static final String TAG = "LiveContentPlaybackEH";

    /**
     * True between a program being authorized or started and the end or reset of playback; only
     * then does onReachedEnd report an ad break.
     */
    private boolean programAuthorized = false;
    /**
     * Ad id from the latest channel change, used in the ad-break report and cleared by reset.
     */
    private String externalAdId;
    /**
     * Wall-clock time of the last START_LOADING; 0 means no start has been recorded since the last
     * end or reset.
     */
    private long programStartTime = 0L;
    private int eventCount = 0;
    private String lastLabel = "";

    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;
    private final LivePrineNix analytics;
    private final MediaTrackSelector captionsHelper;
    private final NextProgramItemFinder nextProgramFinder;
    private Disposable playerSubscription;

    public ContentPlaybackEventHandler(LivePlayerData data, LivePlayerEventsSubject eventsSubject, LivePrineNix analytics, MediaTrackSelector captionsHelper, NextProgramItemFinder nextProgramFinder) {
        playerData = data;
        this.eventsSubject = eventsSubject;
        this.analytics = analytics;
        this.nextProgramFinder = nextProgramFinder;
        // Events posted by any handler on the shared subject reach this subscription, and the
        // filter keeps only START_LOADING.
        playerSubscription = eventsSubject.getEventSubject()
                .filter(ContentPlaybackEventHandler::isStartLoading)
                .subscribe(this::recordProgramStart);
        this.captionsHelper = captionsHelper;
    }

    private static boolean isStartLoading(LivePlayerEvent liveEvent) {
        return liveEvent == LivePlayerEvent.START_LOADING;
    }

    /**
     * Each START_LOADING overwrites the start time, so watch time is always measured from the most
     * recent load.
     */
    private void recordProgramStart(LivePlayerEvent liveEvent) {
        programStartTime = System.currentTimeMillis();
    }

    @Override
    public void onBuffering() {
        Log2.debug(TAG, "[bufferingStarted] #buffering; no args");
        playerData.setIsBuffering(true);
        // A buffering start also ends any seek in progress.
        playerData.setIsSeeking(false);
    }

    @Override
    public void onBufferingEnded() {
        Log2.debug(TAG, "[bufferingEnded] #buffering; no args");
        playerData.setIsBuffering(false);
    }

    @Override
    public void onProgressUpdate(int current, int maxDuration) {
        // Writes the reported position into the current video's progress.
        playerData.getVideo().setProgress(current);
    }

    @Override
    public void onReachedEnd() {

        Log2.verbose(TAG, "[contentPlaybackEnded] no args");
        playerData.setIsTimeshiftEnabled(false);

        // The player is stopped and the controls faded before the ad-break report and the state
        // reset below.
        eventsSubject.postEvent(LivePlayerEvent.STOP_PLAYER);
        eventsSubject.postEvent(LivePlayerEvent.FADE_OUT_CONTROLS);

        // The report runs only if a program was authorized or started since the last end or reset;
        // the flag and start time are then cleared so the next program starts fresh.
        if (programAuthorized) {
            Boolean alternateStream = playerData.getAlternateStreamFlag();
            analytics.trackAdBreak(alternateStream, playerData.getVideo().getBrand(), externalAdId, playerData.isSubtitleOn());
        }
        programAuthorized = false;
        programStartTime = 0L;
    }

    @Override
    public void onLiveChannelChanged(@NonNull final String channelId, final String tmsId, final String externalAdId) {
        GuideProgramItem currentGuideProgram = nextProgramFinder.getCurrentProgram(channelId);
        Log2.debug(TAG, "[newLiveProgramAuthorized] #newProgram; channelId: '%s', tmsId: '%s', externalAdId: '%s', currentGuideProgram: %s",
                channelId, tmsId, externalAdId, currentGuideProgram);
        // The ad id is stored and the program marked authorized even when no guide program is
        // found, so a later onReachedEnd still reports an ad break.
        this.externalAdId = externalAdId;
        programAuthorized = true;
        // Video metadata and analytics are updated only when the guide has a current program with
        // analytics for its current video; otherwise nothing more happens.
        if (currentGuideProgram != null && currentGuideProgram.getItemAnalytics() != null && currentGuideProgram.getItemAnalytics().getCurrentVideo() != null) {
            GuideProgramVideoAnalytics guideAnalytics = currentGuideProgram.getItemAnalytics().getCurrentVideo();
            Brand brand = guideAnalytics.getBrand();
            String analyticsBrand = brand != null ? brand.getTitle() : null;
            playerData.setCurrentGuideProgram(currentGuideProgram);
            playerData.getVideo().setTitle(guideAnalytics.getProgramTitle());
            playerData.getVideo().setSeasonNumber(guideAnalytics.getSeasonNumber());
            playerData.getVideo().setEpisodeNumber(guideAnalytics.getEpisodeNumber());
            playerData.getVideo().setExternalAdId(externalAdId);
            playerData.getVideo().setTmsId(tmsId);
            playerData.getVideo().setRating(guideAnalytics.getRating());
            LiveId programId = playerData.getProgramInfo();
            // Only when the program info is an id-only value are the description and error text
            // filled from the guide data.
            if (programId instanceof LiveId.IdOnlyLiveId) {
                playerData.setDescriptionText(guideAnalytics.getProgramTitle());
                playerData.setErrorText(playerData.getVideo().getTitleWithSeasonText());
            }
            playerData.getVideo().setAnalyticBrand(analyticsBrand);
            Boolean alternateStream = playerData.getAlternateStreamFlag();
            String brandChannel = playerData.getVideo().getAnalyticBrand();
            String station = currentGuideProgram.getItemAnalytics() != null ? currentGuideProgram.getItemAnalytics().getMachineName() : "";
            String streamUrl = playerData.getStreamUrl();
            // This counts from the last START_LOADING event. If that is still 0, because loading
            // has not started or onReachedEnd reset it, no progress is tracked.
            long timeWatched = System.currentTimeMillis() - programStartTime;
            // The view is tracked on every qualifying change, but progress only when a start was
            // recorded. For example, START_LOADING at 10000 ms and this call at 70000 ms report
            // 60000 ms watched.
            analytics.trackLiveProgramView(guideAnalytics, alternateStream, brandChannel, externalAdId, streamUrl, playerData.isSubtitleOn());
            if (programStartTime != 0L) {
                analytics.trackLiveProgramProgress(guideAnalytics, alternateStream, brandChannel, externalAdId, timeWatched);
            }
        }
    }

    @Override
    public void onNewProgram2(
            @NonNull String id,
            @NonNull String pid,
            @Nullable String correlator,
            @NonNull Function1<VideoPlayerData, Unit> onVideoMetadata) {
        Log2.debug(TAG, "[newLiveProgramRequested] #newProgram; channelId: '%s', tmsId: '%s'", id, pid);
        // Looks up the next two guide programs for the channel; if the first is missing, the
        // method returns without invoking onVideoMetadata, so the caller gets no metadata.
        UpcomingLive upcomingLive = nextProgramFinder.findUpcoming(id, pid);
        GuideProgramItem upcomingFirst = upcomingLive.getUpcomingFirst();
        GuideProgramItem upcomingNext = upcomingLive.getUpcomingNext();
        Log2.verbose(TAG, "[newLiveProgramRequested] #newProgram; upcomingFirst: %s, upcomingNext: %s", upcomingFirst, upcomingNext);
        if (upcomingFirst == null) {
            Log2.trace(TAG, "[newLiveProgramRequested] #newProgram; rejected (upcomingFirst is null, dropping AuthZ flow)");
            return;
        }
        Boolean alternateStream = playerData.getAlternateStreamFlag();
        // Builds player data for the upcoming program, tagged with the following program's tms id
        // and marked as a program-boundary trigger, from the current stream, guide and location
        // state.
        VideoPlayerData videoPlayerData =
                ItemAnalyticsHelperKt.mapItemToPlayerData(
                        upcomingFirst,
                        ItemAnalyticsHelperKt.tmsId(upcomingNext),
                        alternateStream,
                        false,
                        playerData.getStreamUrl(),
                        playerData.getGuideItems(),
                        playerData.getLastLocation(),
                        TriggerType.PROGRAM_BOUNDARY, "", playerData.getGuideChannelId(), correlator);
        onVideoMetadata.invoke(videoPlayerData);
    }

    @Override
    public void onPlaybackStarted() {
        Log2.verbose(TAG, "[contentPlaybackStarted] #buffering; #track; no args");
        // Stops the timer started elsewhere under this exact label; a different label would not
        // match it.
        PerformanceTimer.Companion.stop("videoStartTime since LivePlayerFragment onCreate");
        playerData.setIsSeeking(false);
        playerData.setIsBuffering(false);
        playerData.setIsMuteEnabled(true);
        playerData.setIsTimeshiftEnabled(true);
        eventsSubject.postEvent(LivePlayerEvent.PLAY);
        // The caption selection is reset before the CC state is read, so the subtitle flag posted
        // next reflects the selector after the reset.
        captionsHelper.resetSelection();
        boolean subtitlesEnabled = captionsHelper.isCcEnabled();
        Log2.verbose(TAG, "[contentPlaybackStarted] #track; isCcEnabled: %s", subtitlesEnabled);
        playerData.setSubtitleAndNotify(subtitlesEnabled);
        // Marks the program authorized so that reaching the end reports an ad break.
        programAuthorized = true;
    }

    @Override
    public void onCastPlaybackStarted() {
        Log2.verbose(TAG, "[contentPlaybackStarted] #buffering; #track; no args");
        // Delegates to onPlaybackStarted, which logs the same message again.
        onPlaybackStarted();
    }

    @Override
    public void onEndCardShown() {
    }

    @Override
    public void pause() {
        Log2.verbose(TAG, "[pause] #buffering; no args");
        // A paused player buffers no more; the next start clears the flags again anyway.
        playerData.setIsBuffering(false);
        playerData.setIsSeeking(false);
    }

    @Override
    public void reset() {
        Log2.verbose(TAG, "[reset] no args");
        // The released player's program is over: no ad break is tracked for it and its watch time
        // starts over with the next START_LOADING.
        programAuthorized = false;
        programStartTime = 0L;
        externalAdId = null;
    }
}
