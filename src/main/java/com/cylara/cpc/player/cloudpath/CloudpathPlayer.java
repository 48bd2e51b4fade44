/*
 * Plays VOD and event streams through ExoPlayer and passes playback, ad and error events to app
 * broadcasts and to ConvivaSingleton, nielsenTracking, comscore, aepTracking, moatController and
 * omController. init builds stats, the bandwidth meter, the track selector and a SimpleExoPlayer
 * from globalConfig, and createPlayer inflates the view. play finds a manifest in the prefetch
 * cache, waits on a pending prefetch or sends an AccessVOD request, and handleManifestObject then
 * builds the AdBreakCollection and starts the HLS source. Ad callbacks wait in awaitPlayingActions
 * until ExoPlayer is playing. Positions shown outside are ad-less, converted through the
 * collection. stopInternal releases the player, so a resume from background rebuilds it.
 */
package com.cylara.cpc.player.cloudpath;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.conviva.sdk.ConvivaSdkConstants;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.JsonObject;
import com.cylara.aep.AdobeExperienceTracker;
import com.cylara.aep.AepTracker;
import com.cylara.aep.NoopAepTracker;
import aep.model.AepCustomMetadata;
import aep.model.AepMediaMetadata;
import amazon.bidding.TargetingParams;
import com.cylara.cpc.branelio.BranelioController;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.conviva.CloudpathConnectionType;
import com.cylara.cpc.conviva.ConvivaAdPayload;
import com.cylara.cpc.conviva.ConvivaAdPayloadMapper;
import com.cylara.cpc.conviva.ConvivaMediaMapper;
import com.cylara.cpc.conviva.ConvivaPayload;
import com.cylara.cpc.conviva.ConvivaPlaybackDelegateEditable;
import com.cylara.cpc.conviva.ConvivaSingleton;
import com.cylara.cpc.core.PrineNixInfo;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.aep.AepTrackingMapperKt;
import com.cylara.cpc.core.analytics.CPComscoreController;
import com.cylara.cpc.core.analytics.CPMoatController;
import com.cylara.cpc.core.analytics.CloudpathAudienceManager;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.config.ConvivaConfig;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.core.config.Nielsen;
import ui.badge.BadgeStyle;
import com.cylara.cpc.core.freewheel.FreewheelEvent;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.network.AccessVOD;
import com.cylara.cpc.core.network.FireBeacons;
import com.cylara.cpc.core.network.RatingImages;
import com.cylara.cpc.core.nielsen.NielsenAssetMetadata;
import com.cylara.cpc.core.nielsen.NielsenContentType;
import com.cylara.cpc.core.nielsen.NielsenDataMapperKt;
import com.cylara.cpc.core.nielsen.NielsenPlayheadTracker;
import com.cylara.cpc.core.nielsen.NielsenPlayheadTrackerImpl;
import com.cylara.cpc.core.nielsen.NielsenTracking;
import com.cylara.cpc.core.prefetch.PreFetchManager;
import com.cylara.cpc.core.utils.ExecutionTracker;
import com.cylara.cpc.metadata.AdMetaData;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.PlayerHelper;
import com.cylara.cpc.player.PlaybackPayload;
import com.cylara.cpc.player.bionic.exo.RenderersKt;
import com.cylara.cpc.player.adsModel.AdBreak;
import com.cylara.cpc.player.adsModel.AdBreakCollection;
import com.cylara.cpc.player.adsModel.AdBreakInstance;
import com.cylara.cpc.player.adsModel.Companion;
import com.cylara.cpc.player.adsModel.OpenMeasurementController;
import com.cylara.cpc.player.helper.BitrateLimitKt;
import com.cylara.cpc.player.helper.ConfigurableTrackSelection;
import com.cylara.cpc.player.helper.DripFeedingListener;
import com.cylara.cpc.player.helper.DripFeedingLoadControl;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.cpc.player.helper.PlayerGalteLix;
import com.cylara.cpc.player.helper.StatsForNerds;
import com.cylara.cpc.player.helper.StatsForNerdsHandler;
import com.cylara.cpc.player.helper.StatsForNerdsListener;
import com.cylara.cpc.player.helper.TrackSelectionDialog;
import com.cylara.cpc.player.helper.VideoConfigsOptimizer;
import com.cylara.lib.android.context.DeviceDescriptor;
import com.cylara.lib.kotlin.net.HttpFetcher;
import app.logging.Log2;
import app.net.useragent.UserAgentInterceptor;
import com.cylara.lib.reactive.DisposableMap;
import com.cylara.lib.reactive.android.VolumeChangesKt;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * CloudpathPlayer
 */
public class CloudpathPlayer implements CPCPlayer, com.cylara.cpc.core.module.Module,
        AdBreakCollection.AdBreakCollectionCallback,
        MediaSourceEventListener,
        Player.Listener,
        PrineNixInfo {

    private static final String TAG = "Cloudpath-Player";
    /**
     * Set from the payload in init and compared against "Live", "CPEventPlayer" and "ExternalVOD"
     * to choose the playback path and the comscore types; getCurrentTime and the comscore helpers
     * call equals on it, so init must have run first.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public String eventId;
    /**
     * Supplied through setMediaItem and read for the rating badge, ad userInfo, tracking metadata
     * and, for CPEventPlayer, the external URL; handleManifestObject writes its clip type and
     * setUpConvivaSession its resume point.
     */
    @SuppressWarnings("WeakerAccess")
    public CPMediaItem mediaItem;
    /**
     * Added to the AccessVOD request data only when a zip has been set.
     */
    @SuppressWarnings("WeakerAccess")
    public String serviceZip;
    /**
     * Rebuilt in onTracksChanged when ExoPlayer reports a new TrackGroupArray; until then the
     * track getters return empty lists and changeTrack and disableCc return at once.
     */
    PlayerGalteLix playerGalteLix;
    /**
     * Passed to the HTTP data source built for each stream in playVideo; false makes it refuse
     * redirects that switch between http and https.
     */
    private static final boolean ALLOW_CROSS_PROTOCOL_REDIRECTS = false;
    /**
     * Connect and read timeouts of 30 s for the HTTP data source in playVideo.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 30000;
    private static final int READ_TIMEOUT_MILLIS = 30000;
    /**
     * Built once per instance during field initialisation; the same client sends heartbeat beacons
     * and is handed to every AdBreakCollection this player creates.
     */
    private final OkHttpClient okHttpClient = buildHttpClient();
    /**
     * URL check passed to FireBeacons together with each beacon URL.
     */
    private final Function1<String, Boolean> isValidUrl = URLUtil::isValidUrl;
    /**
     * Prefetch results are observed on the main thread, so the manifest is handled there like the
     * other entry points.
     */
    private final Scheduler uiScheduler = AndroidSchedulers.mainThread();
    private static final String PLAYER_NAME = "CloudpathPlayer";
    /**
     * Keys for the two subscriptions kept in disposables; stopInternal disposes both through
     * disposeAll.
     */
    private static final int ID_PREFETCH = 1;
    private static final int ID_VOLUME_CHANGES = 2;
    private final DisposableMap disposables = new DisposableMap();
    Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Layout inflated from native_player in createPlayer; setFullScreen moves it between its
     * parent and the full-screen container, and stop removes its children.
     */
    private ViewGroup rootView;
    /**
     * Copied from the channel in setChannel.
     */
    private String channelId;
    /**
     * Counts the ad breaks started in this session; it is incremented before being sent as
     * podIndex, so the first break reports 1, and stop resets it to 0.
     */
    private int absoluteIndex;
    /**
     * Taken from the manifest before the ad collection is built, because AdBreakCollection uses it
     * to turn break start times into seconds.
     */
    private double vodDurationInSeconds;
    private com.cylara.cpc.core.config.Module module;
    private Channel channel;
    private Context context;
    private Context activityContext;
    /**
     * Empty until the manifest supplies a site section; ad metadata calls are skipped while it is
     * empty.
     */
    private String siteSectionId = "";
    /**
     * Result of the last audience manager call; content audience data is sent on content start
     * only while it is false.
     */
    private boolean audienceFired;
    /**
     * Filled lazily by the heartbeat from the first ad break's "videoView" tracking URL; the init
     * and ct parameters are appended to it for each beacon, and stopInternal clears it.
     */
    private String fwVideoViewUrl;
    /**
     * The ad instance now playing, set by onAdInstanceStarted and cleared on completion; Moat
     * timestamps subtract its start time from the stream position.
     */
    private AdBreakInstance adBreakInstance;
    /**
     * Copied from the ad metadata config in init; while false, adMetaData stays null and no
     * metadata lookups happen.
     */
    private boolean getAdMetadata;
    /**
     * Created in init from the connection type; supplies the initial bitrate estimate, collects
     * bandwidth and dropped-frame samples, and decides whether the video size is capped.
     */
    private VideoConfigsOptimizer videoConfigsOptimizer;
    ////////////////
    //Player Vars///
    ////////////////
    private SimpleExoPlayer exoPlayer;
    private PlayerView playerView;
    /**
     * Cue points from the manifest; the heartbeat passes them each playhead second when present.
     */
    private CuePoints cuePoints;
    ///////////////////
    //Video Variables//
    ///////////////////
    long lastCuePoint = -1;
    /**
     * Reusable Period filled by the CPEventPlayer branch of getCurrentTime, so no Period is
     * allocated per call.
     */
    Timeline.Period period = new Timeline.Period();
    /**
     * Ad-less second to start from: taken from a Vod payload, overwritten on pause from
     * currentTime, and turned into a stream position by resumeFromVideo after each prepare.
     */
    private int resumeFromSec;
    private boolean isPlaying;
    /**
     * Set by pause and cleared by resume; while true, onPlayerStateChanged ignores buffering and
     * forces play-when-ready off on READY.
     */
    private boolean isPause;
    /**
     * Set by seek and cleared on the next BUFFERING or READY state; it blocks playhead updates and
     * the Conviva PLAYING report.
     */
    private boolean isSeeking;
    private boolean isBuffering;
    /**
     * Set as soon as the collection reports a break start, before the deferred notification runs,
     * and cleared when the break completes.
     */
    private boolean isAdPlaying;
    private boolean isClosedCaptioningEnabled;
    /**
     * Seconds of content play counted by the heartbeat while ad breaks exist; it is also the key
     * used to look up fwVideoViewTimes, and stop resets it.
     */
    private int totalPlayBackTime;
    /**
     * Stream position in ms the user asked for when seek sent playback to an unplayed break first;
     * -1 when no such seek is pending.
     */
    private long seekToTimeAfterAd;
    /**
     * Last ad-less position in ms cached by getCurrentTime; -1 until that method has run with an
     * ad collection.
     */
    private long currentTime = -1L;

    /**
     * Bitrate in kbps (bits per second divided by 1000) from the latest format; 0 means nothing
     * seen yet, which makes convivaBitrate skip reporting.
     */
    int currentBitrate;

    ///////////////////
    //Ad Variables////
    ///////////////////

    private AdBreakCollection adBreakCollection;

    /**
     * True while a seek has been sent to an unplayed break; notifyAdBreakCompleted then seeks on
     * to seekToTimeAfterAd and clears it.
     */
    private boolean playingAdBeforeSeek;

    ///////////////////
    //Nielsen//////////
    ///////////////////
    private NielsenTracking nielsenTracking;
    @SuppressWarnings("unused")
    private Nielsen nielsen;
    @Nullable
    private NielsenPlayheadTracker nielsenPlayheadTracker;
    ////////////////////////
    //UI Things/////////////
    ////////////////////////
    private ViewGroup mFullScreenView;
    /**
     * Frame given to createPlayer; entering full screen stores rootView's actual parent here and
     * leaving adds rootView back to it.
     */
    private ViewGroup parentView;
    private boolean isFullScreen = false;
    private boolean isOrientationChanged;
    /**
     * Layout size captured the first time full screen is entered, where 0 means not captured yet,
     * and restored when full screen is left.
     */
    private int defaultPlayerWidth = 0;
    private int defaultPlayerHeight = 0;
    /**
     * Rating badge view found in the inflated layout; null before createPlayer, in which case
     * showRating does nothing.
     */
    private ImageView rating;
    /**
     * Set when a preroll starts so the next showRating uses the large image; showRating clears it
     * after one use.
     */
    private boolean large_image = false;
    /**
     * Downloaded rating images cached for the session; while both are null getRatingImage
     * downloads them again.
     */
    private Bitmap ratingImageLarge = null;
    private Bitmap ratingImageMid = null;

    ////////////////////////
    //Tracking Things///////
    ////////////////////////
    private CPMoatController moatController = null;
    private GlobalConfig globalConfig;
    private ConvivaConfig convivaConfig;
    /**
     * Map from playback second to the ct value sent in the videoView beacon; entries are removed
     * as they fire, init takes it again from CloudpathShared and stop nulls it.
     */
    private HashMap fwVideoViewTimes = CloudpathShared.fwVideoViewTimes();
    /**
     * Main-looper handler driving the heartbeat; stopInternal nulls it and startVideoPlayheadBeat
     * creates a new one.
     */
    private Handler videoPlayHeadHandler = new Handler(Looper.getMainLooper());
    ///////////////////////
    //Backgrounds//////////
    ///////////////////////
    private CPComscoreController comscore;
    /**
     * Copied from the comscore config in enableComscore; every comscore call also checks that the
     * controller exists.
     */
    private boolean comscore_enable;
    /**
     * Moat config read in init; the ad collection gets Moat only when this is enabled.
     */
    private Moat globalmoat;
    /**
     * Chapter indexes appended by both chapterInfo methods and notifyAdBreakCompleted;
     * stopInternal nulls it, so each append checks for null first.
     */
    private ArrayList<Integer> currentChapter = new ArrayList<>();
    /**
     * Volume on the 0–10 scale saved by mute for unMute; 0 makes unMute do nothing.
     */
    private int currentvolume;
    /**
     * Whether the device volume was last seen at 0; it turns the volume stream into single mute
     * and unmute notifications.
     */
    private boolean deviceVolumeMuted;
    @SuppressWarnings("FieldCanBeLocal")
    private final Runnable videoPlayHead = new Runnable() {
        @Override
        public void run() {
            // The handler and map are taken before leaving the main thread, so the worker keeps
            // using them even if stop nulls the fields meanwhile.
            final Handler playHeadHandler = videoPlayHeadHandler;
            final HashMap viewTimes = fwVideoViewTimes;
            Schedulers.computation().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // Beacons and the play-time counter move only while content, not an ad, plays
                    // and the player is not paused.
                    if (!isAdPlaying() && !isPaused()) {
                        if (adBreakCollection != null && !adBreakCollection.isEmpty()) {
                            // Resolved once from the first ad break's tracking URLs; if several
                            // are "videoView", the last one in the list is kept.
                            if (TextUtils.isEmpty(fwVideoViewUrl)) {
                                for (int i = 0; i < adBreakCollection.get(0).getTrackingUrls().size(); i++) {
                                    if (adBreakCollection.get(0).getTrackingUrls().get(i).getEvent().equals("videoView")) {
                                        fwVideoViewUrl = adBreakCollection.get(0).getTrackingUrls().get(i).getUrl();
                                    }
                                }
                            }
                            String beaconToFire = fwVideoViewUrl;
                            // Despite its name this holds the count of content seconds, the key
                            // into the beacon time map.
                            int videoPercentage = totalPlayBackTime;

                            //See if we have a value at that time. If we have a value then get it and run it.
                            if (viewTimes != null && !viewTimes.isEmpty() && viewTimes.containsKey(videoPercentage) && !TextUtils.isEmpty(fwVideoViewUrl) && !fwVideoViewUrl.equals("null")) {
                                //if at 0 sec then fire init=1
                                if (videoPercentage == 0) {
                                    // The beacon at second 0 marks the start with init=1 and ct=0;
                                    // removing the entry makes it fire once.
                                    beaconToFire = fwVideoViewUrl + "&init=1&ct=0";
                                    viewTimes.remove(videoPercentage);
                                }
                                //Up to 420 seconds use the preset beacon times
                                else if (videoPercentage > 0 && videoPercentage <= 420) {
                                    // Up to 420 seconds the preset map gives the ct value, e.g. an
                                    // entry 60→30 at second 60 fires "&init=0&ct=30" and is
                                    // removed so it fires once.
                                    beaconToFire = fwVideoViewUrl + "&init=0&ct=" + viewTimes.get(videoPercentage);
                                    viewTimes.remove(videoPercentage);
                                } else if (videoPercentage > 420) {
                                    //Past 420 seconds schedule the next beacon 300 seconds later
                                    int fwCt = 300;
                                    // Past 420 seconds each fired beacon first schedules the next
                                    // one 300 seconds later with ct=300, e.g. an entry at 720 adds
                                    // 1020→300 and then fires with 720's own value, giving a
                                    // beacon every 300 seconds.
                                    viewTimes.put(videoPercentage + fwCt, fwCt);
                                    beaconToFire = fwVideoViewUrl + "&init=0&ct=" + viewTimes.get(videoPercentage);
                                    viewTimes.remove(videoPercentage);
                                }
                                // Sent through FireBeacons with the shared client and the URL
                                // check.
                                new FireBeacons(okHttpClient, isValidUrl, beaconToFire).execute();
                            }
                            // Counts every content second with ad breaks present, whether or not a
                            // beacon fired in this tick.
                            totalPlayBackTime++;

                            // Checked only until the end card fires and only when the manifest
                            // gave a credit squeeze time; the check is posted to the main thread
                            // because it reads the player position.
                            if (!endCardFired && startCreditSqueezeTiming > 0) {
                                playHeadHandler.post(() -> checkForEndcardTimingEvent());
                            }
                        }
                    }

                    // Posted to the main thread because getCurrentTime reads ExoPlayer and fills
                    // the Conviva delegate, which refuses calls from other threads.
                    if (!isAdPlaying() && !isSeeking() && !isPaused()) {
                        playHeadHandler.post(() -> {
                            int currentTimeInSeconds = (int) (getCurrentTime() / 1000);
                            aepTracking.updateCurrentPlayhead(currentTimeInSeconds);
                            if (cuePoints != null) {
                                cuePoints.fireCuePointEvent(context, lastCuePoint, currentTimeInSeconds);
                                // Stored so the next tick hands fireCuePointEvent the interval
                                // since this one.
                                lastCuePoint = currentTimeInSeconds;
                            }
                        });
                    }
                }
            });
            // Reschedules the tick every 1000 ms; the worker job above is queued, not awaited, so
            // ticks do not wait for it.
            videoPlayHeadHandler.postDelayed(videoPlayHead, 1000);
        }
    };
    /////////////////////////////
    //Freewheel////////////////
    ////////////////////////////
    @SuppressWarnings("FieldCanBeLocal")
    private BandwidthMeter.EventListener bandwidthMeterListener =
            (elapsedMs, bytesTransferred, bitrateEstimate) -> {
                if (this.statsForNerds == null) {
                    statsForNerds = new StatsForNerds();
                }
                this.statsForNerds.setBandwidth(bitrateEstimate);
                this.statsForNerds.addBytesDownloaded(bytesTransferred);
            };
    /**
     * Created in setBandwidthMeter on the calling thread's looper; the bandwidth meter and the
     * drip-feeding load control report through it.
     */
    private Handler meterHandler;
    private String mSelectedMedia;
    /**
     * Built per session in setBandwidthMeter; playVideo hands it to the data sources as transfer
     * listener so each download updates the estimate.
     */
    private DefaultBandwidthMeter bandwidthMeter;
    /////////////////////////////////////////
    //TRACK SELECTION STUFF//////////////////
    ////////////////////////////////////////
    private TrackGroupArray lastSeenTrackGroupArray;
    private boolean isShowingTrackSelectionDialog;
    /**
     * Built in setTrackSelector before the player; used for size limits, caption overrides,
     * preferred audio and the track dialog.
     */
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.SelectionOverride override;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Renderer index of the first caption track found in onTracksChanged; -1 until then, which
     * makes enabling captions return early.
     */
    private int subtitleTrack = -1;
    /**
     * Created only when the throttling flag is on; fed buffered durations and start and scrub
     * events, and dropped in stopInternal.
     */
    private PlaybackSpeedRegulator playbackSpeedRegulator = null;
    @SuppressWarnings("FieldCanBeLocal")
    private DripFeedingListener dripFeedingListener =
            bufferedDurationUs -> {
                if (this.statsForNerds != null) {
                    this.statsForNerds.setBufferedDurationUs(bufferedDurationUs);
                }
                if (playbackSpeedRegulator != null) {
                    playbackSpeedRegulator.setLatestBufferedDurationUs(bufferedDurationUs);
                }
            };
    @SuppressWarnings("FieldCanBeLocal")
    private StatsForNerdsListener statsForNerdsListener =
                () -> {
                    videoConfigsOptimizer.addSampleBandwidth(this.statsForNerds.getBandwidth());
                    videoConfigsOptimizer.addDroppedFramesSample(this.statsForNerds.getDroppedFrames());
                    this.statsForNerds.reportStats();
                    startDelayedStatsForNerdsReporting();
                };
    private StatsForNerdsHandler statsForNerdsHandler;
    private StatsForNerds statsForNerds;
    /////////////////////////////////////

    @SuppressWarnings("FieldCanBeLocal")
    private AnalyticsListener exoPrineNixListener = new AnalyticsListener() {
        @Override
        public void onDownstreamFormatChanged(@NonNull EventTime eventTime, @NonNull MediaLoadData mediaLoadData) {
            if (mediaLoadData != null) {
                if (mediaLoadData.trackFormat != null) {
                    statsForNerds.setBitrate(mediaLoadData.trackFormat.bitrate);
                    // Bits per second to kbps, e.g. 2500000 becomes 2500, then sent to Conviva.
                    currentBitrate = mediaLoadData.trackFormat.bitrate / 1000;
                    ConvivaSingleton.getInstance().setBitrate(currentBitrate);
                    Timber.tag("statsForNerds").d("onDownstreamFormatChanged");
                }
            }
        }

        @Override
        public void onDroppedVideoFrames(@NonNull EventTime eventTime, int droppedFrames, long elapsedMs) {
            statsForNerds.setDroppedFrames(droppedFrames);
        }

        @Override
        public void onRenderedFirstFrame(@NonNull EventTime eventTime, @NonNull Object output, long renderTimeMs) {
            Log2.debug(TAG, "[onRenderedFirstFrame] no args");
            if (playerView != null) {
                statsForNerds.setScreenWidth(playerView.getWidth());
                statsForNerds.setScreenHeight(playerView.getHeight());
            }
            startReportingPlayerStats();
        }

        @Override
        public void onTracksChanged(@NonNull EventTime eventTime, @NonNull Tracks tracks) {
            Log2.debug(TAG, "[onTrackChanged] #statsForNerds; no args");
        }

        @Override
        public void onVideoSizeChanged(@NonNull EventTime eventTime,
                                       int width,
                                       int height,
                                       int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            // Stores the decoded video size next to the view size recorded on the first frame.
            statsForNerds.setVideoWidth(width);
            statsForNerds.setVideoHeight(height);
        }
    };
    @SuppressWarnings("FieldCanBeLocal")
    private OpenMeasurementController omController;
    private List<View> friendlyView;
    private boolean isAppBackground;
    private AepTracker aepTracking = new NoopAepTracker();
    private Boolean ldAccessMetada;
    private TargetingParams amazonBidding;
    private AdMetaData adMetaData;
    private String mvpd = "";
    private String placementId;
    private BranelioController branelioController;
    private boolean isBranelioAd;
    private boolean isBranelioMicrositeOpen;
    private long startCreditSqueezeTiming;
    private boolean endCardFired;
    private boolean isFirstFrameFired;
    /**
     * Campaign and creative ids parsed from an ad's moat parameter and passed to comscore; "*null"
     * when absent or empty.
     */
    private String campaignId = "*null";
    private String creativeId = "*null";
    private HashMap<String, Object> adInstanceForConviva;

    @SuppressWarnings("WeakerAccess")
    public CloudpathPlayer() {
        Log2.info(TAG, "<init> this: %s", this);
    }

    /**
     * Maps a plain break label to the break type label used in broadcasts and comscore;
     * unrecognised labels become "CPAdBreakTypeUnknown".
     */
    private String breakType(String type) {
        switch (type) {
            case "preroll":
                return "CPAdBreakTypePreroll";
            case "postroll":
                return "CPAdBreakTypePostroll";
            case "midroll":
                return "CPAdBreakTypeMidroll";
            default:
                return "CPAdBreakTypeUnknown";
        }
    }

    /**
     * Runs while fields are initialised, so it reads the shared user agent once per instance; a
     * null agent, or an encoding failure, sends an empty URL-encoded agent.
     */
    private static OkHttpClient buildHttpClient() {

        String userAgent = "";

        if (CloudpathShared.userAgent != null) {
            try {
                userAgent = URLEncoder.encode(CloudpathShared.getUserAgent(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(userAgent))
                .build();
    }

    @NonNull
    private LoadControl buildLoadControl() {

        JsonObject config = LaunchDarklyManager
                .getPlayerLoadControl(getPlayerLoadControlConfigs());
        int scaleUpFactor = LaunchDarklyManager.getScaleUpFactor();
        if (config == null) {
            return LaunchDarklyManager.useDripFeedingLoadControl()
                    ? new DripFeedingLoadControl(meterHandler, dripFeedingListener, scaleUpFactor)
                    : new DefaultLoadControl();
        }

        int minBufferMs =
                config.has("minBuffer")
                        ? config.get("minBuffer").getAsInt()
                        : 15000;
        int maxBufferMs =
                config.has("maxBuffer")
                        ? config.get("maxBuffer").getAsInt()
                        : 30000;
        int bufferForPlaybackMs =
                config.has("bufferForPlayback")
                        ? config.get("bufferForPlayback").getAsInt()
                        : 1000;
        int bufferForPlaybackAfterRebufferMs =
                config.has("bufferForPlaybackAfterRebuffer")
                        ? config.get("bufferForPlaybackAfterRebuffer").getAsInt()
                        : 5000;

        // statsForNerds must already exist; init creates it before initExoPlayer calls this. Only
        // min and max are scaled, e.g. minBuffer 15000 with factor 2 is shown as 30000.
        statsForNerds.setMinBuffer(minBufferMs * scaleUpFactor);
        statsForNerds.setMaxBuffer(maxBufferMs * scaleUpFactor);
        statsForNerds.setBufferForPlayback(bufferForPlaybackMs);
        statsForNerds.setBufferForPlaybackAfterRebuffer(bufferForPlaybackAfterRebufferMs);

        if (LaunchDarklyManager.useDripFeedingLoadControl()) {
            Log2.info(TAG, "[buildLoadControl] #DripFeedingLoadControl; minBuffer: %s, maxBuffer: %s, " +
                            "bufferForPlayback: %s, bufferForPlaybackAfterRebuffer: %s, scaleUpFactor: %s",
                    minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, scaleUpFactor);
            return new DripFeedingLoadControl(minBufferMs, maxBufferMs, bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs, scaleUpFactor, meterHandler, dripFeedingListener);
        } else {
            Log2.info(TAG, "[buildLoadControl] #DefaultLoadControl; minBuffer: %s, maxBuffer: %s, " +
                            "bufferForPlayback: %s, bufferForPlaybackAfterRebuffer: %s",
                    minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
            return new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs,
                            bufferForPlaybackAfterRebufferMs)
                    .build();
        }
    }

    /**
     * Switches to the first audio track through playerGalteLix; get(0) expects at least one audio
     * track.
     */
    private void changeAudioTrackTest() {
        if (playerGalteLix != null) {
            PlayerTrack audioTrack = playerGalteLix.getAudioTracks().get(0);
            playerGalteLix.changeTrack(audioTrack);
        }
    }

    @NonNull
    private HashMap<String, Object> chapterInfo() {
        HashMap<String, Object> chapterInfo = new HashMap<>();
        chapterInfo.put("chapterLength", getChapterLength());
        int chapterIndex = getPodIndex();
        if (currentChapter != null) {
            currentChapter.add(chapterIndex);
        }
        chapterInfo.put("chapterName", chapterIndex);
        chapterInfo.put("chapterPosition", chapterIndex);
        chapterInfo.put("chapterStartTime", getChapterOffset());
        return chapterInfo;
    }

    /**
     * Compares the ad-less position in ms with the credit squeeze seconds times 1000, e.g. a
     * timing of 1200 fires once getCurrentTime reaches 1,200,000; endCardFired then stops the
     * heartbeat from checking again.
     */
    private void checkForEndcardTimingEvent() {
        Log2.verbose(TAG, "[checkForEndcardTimingEvent] no args");
        long endCreditTime = startCreditSqueezeTiming * 1000;
        if (getCurrentTime() >= endCreditTime) {
            endCardFired = true;
            HashMap<String, Object> userInfo = null;
            CloudpathShared.sendBroadcastWithEvent(context,
                    CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                    CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndCard,
                    userInfo);
        }
    }

    /**
     * Refreshes comscore metadata for the current item and campaign, then starts an ad part typed
     * by the break label or a content part typed by getComscoreContentType; nothing happens when
     * comscore is disabled or missing.
     */
    private void comscoreContentType(boolean isAD, String adBreak) {
        Log2.debug(TAG, "[comscoreContentType] #comscore; isAD: %s, breakType: %s", isAD, adBreak);
        if (!comscore_enable || comscore == null) {
            return;
        }

        final int contentType = getComscoreContentType();
        String totalMediaLength = String.valueOf(getContentLength());
        @Nullable CPComscoreController.AdBreakType adType = getComscoreAdBreakType(adBreak);
        comscore.comscoreMetadata(eventId, mediaItem, totalMediaLength, isAD, adType);
        comscore.set_ns_st_amg(campaignId);
        comscore.set_ns_st_ami(creativeId);
        comscore.set_ns_st_amp(placementId);
        comscore.set_cs_ad_tu("*null");
        if (isAD) {
            final String typeToCompute = eventId.equals("Live")
                    ? "Live"
                    : adBreak;
            final int advertisementType = getComscoreAdvertisementType(typeToCompute);
            comscore.playVideoAdvertisement(advertisementType);
        } else {
            comscore.playVideoContentPart(contentType);
        }
    }

    private void convivaAdBreakEnd() {
        Log2.debug(TAG, "[convivaAdBreakEnd] #conviva; no args");
        ConvivaSingleton.getInstance().adBreakEnd(new HashMap<>());
    }

    private void convivaAdBreakStart(HashMap<String, Object> adBreakInfo) {
        Log2.debug(TAG, "[convivaAdBreakStart] #conviva; map.size: %s", adBreakInfo != null ? adBreakInfo.size() : -1);
        ConvivaSingleton.getInstance().adBreakStart(adBreakInfo);
    }

    private void convivaAdInstanceEnd() {
        Log2.debug(TAG, "[convivaAdInstanceEnd] #conviva; isAppBackground: %s", isAppBackground);
        ConvivaSingleton.getInstance().adInstanceEnd();
    }

    private void convivaAdInstanceStart(HashMap<String, Object> adInstanceInfo) {
        final ConvivaAdPayload adPayload = ConvivaAdPayloadMapper.mapToConvivaAdPayload(adInstanceInfo);
        Log2.debug(TAG, "[convivaAdInstanceStart] #conviva; isAppBackground: %s, map: %s, adPayload: %s",
                isAppBackground, adInstanceInfo, adPayload);
        ConvivaSingleton.getInstance().adInstanceStart(adPayload);
    }

    /**
     * Sends the bitrate to the ad or the content metric depending on isAdPlaying, and skips while
     * no format has been seen.
     */
    private void convivaBitrate() {
        if (currentBitrate == 0) {
            return;
        }
        if (isAdPlaying) {
            ConvivaSingleton.getInstance().setAdsBitrate(currentBitrate);
        } else {
            ConvivaSingleton.getInstance().setBitrate(currentBitrate);
        }
    }

    private void convivaErrorReporting(CloudpathShared.CPErrorObserver error, boolean isFatal) {
        Log2.debug(TAG, "[convivaErrorReporting] #conviva; fatal: %s, error: %s", isFatal, error);
        ConvivaSingleton.getInstance().convivaErrorReporting(error, isFatal);
    }

    /**
     * During ads the state goes to both the ad and the content session.
     */
    private void convivaState(ConvivaSdkConstants.PlayerState playerState) {
        Log2.debug(TAG, "[convivaState] #conviva; playerState: %s, isPlaying: %s, isAdPlaying: %s", playerState, isPlaying, isAdPlaying);
        if (isAdPlaying) {
            ConvivaSingleton.getInstance().convivaAdPlayerState(playerState);
        }
        ConvivaSingleton.getInstance().convivaPlayerState(playerState);
    }

    private void convivaStatePlaying() {
        convivaState(ConvivaSdkConstants.PlayerState.PLAYING);
        convivaBitrate();
    }

    /**
     * PLAYING is not reported while a seek is open. In STATE_READY this runs before isSeeking is
     * cleared, so a seek that reaches READY without passing through BUFFERING sends no PLAYING
     * from here.
     */
    private void convivaStatePlayingIfNeeded() {
        if (isSeeking) {
            Log2.warn(TAG, "[convivaStatePlayingIfNeeded] #conviva; rejected (in seeking); isSeeking: true, isPlaying: %s, isAdPlaying: %s", isPlaying, isAdPlaying);
            return;
        }
        Log2.debug(TAG, "[convivaStatePlayingIfNeeded] #conviva; isSeeking: false, isPlaying: %s, isAdPlaying: %s", isPlaying, isAdPlaying);
        convivaStatePlaying();
    }

    @NonNull
    private ViewGroup createFullScreenView(@NonNull Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        frameLayout.setLayoutParams(params);
        frameLayout.setBackgroundColor(Color.parseColor("#000000"));
        return frameLayout;
    }

    @Nullable
    private static String dataTypeToString(@Nullable MediaLoadData mediaLoadData) {
        return mediaLoadData == null
                ? null
                : dataTypeToString(mediaLoadData.dataType);
    }

    /**
     * Creates the comscore controller only when the comscore config is enabled; comscore_enable
     * records the flag for later checks.
     */
    private void enableComscore() {
        Comscore comscore = globalConfig.getComscore();
        comscore_enable = comscore.isEnable();
        if (comscore_enable) {
            this.comscore = new CPComscoreController(comscore);
        }
    }

    /**
     * Copies current and buffered positions into the Conviva delegate. It is skipped without a
     * player, and off the main looper, the thread from which this class accesses ExoPlayer.
     */
    private void fillConvivaPlaybackDelegate(String source) {
        SimpleExoPlayer player = exoPlayer;
        if (player == null) {
            Log2.warn(TAG, "[fillConvivaPlaybackDelegate] rejected (exoPlayer is null)");
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log2.warn(TAG, "[fillConvivaPlaybackDelegate] rejected (not Main thread)");
            return;
        }
        long currentPosition = player.getCurrentPosition();
        long bufferedPosition = player.getBufferedPosition();
        convivaPlaybackDelegate.edit(currentPosition, bufferedPosition);
    }

    @Nullable
    private ViewGroup getActivityContentView(Context context) {
        return ((Activity) context).getWindow().findViewById(android.R.id.content);
    }

    /**
     * The AdBreakCollection for this video.
     *
     * @return The AdBreakCollection.
     */
    private AdBreakCollection getAdBreakCollection() {
        return adBreakCollection;
    }

    /**
     * Pod index for Conviva from the cached ad-less currentTime, not the live position. It returns
     * 1 without start times or when currentTime is 0; otherwise i+2 for the interval starting at
     * s[i], and the last loop step returns length+1. With starts 0, 600 and 1200 s, 700 s gives 3,
     * while 1300 s, or a second before the first start, gives 4.
     */
    private int getAdPodIndex() {
        if (adBreakCollection == null) {
            return 1;
        }

        double[] startTimes = adBreakCollection.getAllStartTimes();
        if (startTimes == null || startTimes.length == 0) {
            return 1;
        }

        if (currentTime != 0) {
            int[] startTimesInSeconds =
                    AdBreakCollection.getStartTimeInSeconds(startTimes, vodDurationInSeconds);

            int currentPlaybackTimeInSeconds =
                    (int) (currentTime / 1000);
            for (int i = 0; i < startTimesInSeconds.length; i++) {
                if ((i + 1) >= startTimesInSeconds.length) {
                    return i + 2;
                }

                if (currentPlaybackTimeInSeconds >= startTimesInSeconds[i]
                        && currentPlaybackTimeInSeconds < startTimesInSeconds[i + 1]) {
                    return i + 2;
                }
            }
        }
        return 1;
    }

    /**
     * Chapter duration at the current stream position from the collection; -1.0 without a
     * collection or player.
     */
    private double getChapterLength() {
        if (adBreakCollection != null && exoPlayer != null) {
            return adBreakCollection.getChapterDuration(exoPlayer.getCurrentPosition());
        } else {
            return -1.0;
        }
    }

    /**
     * Adds up the gaps between consecutive breaks before the current pod: each step adds the start
     * of break i+1 minus the end of break i. For pod 3, with breaks ending at 30 then starting at
     * 600, and ending at 630 then starting at 1200, the offset is 570+570=1140 in the breaks'
     * units.
     */
    private Float getChapterOffset() {
        float totalPodEndPointTime = 0;
        float totalPodStartTime;
        if (adBreakCollection != null && getPodIndex() > 0) {
            for (int i = 0; i < getPodIndex() - 1; i++) {
                Float podEnd = adBreakCollection.get(i).getEndTime();
                Float podStart = adBreakCollection.get(i + 1).getStartTime();
                totalPodStartTime = podStart;
                totalPodEndPointTime = totalPodEndPointTime + (totalPodStartTime - podEnd);
            }
        }
        return totalPodEndPointTime;
    }

    @Nullable
    private static CPComscoreController.AdBreakType getComscoreAdBreakType(String breakType) {
        switch (breakType) {
            case "CPAdBreakTypePreroll":
                return CPComscoreController.AdBreakType.PRE_ROLL;
            case "CPAdBreakTypeMidroll":
                return CPComscoreController.AdBreakType.MID_ROLL;
            case "CPAdBreakTypePostroll":
                return CPComscoreController.AdBreakType.POST_ROLL;
            default:
                Log2.warn(TAG, "[getAdBreakType] unexpected breakType: '%s'", breakType);
        }
        return null;
    }

    /**
     * Comscore advertisement code for a break label; any other label throws IllegalStateException.
     */
    private static int getComscoreAdvertisementType(String breakType) {
        switch (breakType) {
            case "CPAdBreakTypePreroll":
                return 211;
            case "CPAdBreakTypeMidroll":
                return 212;
            case "CPAdBreakTypePostroll":
                return 213;
            default:
                throw new IllegalStateException("unexpected breakType: " + breakType);
        }
    }

    /**
     * Live and CPEventPlayer events return 113; other events return 112 for full episodes not from
     * ExternalVOD and 111 otherwise. Boolean.TRUE.equals treats a null full-episode flag as false.
     */
    private int getComscoreContentType() {
        final boolean isFullEpisode = Boolean.TRUE.equals(mediaItem.getPrineNix()
                .getComscore()
                .isFullEpisode());
        if (eventId.equals("Live") || eventId.equals("CPEventPlayer")) {
            return 113;
        }
        return !eventId.equals("ExternalVOD") && isFullEpisode
                ? 112
                : 111;
    }

    /**
     * During an ad this is the instance duration in seconds times 1000, 0 with no instance, e.g.
     * 30.0 s gives 30000; otherwise the ad-less VOD duration in ms.
     */
    private int getContentLength() {
        int totalMediaLength = isAdPlaying
                ? adBreakInstance != null
                ? (int) (adBreakInstance.getDuration() * 1000)
                : 0
                : 0;
        totalMediaLength = !isAdPlaying
                ? getVODDuration()
                : totalMediaLength;
        return totalMediaLength;
    }

    @NonNull
    private static String getLanguageDisplayName(@Nullable List<PlayerTrack> playerTracks, @NonNull String def) {
        if (playerTracks != null && !playerTracks.isEmpty()) {
            for (PlayerTrack playerTrack : playerTracks) {
                if (playerTrack != null) {
                    String trackName = playerTrack.getTrackName();
                    if (!trackName.isEmpty()) {
                        return trackName;
                    }
                }
            }
        }
        return def;
    }

    /**
     * Remote load-control settings from globalConfig, or null when the config has none.
     */
    private HashMap getPlayerLoadControlConfigs() {

        if (globalConfig.getPlayerLoadControl() != null) {
            return globalConfig.getPlayerLoadControl();
        }
        return null;
    }

    /**
     * 1-based pod index from the live stream position: i+1 when the second lies in [s[i], s[i+1]),
     * the count of start times once past the last start, and 1 otherwise. With starts 0, 600 and
     * 1200, 700 gives 2 and 1300 gives 3. exoPlayer must be set.
     */
    private int getPodIndex() {
        if (adBreakCollection != null) {
            double[] startTimes = adBreakCollection.getAllStartTimes();
            if (startTimes != null) {
                int[] startTimesInSeconds =
                        AdBreakCollection.getStartTimeInSeconds(startTimes, vodDurationInSeconds);
                int currentPlaybackTimeInSeconds =
                        (int) (exoPlayer.getCurrentPosition() / 1000);
                for (int i = 0; i < startTimesInSeconds.length - 1; i++) {
                    if ((currentPlaybackTimeInSeconds >= startTimesInSeconds[i])
                            && (currentPlaybackTimeInSeconds < startTimesInSeconds[i + 1])) {
                        return i + 1;
                    }
                }
                // With no start times the loop ran zero times, so this check keeps the code below
                // from indexing -1.
                if (startTimesInSeconds.length == 0) {
                    return 1;
                }
                if (currentPlaybackTimeInSeconds
                        >= startTimesInSeconds[startTimesInSeconds.length - 1]) {
                    return startTimesInSeconds.length;
                }
            }
        }
        return 1;
    }

    /**
     * Shows the content rating badge. The first call downloads large and mid images and shows them
     * on success; later calls reuse the cache and show it only when not seeking or buffering.
     * Empty, "NR" and "null" ratings show nothing.
     */
    private void getRatingImage() {
        if (mediaItem != null && mediaItem.getPrineNix() != null && mediaItem.getPrineNix().getOrigin().getRating() != null) {
            final String rating = mediaItem.getPrineNix().getOrigin().getRating();

            //Skip an empty, NR or null rating
            if (TextUtils.isEmpty(rating) || rating.equalsIgnoreCase("nr") || rating.equalsIgnoreCase("null")) {
                return;
            }

            if (ratingImageLarge == null && ratingImageMid == null) {
                //grab the rating object from the global config file
                final BadgeStyle ratings = globalConfig.getRatings();
                //Remove the '-' and capitalize it
                final String adjustedRating = rating.replaceAll("-", "").toUpperCase();


                //Download the rating images
                String imageURLLarge = ratings.getRatingUrl() + "hd_large/" + "L" + adjustedRating + "H" + ".png";
                String imageURLMid = ratings.getRatingUrl() + "hd_mid/" + "M" + adjustedRating + "H" + ".png";


                // Downloads on the shared AsyncTask pool; success caches both bitmaps and shows
                // the badge, while failure leaves both caches null, so the next call downloads
                // again.
                new RatingImages(context, imageURLLarge, imageURLMid, new RatingImages.CompletionListener() {
                    @Override
                    public void onSuccess(Bitmap[] image) {
                        ratingImageLarge = image[0];
                        ratingImageMid = image[1];
                        showRating();
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                //If the media is not seeking or buffering then show the rating
                if (!isSeeking && !isBuffering) {
                    showRating();
                }
            }

        }
    }

    /**
     * Handle Manifest
     */
    private void handleManifestObject(ManifestObject manifestObject) {
        // A player already released by stop or a background pause turns a late manifest into a
        // no-op.
        if (exoPlayer == null) {
            Log2.warn(TAG, "[handleManifestObject] rejected (exoPlayer is null)");
            return;
        }
        Log2.debug(TAG, "[handleManifestObject] manifestObject: %s", manifestObject);

        ExecutionTracker.Companion.start("handleManifestObject mainThread tracker");

        // A null manifest is reported to the app as a fatal manifest request failure and to
        // Conviva, nielsenTracking and aepTracking, and playback does not start.
        if (manifestObject == null) {
            Log2.error(TAG, "[handleManifestObject] #error_1;  manifestObject is null");

            String traceClass = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathShared.CPErrorObserver errorType = CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed;
            CloudpathError cloudpathError = new CloudpathError(
                    errorType,
                    "",
                    traceClass,
                    "",
                    "",
                    "",
                    CloudpathShared.getContentType(eventId, mediaItem)
            );
            CloudpathShared.sendBroadcastWithEvent(
                    context,
                    CloudpathShared.CPEventType.CPErrorObserver,
                    errorType,
                    cloudpathError
            );

            convivaErrorReporting(
                    errorType,
                    true
            );

            nielsenTracking.error();

            aepTracking.trackError("ManifestNull");

            ExecutionTracker.Companion.end("handleManifestObject mainThread tracker");

            return;
        }

        // Recreates adMetaData from the config as playInternal does: null when the feature is off
        // or no URL is configured.
        if (getAdMetadata) {
            if (!TextUtils.isEmpty(globalConfig.getAdMetaData().getUrl())) {
                adMetaData = new AdMetaData(context, globalConfig.getAdMetaData().getUrl());
            } else {
                adMetaData = null;
            }
        } else {
            adMetaData = null;
        }


        // The duration is stored first because the collection and the index helpers convert break
        // start times with it.
        vodDurationInSeconds = manifestObject.getVodDuration();
        adBreakCollection =
                initAdBreakCollection(manifestObject.getAdsBeacons(), vodDurationInSeconds);
        // The ad-less duration feeds the AEP session length and the cue-point checks.
        double adlessDurationInSeconds = adBreakCollection.getAdlessDurationInSeconds();

        // Sends the app the ad marker positions as soon as the collection exists;
        // notifyAdBreakCompleted sends them again after each break.
        sendRevisedAdPointsToApp();

        // Without an end card startCreditSqueezeTiming keeps its value, 0 in a fresh instance,
        // which keeps the heartbeat from checking for the end card.
        if (manifestObject.getEndCard() != null) {
            startCreditSqueezeTiming = manifestObject.getEndCard().getStartCreditSqueezeTiming();
            mediaItem.setClipType(manifestObject.getEndCard().getProgrammingType());
        }

        //AEP
        aepTracking = new AdobeExperienceTracker();
        final String playerTypeDescription = DeviceDescriptor.describeDevice(context);
        final String playerName = "Cloudpath Player " + getVersion() + " " + playerTypeDescription + " Player";
        final AepMediaMetadata aepMediaMetadata = AepTrackingMapperKt.buildAepMediaMetadata(eventId, mediaItem, globalConfig.getHeartbeat(), playerName);
        final AepCustomMetadata aepCustomMetadata = AepTrackingMapperKt.buildAepCustomMetadata(context, mediaItem, globalConfig.getHeartbeat(), mvpd, "CPEventPlayer");
        aepTracking.initialize(aepMediaMetadata, aepCustomMetadata);
        aepTracking.trackSessionStart(adlessDurationInSeconds);

        //Fire the Ads Module metadata
        HashMap<String, Object> adsModules = new HashMap<>();
        // Experiment, audience and variant ids from the manifest are broadcast to the app as
        // ads-module data.
        adsModules.put("Experiment Template ID", manifestObject.getExperimentTemplateId());
        adsModules.put("Audience ID", manifestObject.getAudienceId());
        adsModules.put("Variant ID", manifestObject.getVariantId());
        CloudpathShared.sendBroadcastWithEvent(
                context,
                CloudpathShared.CPEventType.CPContentLoadStatus,
                CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAdsModuleData,
                adsModules
        );

        //This is where you grab the cue points and add them to the cue point object
        if (manifestObject.getCuePoints() != null) {
            initCuePoints(manifestObject, adlessDurationInSeconds);
        }


        //Store the site section id or report that it is missing
        if (!TextUtils.isEmpty(manifestObject.getSiteSectionID())) {
            siteSectionId = manifestObject.getSiteSectionID();
        } else {
            Log2.error(TAG, "[handleManifestObject] #error_3; siteSectionID is empty: %s", manifestObject.getSiteSectionID());
            //Trace error
            String traceClass = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathShared.CPErrorObserver errorType = CloudpathShared.CPErrorObserver.CloudpathErrorSiteSectionIdNotFound;
            CloudpathError cloudpathError = new CloudpathError(
                    errorType,
                    "",
                    traceClass,
                    "",
                    "", "",
                    CloudpathShared.getContentType(eventId, mediaItem)
            );
            CloudpathShared.sendBroadcastWithEvent(
                    context,
                    CloudpathShared.CPEventType.CPErrorObserver,
                    errorType,
                    cloudpathError);
        }

        // playVideo prepares, seeks to the resume point and starts the stream, so the collection
        // must already exist for the resume seek.
        playVideo(manifestObject.getVideoURL());

        SimpleExoPlayer player = exoPlayer;
        if (player != null && adBreakCollection != null) {
            player.getCurrentTrackGroups();
            player.getCurrentTrackSelections();
            // Moat is attached to the collection only when the global Moat config is enabled.
            if (globalmoat != null && globalmoat.isEnable()) {
                adBreakCollection.enableMoat(rootView, globalmoat);
            }

            //Check if openMeasurement is enable, then init the Open Measurement Controller
            if (adBreakCollection != null && globalConfig.getOpenMeasurement().isEnable()) {
                // The controller starts from the player's current volume and the friendly views
                // registered so far; later adFriendlyObstructions calls pass new views straight to
                // it.
                omController = new OpenMeasurementController(globalConfig.getOpenMeasurement(), exoPlayer.getVolume(), rootView);
                omController.setFriendlyViews(friendlyView);
                omController.initializeOMSDK(context);
                adBreakCollection.enableOpenMeasurement(omController);
            }

            // playVideo() starts playback, so keep the player paused if a pause was requested meanwhile
            if (isPaused()) {
                player.setPlayWhenReady(false);
            }
        }

        ExecutionTracker.Companion.end("handleManifestObject mainThread tracker");
    }

    /**
     * Shows the cached rating badge on the main thread, as the ratings config places it: margins and sizes are
     * dp, the width 1.5 times the height; the large image the first time, the mid one after. Each showing
     * schedules its own hide.
     */
    private void showRating() {
        // Without a ratings config or the badge view from createPlayer nothing is shown.
        final BadgeStyle ratingSettings = globalConfig.getRatings();
        if (ratingSettings == null || rating == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Density factor, e.g. 480 dpi / 160 gives 3.
            float scale = displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;

            FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            parms.setMargins((int) (ratingSettings.getMarginLeft() * scale), (int) (ratingSettings.getMarginTop() * scale), 0, 0);
            // Any align value other than "right", null included, places the badge on the left.
            parms.gravity = "right".equals(ratingSettings.getAlign()) ? Gravity.RIGHT : Gravity.LEFT;

            Bitmap img;
            int heightDp;
            if (large_image) {
                img = ratingImageLarge;
                large_image = false;
                heightDp = ratingSettings.getImageHeightLarge();
            } else {
                img = ratingImageMid;
                heightDp = ratingSettings.getImageHeightMid();
            }
            // E.g. a 20 dp height at scale 3 gives 60 px high and 90 px wide.
            parms.height = (int) (heightDp * scale);
            parms.width = (int) (heightDp * 1.5 * scale);

            rating.setLayoutParams(parms);
            rating.setImageBitmap(img);
            rating.setAlpha(ratingSettings.getOpacity());
            rating.setVisibility(View.VISIBLE);
            rating.bringToFront();

            hideRating();
        });
    }

    /**
     * Hides the badge after the config ttl in seconds, or 15 when the ttl is not positive. With
     * fadeOut a visible badge fades over 1 s with an accelerating alpha animation and is set GONE
     * at its end; otherwise it is set GONE at once.
     */
    private void hideRating() {
        final Handler h = new Handler(Looper.getMainLooper());
        int fade_roof = globalConfig.getRatings().getTtl();
        final boolean fade_out = globalConfig.getRatings().isFadeOut();
        if (fade_roof <= 0) {
            fade_roof = 15;
        }
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                //If the fade out is equal to true then fade out this ratings
                if (fade_out && rating.getVisibility() == View.VISIBLE) {
                    Animation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setInterpolator(new AccelerateInterpolator());
                    anim.setDuration(1000);

                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            //Hide the rating instance here
                            rating.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    rating.startAnimation(anim);
                }
                //Do not allow for fade out
                else {
                    rating.setVisibility(View.GONE);
                }
            }
        }, fade_roof * 1000L); //Timer is in seconds
    }

    /**
     * Hides the badge at once, directly on the main thread or posted there from other threads;
     * called when a break starts, on seek and in stopInternal.
     */
    private void hideRatingNow() {
        final View view = rating;
        if (view == null) {
            Log2.debug(TAG, "[hideRatingNow] rejected (rating is null)");
            return;
        }
        // The view is captured first so a posted hide still refers to the badge seen at call time.
        final Runnable hideRating = () -> view.setVisibility(View.GONE);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log2.debug(TAG, "[hideRatingNow] #sync; no args");
            hideRating.run();
        } else {
            Log2.debug(TAG, "[hideRatingNow] #async; no args");
            new Handler(Looper.getMainLooper()).post(hideRating);
        }
    }

    /**
     * Parses the ad beacons into a collection that reports break and instance events back to this
     * player, starts its monitoring, and applies the configured ad-skip grace period when it is
     * positive.
     */
    private AdBreakCollection initAdBreakCollection(JSONArray jsonArray, double vodDurationInSeconds) {
        ExecutionTracker.Companion.start("initAdBreakCollection - parsing - main thread");
        AdBreakCollection adBreakCollection = new AdBreakCollection(okHttpClient, vodDurationInSeconds)
                .applyJson(jsonArray);
        adBreakCollection.setCallback(this);
        adBreakCollection.startMonitoring();

        if (globalConfig.getGracePeriod() != null && globalConfig.getGracePeriod().getAdSkipGracePeriod() > 0) {
            adBreakCollection.initializeGracePeriod(globalConfig.getGracePeriod().getAdSkipGracePeriod());
        }

        ExecutionTracker.Companion.end("initAdBreakCollection - parsing - main thread");
        return adBreakCollection;
    }

    /**
     * For recap, tease and title sequences, each one the cue points declare is either broadcast to
     * the app with its start and end as strings, when its validity and duration checks pass, or
     * reported as CloudpathErrorInvalidCuePoint.
     */
    private void initCuePoints(ManifestObject manifestObject, double adlessDurationInSeconds) {
        ExecutionTracker.Companion.start("initCuePoints setting cue points");
        Log2.verbose(TAG, "[initCuePoints] manifest has cuePoints: %s", manifestObject.getCuePoints());
        cuePoints = manifestObject.getCuePoints();

        //Handle the recap here
        if (cuePoints.hasRecapSkip()) {
            if (cuePoints.validRecapSkip() && adlessDurationInSeconds <= cuePoints.getEndPreviouslyOnSequence()) {
                HashMap<String, Object> userInfo = new HashMap<>();
                userInfo.put("startPreviouslyOnSequence", cuePoints.getStartPreviouslyOnSequence().toString());
                userInfo.put("endPreviouslyOnSequence", cuePoints.getEndPreviouslyOnSequence().toString());

                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus,
                        CloudpathShared.CPContentLoadStatus.CPContentLoadPreviouslyOnSequence, userInfo);

            } else {
                String traceClass = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathShared.CPErrorObserver errorType = CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint;
                CloudpathError cloudpathError = new CloudpathError(
                        errorType,
                        "",
                        traceClass,
                        "",
                        "",
                        "",
                        CloudpathShared.getContentType(eventId, mediaItem)
                );
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, errorType, cloudpathError);
            }
        }

        //Handle the tease here
        if (cuePoints.hasTeaseSkip()) {
            if (cuePoints.validTeaseSkip() && adlessDurationInSeconds <= cuePoints.getEndTeaseSequence()) {
                HashMap<String, Object> userInfo = new HashMap<>();
                userInfo.put("startTeaseSequence", cuePoints.getStartTeaseSequence().toString());
                userInfo.put("endTeaseSequence", cuePoints.getEndTeaseSequence().toString());

                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus,
                        CloudpathShared.CPContentLoadStatus.CPContentLoadTeaseSequence, userInfo);

            } else {
                String traceClass = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathShared.CPErrorObserver errorType = CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint;
                CloudpathError cloudpathError = new CloudpathError(
                        errorType,
                        "",
                        traceClass,
                        "",
                        "",
                        "",
                        CloudpathShared.getContentType(eventId, mediaItem)
                );
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, errorType, cloudpathError);
            }
        }

        //handle the title here
        if (cuePoints.hasTitleSkip()) {
            if (cuePoints.validTitleSkip() && adlessDurationInSeconds <= cuePoints.getEndTitleSequence()) {
                HashMap<String, Object> userInfo = new HashMap<>();
                userInfo.put("startTitleSequence", cuePoints.getStartTitleSequence().toString());
                userInfo.put("endTitleSequence", cuePoints.getEndTitleSequence().toString());

                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus,
                        CloudpathShared.CPContentLoadStatus.CPContentLoadTitleSequence, userInfo);

            } else {
                String traceClass = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathShared.CPErrorObserver errorType = CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint;
                CloudpathError cloudpathError = new CloudpathError(
                        errorType,
                        "",
                        traceClass,
                        "",
                        "",
                        "",
                        CloudpathShared.getContentType(eventId, mediaItem)
                );
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, errorType, cloudpathError);
            }
        }

        ExecutionTracker.Companion.end("initCuePoints setting cue points");
    }

    /**
     * Builds the player from trackSelector and buildLoadControl, so setStatsForNerds,
     * setBandwidthMeter and setTrackSelector must run first; resume(true) also calls it to rebuild
     * after a background stop. The field is set last, after Conviva has the player and its
     * session.
     */
    private void initExoPlayer() {
        Log2.info(TAG, "[initExoPlayer] no args");
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, RenderersKt.renderersFactory(context))
                .setTrackSelector(trackSelector)
                .setLoadControl(buildLoadControl())
                .build();
        player.removeListener(this);
        player.addListener(this);
        player.removeAnalyticsListener(exoPrineNixListener);
        player.addAnalyticsListener(exoPrineNixListener);
        initPlaybackSpeedRegulator(player);
        ConvivaSingleton.getInstance().setPlayer(player);
        setUpConvivaSession(context);
        exoPlayer = player;
    }

    /**
     * A regulator exists only when the throttling flag is on; otherwise the null checks elsewhere
     * skip speed control.
     */
    private void initPlaybackSpeedRegulator(SimpleExoPlayer player) {

        if (LaunchDarklyManager.isPlaybackSpeedThrottlingEnabled()) {
            if (player != null) {
                playbackSpeedRegulator = new PlaybackSpeedRegulatorImpl(player);
            }
        }
    }

    private void initVideoConfigsOptimizer() {
        // Samples from earlier sessions, kept through the store calls in stopReportingPlayerStats,
        // let the optimizer pick an initial bitrate and detect dropped-frame problems.
        videoConfigsOptimizer = new VideoConfigsOptimizer(context, CloudpathConnectionType.getType(context));
    }

    /**
     * Caps the selected video size at the display's pixel size on Wi-Fi, and at 1280×720 on mobile
     * or any other connection type, or when the dropped-frame threshold is exceeded and its flag
     * is on.
     */
    private void limitVideoSizeToDisplaySize() {
        int screenWidth = 1280; // default place holder values
        int screenHeight = 720;

        final int type = CloudpathConnectionType.getType(context);

        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                final DisplayMetrics dm = new DisplayMetrics();
                final Display display = windowManager.getDefaultDisplay();
                display.getMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                // do nothing -> use default place holder values
                break;
        }

        if (LaunchDarklyManager.limitVideoSizeOnMultipleDroppedFrames()
                && videoConfigsOptimizer.isDroppedFramesThresholdExceeded()) {
            // too many dropped frames: cap the video size at 1280x720
            screenWidth = 1280;
            screenHeight = 720;
        }

        Log2.debug(TAG, "[limitVideoSizeToDisplaySize] #statsForNerds; screenWidth: %d, screenHeight: %d", screenWidth, screenHeight);

        // Applied before the player is built, so the first track choice already respects the cap.
        DefaultTrackSelector.Parameters parameters = trackSelector
                .buildUponParameters()
                .setMaxVideoSize(screenWidth, screenHeight)
                .build();

        trackSelector.setParameters(parameters);
    }

    /**
     * Turns the volume stream into transitions: volume 0 while not muted reports one mute, and a
     * positive volume after that reports one unmute with the player volume, unless the player
     * itself is at 0. Disposed with the others in stopInternal.
     */
    private void listenDeviceVolumeChanges() {
        Log2.debug(TAG, "[listenDeviceVolumeChanges] no args");
        disposables.put(ID_VOLUME_CHANGES, VolumeChangesKt.listenVolumeChanges(context)
                .subscribe(integer -> {
                    float playerVolume = exoPlayer != null ? exoPlayer.getVolume() : 0;
                    Log2.verbose(TAG, "[listenDeviceVolumeChanges] volume: %s, playerVolume: %s", integer, playerVolume);
                    if (integer == 0 && !deviceVolumeMuted) {
                        notifyMuted();
                        deviceVolumeMuted = true;
                    } else if (integer > 0 && deviceVolumeMuted) {
                        if (playerVolume > 0) {
                            notifyUnmuted(playerVolume);
                        }
                        deviceVolumeMuted = false;
                    }
                }, e -> {
                    Log2.error(TAG, "[listenDeviceVolumeChanges] failed: %s", e);
                })
        );
    }

    /**
     * Runs as soon as the collection reports the end of a break, not deferred. It restarts the
     * grace period, finishes a seek held for the ad, shows the rating, tells the app and the
     * trackers that content resumed, and starts a chapter for the break's position.
     */
    private void notifyAdBreakCompleted(AdBreak ab) {
        Log2.debug(TAG, "[notifyAdBreakCompleted] #ads; #comscore; adBreak: %s", ab);

        if (adBreakCollection != null && ab != null) adBreakCollection.startGracePeriod();
        if (playingAdBeforeSeek) {
            // Clamped to the stream, e.g. a pending 900000 ms in a 600000 ms stream seeks to
            // 600000, and -1 would become 0.
            long boundedSeekTime =
                    Math.min(Math.max(0, seekToTimeAfterAd), getVODDurationWithAds());
            exoPlayer.seekTo(boundedSeekTime);
            playingAdBeforeSeek = false;
            seekToTimeAfterAd = -1L;
        }
        getRatingImage();
        sendRevisedAdPointsToApp();
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver,
                CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded, null);

        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPContentType,
                CloudpathShared.CPContentType.CPContentTypeMaster,
                null
        );

        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPPlaybackStatus,
                CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying,
                null
        );

        // Restarts the heartbeat so beacon counting resumes with content.
        startVideoPlayheadBeat();
        convivaAdBreakEnd();
        convivaStatePlaying();

        // Content audience data is sent only while audienceFired is false; notifyAdBreakStarted
        // overwrites the flag with its own call's result.
        if (!audienceFired) {
            boolean data = globalConfig.getAudienceManager().isEnable();
            AudienceManager audienceManager = globalConfig.getAudienceManager();
            audienceFired = CloudpathAudienceManager.fireAudienceManagerData(
                    false,
                    data,
                    mediaItem,
                    audienceManager,
                    eventId,
                    context
            );
        }

        // isAdPlaying was cleared by onAdBreakCompleted, so this starts a comscore content part.
        comscoreContentType(isAdPlaying, "");

        nielsenTracking.onAdBreakComplete();
        nielsenTracking.chapterStart(chapterInfo(ab));

        aepTracking.onAdBreakComplete();
        // Index found by matching this break's start time, not the playhead, so it names the
        // chapter that follows the break.
        final int currentChapterIndex = getPodIndex(ab);
        if (currentChapter != null) {
            currentChapter.add(currentChapterIndex);
        }
        aepTracking.onChapterStart(AepTrackingMapperKt.buildAepChapter(
                String.valueOf(currentChapterIndex),
                currentChapterIndex,
                getChapterLength(),
                getChapterOffset()
        ));
    }

    /**
     * Runs once the player is playing. It ends the content chapter for a break reached in normal
     * play, starts ad metadata lookups, hides the rating, labels the break preroll when it starts
     * at 0 and midroll otherwise, and reports it to Conviva, the audience manager,
     * nielsenTracking, the app and aepTracking.
     */
    private void notifyAdBreakStarted(AdBreak ab) {
        Log2.debug(TAG, "[notifyAdBreakStarted] #ads; #conviva; #comscore; adBreak: %s", ab);
        String breakType;

        // A break at 0, or one reached while seeking or buffering, skips the comscore pause and
        // Nielsen chapter end.
        if (ab.getStartTime().floatValue() != 0 && !isSeeking && !isBuffering) {
            if (comscore_enable && comscore != null) {
                comscore.notifyPause();
            }
            nielsenTracking.chapterEnd();
        }

        //If the ad has started then go ahead and grab the ad metadata
        if (adMetaData != null && getAdMetadata && !TextUtils.isEmpty(siteSectionId)) {
            adMetaData.startCallForInstancesInPod(ab, siteSectionId);
        }

        convivaStatePlaying();
        hideRatingNow();
        if (ab.getStartTime().floatValue() == 0.0F) {
            breakType = breakType("preroll");
        } else {
            breakType = breakType("midroll");
        }

        // Only a preroll sets up the large rating image for the next showRating.
        large_image = breakType.equals(breakType("preroll"));
        //Start processing the ad
        HashMap<String, Object> adBreakInfo = new HashMap<>();

        adBreakInfo.put("podDuration", "" + ab.getDuration());
        adBreakInfo.put("podPosition", "" + CloudpathShared.convivaPodPosition(breakType));
        // podIndex counts the breaks started in this session, while absoluteIndex is derived from
        // the playhead through getAdPodIndex.
        adBreakInfo.put("podIndex", "" + (++absoluteIndex));
        final int currentAbsoluteIndex = getAdPodIndex();
        adBreakInfo.put("absoluteIndex", "" + currentAbsoluteIndex);

        convivaAdBreakStart(adBreakInfo);

        boolean enabled = globalConfig.getAudienceManager().isEnable();
        AudienceManager audienceManager = globalConfig.getAudienceManager();
        audienceFired = CloudpathAudienceManager.fireAudienceManagerData(
                true,
                enabled,
                mediaItem,
                audienceManager,
                eventId,
                context
        );

        //A preroll delivers the first frame
        if (breakType.equals(breakType("preroll"))) {
            // A preroll counts as the first frame, so the READY handler will not announce it
            // again.
            if (!isFirstFrameFired) {
                Log2.verbose(TAG, "[notifyAdBreakStarted] #ads; isFirstFrameFired logic branch triggered");
                CloudpathShared.sendBroadcastWithEvent(context,
                        CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                        CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverFirstFrame,
                        null
                );
                isFirstFrameFired = true;
            }
        }

        nielsenTracking.onAdBreakStart();

        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPContentType,
                CloudpathShared.CPContentType.CPContentTypeAds,
                null
        );

        HashMap<String, Object> userInfo = new HashMap<>();
        // Rounded half to even, e.g. 30.5 gives 30 and 31.5 gives 32.
        userInfo.put("CPAdPodDurationKey", (int) Math.rint(ab.getDuration()));
        userInfo.put("CPAdBreakTypeKey", breakType);
        userInfo.put("CPNumAdsKey", ab.getAds().size());
        userInfo.put("CPAdIndexKey", getPodIndex(ab));
        userInfo.put("CPAdStartTime", ab.getStartTime());

        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver,
                CloudpathShared.CPAdObserver.CPAdObserverAdBreak, userInfo);

        // AEP gets only pre-roll or mid-roll, decided by a start time of 0.
        final String breakCategory = ab.getStartTime() == 0 ? "pre-roll" : "mid-roll";
        aepTracking.trackBufferComplete();
        aepTracking.onAdBreakStart(AepTrackingMapperKt.buildAepAdBreak(breakCategory, currentAbsoluteIndex, ab.getStartTime()));
    }

    /**
     * Hides a shown Branelio ad, clears the Branelio flag so user pauses are accepted again, then
     * ends the instance for comscore, nielsenTracking, aepTracking and Conviva before telling the
     * app.
     */
    private void notifyAdInstanceCompleted() {
        Log2.debug(TAG, "[notifyAdInstanceCompleted] #comscore; #conviva; #ads; no args");
        if (globalConfig.getBranelio().isEnable()) {
            if (branelioController != null) {
                branelioController.hideAd();
            }
        }
        isBranelioAd = false;

        if (comscore_enable && comscore != null) {
            comscore.notifyEnd();
        }

        nielsenTracking.onAdInstanceComplete();

        aepTracking.onAdComplete();
        convivaAdInstanceEnd();

        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver,
                CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
    }

    /**
     * Builds the instance's userInfo for the app and Conviva: show names, Branelio flag, duration,
     * ids, titles, break type, index, metadata, advertiser name and click URLs. It also starts a
     * Branelio ad and stores moat campaign and creative ids, and keeps the map in
     * adInstanceForConviva.
     */
    private void notifyAdInstanceStarted(AdBreakInstance adBreakInstance, int adIndex, int totalAds) {
        Log2.debug(TAG, "[notifyAdInstanceStarted] #comscore; #conviva; #ads; currentAdIndex: %s, totalAdsInPod: %s",
                adIndex, totalAds, adBreakInstance);
        HashMap<String, Object> userInfo = new HashMap<>();

        userInfo.put("episodeName", mediaItem.getPrineNix().getOrigin().getSeriesOrMovie());
        userInfo.put("show", mediaItem.getPrineNix().getOrigin().getTitle());

        // Only the first companion is checked for Branelio.
        if (globalConfig.getBranelio().isEnable() && !adBreakInstance.getCompanions().isEmpty()) {
            Companion companion = (Companion) adBreakInstance.getCompanions().get(0);
            if ("branelio".equalsIgnoreCase(companion != null
                    ? companion.getApiFramework()
                    : null)) {
                startBranelioAd(companion);
                isBranelioAd = true;
                userInfo.put("branelioAd", true);
            }
        }

        if (adBreakInstance.getPars() != null && adBreakInstance.getPars().get("moat") != null) {
            final String moatData = adBreakInstance.getPars().get("moat");
            // The moat value is split on ';' with limit -1, which keeps trailing empty fields,
            // e.g. "a;b;c;d;;" gives six entries with entry 4 empty; fields 2 and 4 become
            // campaign and creative ids, and empty ones become "*null".
            final String[] splitData = moatData.split(";", -1);
            campaignId = TextUtils.isEmpty(splitData[2]) ? "*null" : splitData[2];
            creativeId = TextUtils.isEmpty(splitData[4]) ? "*null" : splitData[4];
        }


        // Rounded to whole seconds as a long, e.g. 15.4 gives 15.
        userInfo.put("CPAdDurationKey", Math.round(adBreakInstance.getDuration()));
        userInfo.put("CPAdIdKey", adBreakInstance.getId());
        userInfo.put("CPSiteSectionID", siteSectionId);
        userInfo.put("CPCreativeRenditionId", adBreakInstance.getCreativeRenditionId());
        userInfo.put("CPAdTitle", adBreakInstance.getAdTitle());
        String adType = breakType(
                adBreakInstance.getStartBreakTime() == 0 ? "preroll" : "midroll");
        userInfo.put("CPAdBreakTypeKey", adType);
        userInfo.put("CPAdIndexKey", adIndex);
        userInfo.put("CPAdMetadata", setMetadataIfAcquiredFromNBC(adBreakInstance, adMetaData));
        // "unknown" when the instance carries no _fw_advertiser_name parameter.
        String vendorName = adBreakInstance.getPars().containsKey("_fw_advertiser_name") ? adBreakInstance.getPars().get("_fw_advertiser_name") : "unknown";
        userInfo.put("CPAdName", vendorName);
        if (adBreakInstance.getEventTrackingUrls().containsKey("ClickThrough")) {
            userInfo.put("CPAdURL", ((List) adBreakInstance.getEventTrackingUrls().get("ClickThrough")).get(0));
        }
        if (adBreakInstance.getEventTrackingUrls().containsKey("ClickTracking")) {
            userInfo.put("CPADTrackingURL", ((List) adBreakInstance.getEventTrackingUrls().get("ClickTracking")).get(0));
        }
        userInfo.put("CPIsBeginKey", true);
        placementId = userInfo.containsKey("mrmPlacementID") ? (String) userInfo.get("mrmPlacementID") : "*null";
        userInfo.put("CPAdBreakIdKey", adBreakInstance.getId());

        nielsenTracking.onAdInstanceStart(new NielsenContentType.Ad(adBreakInstance.getType().getValue()), adBreakInstance.getId());

        aepTracking.onAdStart(AepTrackingMapperKt.buildAepAd(
                adBreakInstance.getAdTitle(),
                adBreakInstance.getId(),
                adIndex,
                adBreakInstance.getDuration()
        ));

        convivaAdInstanceStart(userInfo);
        convivaStatePlaying();

        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPAdObserver,
                CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstance,
                userInfo
        );
        // isAdPlaying is true here because onAdBreakStarted set it, so comscore gets an ad part
        // labelled by this instance's break type.
        comscoreContentType(isAdPlaying, adType);
        adInstanceForConviva = userInfo;
    }

    /**
     * Sends mute to the active Moat controller, the OM controller with volume 0, and the ad
     * collection as a MUTE ad event, each only when present.
     */
    private void notifyMuted() {
        Log2.debug(TAG, "[notifyMuted] no args");
        if (moatController != null) {
            moatController.fireVolumeMuted();
        }

        if (omController != null) {
            omController.volumeChanged(0);
        }

        if (adBreakCollection != null) {
            adBreakCollection.fireAdEvent(FreewheelEvent.MUTE);
        }
    }

    /**
     * Like notifyMuted, with the restored volume passed to open measurement.
     */
    private void notifyUnmuted(float volume) {
        Log2.debug(TAG, "[notifyUnmuted] vol: %s", volume);
        if (moatController != null) {
            moatController.fireVolumeUnMuted();
        }

        if (omController != null) {
            omController.volumeChanged(volume);
        }

        if (adBreakCollection != null) {
            adBreakCollection.fireAdEvent(FreewheelEvent.UNMUTE);
        }
    }

    /**
     * Requests the manifest with the player version, mpx account id, optional service zip,
     * measured player size, ad metadata and bidding params, and passes the result, which may be
     * null, to handleManifestObject. channel must be set and amazonBidding comes from a Vod
     * payload.
     */
    private void performAccessRequest(String eventId) {
        Hashtable<String, Object> accessData = new Hashtable<>();
        accessData.put("playerVersion", getVersion());
        accessData.put("mpxAccountID", channel.getVod().getMpxAccountId());

        if (serviceZip != null) {
            accessData.put("serviceZip", serviceZip);
        }
        // The measured size is 0 before the first layout pass and -1 when no view was inflated.
        final int playerWidth = rootView != null ? rootView.getMeasuredWidth() : -1;
        final int playerHeight = rootView != null ? rootView.getMeasuredHeight() : -1;
        Log2.debug(TAG, "[performAccessRequest] eventId: '%s', playerH: %s, playerW: %s, accessData: %s", eventId, playerHeight, playerWidth, accessData);
        new AccessVOD(
                context,
                module,
                eventId,
                mediaItem.getExternalAdvertiseId(),
                mediaItem.isLocked(),
                mediaItem.getExternalURL(),
                accessData,
                globalConfig.getNielsenOCR(),
                adMetaData,
                playerWidth,
                playerHeight,
                amazonBidding.getTargetingParams(),
                manifestObject -> {
                    Log2.verbose(TAG, "[performAccessRequest] completed: %s", manifestObject);
                    handleManifestObject(manifestObject);
                }
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Starts device volume tracking and refreshes adMetaData, then picks the source: CPEventPlayer
     * content plays the item's external URL directly; otherwise a cached manifest is used, then a
     * prefetch in flight, and only as a last resort a new access request.
     */
    private void playInternal() {
        Log2.debug(TAG, "[playInternal] eventId: '%s', this: %s", eventId, this);
        listenDeviceVolumeChanges();

        if (getAdMetadata) {
            if (!TextUtils.isEmpty(globalConfig.getAdMetaData().getUrl())) {
                adMetaData = new AdMetaData(context, globalConfig.getAdMetaData().getUrl());
            } else {
                adMetaData = null;
            }
        } else {
            adMetaData = null;
        }

        if ("CPEventPlayer".equals(eventId)) {
            if (mediaItem != null) {
                playVideo(mediaItem.getExternalURL());
            }
            return;
        }
        final ManifestObject cachedManifest = PreFetchManager.INSTANCE.getCachedManifest(eventId);
        if (cachedManifest != null) {
            handleManifestObject(cachedManifest);
        } else if (PreFetchManager.INSTANCE.isFetching(eventId)) {
            waitForPrefetchEvent(eventId);
        } else {
            performAccessRequest(eventId);
        }
    }

    /**
     * Builds an HLS source whose downloads update the bandwidth meter and whose load events reach
     * this class on the main looper, then prepares, seeks to the resume point and starts unless
     * the app is in background. Without a player the source is created but not prepared.
     */
    private void playVideo(String videoURL) {

        ExecutionTracker.Companion.start("playVideo using videoUrl");

        Log2.info(TAG, "[playVideo] videoURL: %s", videoURL);
        Uri uri = Uri.parse(videoURL);

        String userAgent = Util.getUserAgent(context, PLAYER_NAME);
        DefaultHttpDataSource.Factory defaultHttpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
                .setConnectTimeoutMs(CONNECT_TIMEOUT_MILLIS)
                .setReadTimeoutMs(READ_TIMEOUT_MILLIS)
                .setAllowCrossProtocolRedirects(ALLOW_CROSS_PROTOCOL_REDIRECTS);


        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(
                context,
                bandwidthMeter,
                defaultHttpDataSourceFactory
        );

        HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(mediaDataSourceFactory);
        // Chunkless preparation lets ExoPlayer finish preparing from playlist information, without
        // loading media chunks, when the playlist declares its formats.
        HlsMediaSource mediaSource = hlsMediaSourceFactory.setAllowChunklessPreparation(true).createMediaSource(MediaItem.fromUri(uri));
        mediaSource.addEventListener(new Handler(context.getMainLooper()), this);
        if (exoPlayer != null) {
            ConvivaSingleton.getInstance().setStreamUrl(videoURL);
            exoPlayer.prepare(mediaSource);
            // The seek has to follow prepare; without an ad collection, as for CPEventPlayer, it
            // does nothing.
            resumeFromVideo(resumeFromSec);
            // A manifest that arrives while backgrounded is prepared but left paused.
            exoPlayer.setPlayWhenReady(!isAppBackground);

            ExecutionTracker.Companion.end("playVideo using videoUrl");
        }
    }

    /**
     * Starts an AEP chapter for the pod at the live playhead, with its length and the offset from
     * getChapterOffset.
     */
    private void reportAepChapterStart() {
        final int currentChapterIndex = getPodIndex();
        Log2.verbose(TAG, "[reportAepChapterStart] currentChapterIndex: %s", currentChapterIndex);
        aepTracking.onChapterStart(AepTrackingMapperKt.buildAepChapter(
                String.valueOf(currentChapterIndex),
                currentChapterIndex,
                getChapterLength(),
                getChapterOffset()
        ));
    }

    /**
     * Converts ad-less resume seconds into a stream position in ms through the collection; 0 means
     * start from the beginning, and without a player or collection there is no seek.
     */
    private void resumeFromVideo(int progressWithoutAds) {
        Log2.debug(TAG, "[resumeFromVideo] resumeFromSec: %s", progressWithoutAds);
        if (progressWithoutAds == 0) return;

        if (exoPlayer != null && adBreakCollection != null) {
            long progressWithAds = adBreakCollection.getProgressWithAds(progressWithoutAds);
            Log2.verbose(TAG, "[resumeFromVideo] progressWithAds: %s", progressWithAds);
            exoPlayer.seekTo(progressWithAds * 1000L);
        }
    }

    /**
     * Broadcasts the break start times so the app can place ad markers; skipped with a warning
     * before a collection exists.
     */
    private void sendRevisedAdPointsToApp() {
        if (adBreakCollection == null) {
            Log2.warn(TAG, "[sendRevisedAdPointsToApp] rejected (adBreakCollection is null)");
            return;
        }
        double[] startTimes = adBreakCollection.getStartTimes();
        HashMap<String, Object> userInfo = new HashMap<>();
        userInfo.put("CPAdPositionsKey", startTimes);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver,
                CloudpathShared.CPAdObserver.CPAdObserverAdPoints, userInfo);
    }

    private void setAdBreakCollection(AdBreakCollection adBreakCollection) {
        this.adBreakCollection = adBreakCollection;
    }

    /**
     * Handler() binds to the calling thread's looper, so init must run on a thread with one; the
     * optimizer's initial bitrate estimate is used only when it is positive.
     */
    private void setBandwidthMeter() {
        meterHandler = new Handler();

        int initialBitrate = videoConfigsOptimizer.getOptimalInitialBitrate();
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
        if (initialBitrate > 0) {
            builder.setInitialBitrateEstimate(initialBitrate);
        }
        bandwidthMeter = builder.build();
        bandwidthMeter.addEventListener(meterHandler, bandwidthMeterListener);
        Log2.debug(TAG, "[setBandwidthMeter] #statsForNerds; setInitialBitrate: %s", initialBitrate);
    }

    private void setCloudpathConviva() {
        convivaConfig = globalConfig.getConviva();
    }

    /**
     * Entering moves rootView from its parent into a black container on the activity content view
     * and stretches it; leaving reverses that and restores the size captured on first entry. Both
     * directions first request sensor landscape when forced, otherwise the full sensor, so leaving
     * then also requests portrait.
     */
    private void setFullScreen(boolean isFullScreen, boolean enableChange) {
        Log2.debug(TAG, "[setFullScreen] flag: %s, forceLandscape: %s", isFullScreen, enableChange);
        if (playerView != null) {
            ViewGroup.LayoutParams viewParams = rootView.getLayoutParams();
            ViewGroup activityContentView = getActivityContentView(rootView.getContext());

            if (activityContentView != null) {
                switchToLandscapeSensor(rootView.getContext(), enableChange);

                if (isFullScreen) {
                    mFullScreenView = createFullScreenView(rootView.getContext());
                    activityContentView.addView(mFullScreenView);

                    parentView = (ViewGroup) rootView.getParent();
                    parentView.removeView(rootView);
                    mFullScreenView.addView(rootView);

                    if (defaultPlayerWidth == 0) {
                        defaultPlayerWidth = viewParams.width;
                    }

                    if (defaultPlayerHeight == 0) {
                        defaultPlayerHeight = viewParams.height;
                    }

                    viewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootView.setLayoutParams(viewParams);
                    this.isFullScreen = true;
                } else {
                    mFullScreenView.removeView(rootView);
                    activityContentView.removeView(mFullScreenView);
                    mFullScreenView = null;

                    parentView.addView(rootView);

                    viewParams.height = defaultPlayerHeight;
                    viewParams.width = defaultPlayerWidth;

                    rootView.setLayoutParams(viewParams);

                    if (isOrientationChanged) switchToOriginalOrientation(rootView.getContext());
                    this.isFullScreen = false;
                }
                rootView.invalidate();
                rootView.requestLayout();
            }
        }
    }

    @Nullable
    private Map<String, String> setMetadataIfAcquiredFromNBC(@Nullable AdBreakInstance adBreakInstance, @Nullable AdMetaData adMetaData) {
        if (adBreakInstance != null && adMetaData != null && getAdMetadata) {
            if (adBreakInstance.getMetadata() == null) {
                adMetaData.getMetaDataforAdId(adBreakInstance.getId());
            }
            return adBreakInstance.getMetadata();
        }
        return null;
    }

    private void setNielsenDCR() {
        nielsen = globalConfig.getNielsenDCR();
    }

    /**
     * Must run before initExoPlayer, because buildLoadControl writes buffer settings into
     * statsForNerds.
     */
    private void setStatsForNerds() {
        statsForNerds = new StatsForNerds();
        statsForNerdsHandler = new StatsForNerdsHandler(statsForNerdsListener);
    }

    /**
     * Behind a flag the adaptive selection is capped at a maximum bitrate for the connection type;
     * otherwise ExoPlayer's standard adaptive selection is used.
     */
    private void setTrackSelector() {
        if (LaunchDarklyManager.limitBitrateBasedOnConnection()) {
            long maxBitrate = BitrateLimitKt.getMaxBitrateForConnectionType(context);
            Log2.debug(TAG, "[setTrackSelector] #statsForNerds; maxBitrate: %s", maxBitrate);
            ConfigurableTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new ConfigurableTrackSelection.Factory(maxBitrate);
            trackSelector = new DefaultTrackSelector(context, adaptiveTrackSelectionFactory);
        } else {
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(context, adaptiveTrackSelectionFactory);
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    private ConvivaPlaybackDelegateEditable convivaPlaybackDelegate = new ConvivaPlaybackDelegateEditable();
    /**
     * Ad notifications queued while ExoPlayer is not playing; they run in order on the next
     * onIsPlayingChanged(true), and a completed break or stopInternal clears them.
     */
    private List<Runnable> awaitPlayingActions = new ArrayList<>();

    /**
     * Creates or reuses the Conviva session for the media item and attaches metadata and the
     * measure delegate; it needs convivaConfig and mediaItem, otherwise nothing happens.
     */
    private void setUpConvivaSession(Context context) {
        Log2.debug(TAG, "[setUpConvivaSession] #conviva; no args");
        if (convivaConfig != null && mediaItem != null) {
            // The resume point sent is the larger of resumeFromSec and the last position in
            // seconds, e.g. resumeFromSec 0 with currentTime 125000 sends 125.
            if (resumeFromSec < currentTime / 1000) {
                mediaItem.setResumeFrom((int) currentTime / 1000);
            } else {
                mediaItem.setResumeFrom(resumeFromSec);
            }
            mediaItem.setIsNBCProfile(mediaItem.getPlayerData().isNBCProfile());
            ConvivaPayload convivaPayload = ConvivaMediaMapper.mediaToConvivaPayload(context, mediaItem);
            ConvivaSingleton.getInstance().ensureConvivaSessionCreated(context, convivaPayload);
            ConvivaSingleton.getInstance().setMetadata(eventId, convivaPayload);
            ConvivaSingleton.getInstance().setClientMeasureInterface(convivaPlaybackDelegate);
        }
    }

    /**
     * When a seek crosses a break that has already played, in the seek's direction, the Nielsen
     * and AEP chapter restarts. The break time is in seconds and is compared in ms, e.g. jumping
     * from 100000 to 700000 over a break at 600 s fires, since 600000 < 700000; -1 means no such
     * break.
     */
    private void shouldChapterEventFireForWatchedAds(long initialProgressMs, long newProgress) {
        if (adBreakCollection != null) {
            long timeOfLastPlayedAdBetweenSeekValues =
                    adBreakCollection.getTimeOfLastPlayedAdBetweenSeekValues(initialProgressMs, newProgress);
            if (timeOfLastPlayedAdBetweenSeekValues >= 0) {
                long timeOfLastPlayedAdBetweenSeekValuesMs = timeOfLastPlayedAdBetweenSeekValues * 1000;
                if ((timeOfLastPlayedAdBetweenSeekValuesMs > newProgress && newProgress < initialProgressMs)
                        || (timeOfLastPlayedAdBetweenSeekValuesMs < newProgress && newProgress > initialProgressMs)) {
                    nielsenTracking.chapterEnd();
                    nielsenTracking.chapterStart(chapterInfo());
                    reportAepChapterStart();
                }

            }
        }
    }

    @Override
    public long lastPlayheadPosition() {
        // -1 before any position was cached, otherwise whole seconds, e.g. 125400 gives 125.
        return (currentTime == -1) ? currentTime : currentTime / 1000;
    }

    /**
     * Waits for the prefetch of eventId, then handles its cached manifest on the main thread, or
     * sends an access request when the cache is still empty.
     */
    private void waitForPrefetchEvent(final String eventId) {
        Log2.debug(TAG, "[waitForPrefetchEvent] eventId: '%s'", eventId);

        disposables.put(ID_PREFETCH, PreFetchManager.INSTANCE
                .waitPrefetchEventWith(eventId)
                .observeOn(uiScheduler)
                .subscribe(prefetchEvent -> {
                    Log2.verbose(TAG, "[waitForPrefetchEvent] completed('%s'): %s", eventId, prefetchEvent);
                    final ManifestObject manifestObject = PreFetchManager.INSTANCE.getCachedManifest(eventId);
                    if (manifestObject != null) {
                        handleManifestObject(manifestObject);
                    } else {
                        performAccessRequest(eventId);
                    }
                }));
    }

    @Override
    public void setGeoZip(Object data) {
        //do nothing
    }

    @Override
    public void setMvpdAdvertisingKey(String mvpdAdvertisingKey) {
        //do nothing
    }

    @Override
    public void adFriendlyObstructions(List<View> obstructingViews) {
        // Stored so an OM controller created later by handleManifestObject gets these views too.
        friendlyView = obstructingViews;

        if (omController != null) {
            omController.setFriendlyViews(obstructingViews);

        }
    }

    @Override
    public void changeTrack(PlayerTrack playerTrack) {
        Log2.debug(TAG, "[changeTrack] #track; playerTrack: %s", playerTrack);
        if (playerGalteLix == null) return;

        playerGalteLix.changeTrack(playerTrack);
        List<PlayerTrack> ccTracks = playerGalteLix.getCcTracks();
        // Conviva's caption language becomes the first named caption track, or English when there
        // is none.
        String ccLanguage = getLanguageDisplayName(ccTracks, Locale.ENGLISH.getDisplayName());
        ConvivaSingleton.getInstance().setCcLanguage(ccLanguage);
    }

    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup frame) {
        Log2.debug(TAG, "[createPlayer] frame: %s", frame);
        // A direct call is never a prefetch, so the view is inflated.
        return createPlayer(context, frame, false);
    }

    @Override
    public void disableCc() {
        Log2.debug(TAG, "[disableCc] #track; no args");
        if (playerGalteLix == null) return;

        playerGalteLix.disableCc();
        ConvivaSingleton.getInstance().setCcLanguage("");
    }

    @Override
    public void enterFullScreen(boolean needHorizontal) {
        Log2.debug(TAG, "[enterFullScreen] forceLandscape: %s", needHorizontal);
        if (!isFullScreen()) {
            setFullScreen(true, needHorizontal);
        }
    }

    @Override
    public void exitFullScreen() {
        Log2.debug(TAG, "[exitFullScreen] no args");
        if (isFullScreen()) {
            setFullScreen(false, false);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log2.info(TAG, "[finalize] this: %s", this);
    }

    @Override
    public List<PlayerTrack> getAudioTracks() {
        if (playerGalteLix == null) return Collections.emptyList();
        return playerGalteLix.getAudioTracks();
    }

    @Override
    public List<PlayerTrack> getCcTracks() {
        if (playerGalteLix == null) return Collections.emptyList();
        return playerGalteLix.getCcTracks();
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public com.cylara.cpc.core.config.Module getConfig() {
        return module;
    }

    /**
     * Ad-less position in ms. With an ad collection the stream position is mapped and cached in
     * currentTime; for CPEventPlayer it is the position minus where the current period starts in
     * the window; otherwise 0. It also refreshes the Conviva delegate.
     */
    @Override
    public long getCurrentTime() {
        fillConvivaPlaybackDelegate("getCurrentTime");
        final SimpleExoPlayer player = exoPlayer;
        if (player != null && adBreakCollection != null) {
            this.currentTime = (long) adBreakCollection
                    .getAdlessProgressInMillis(player.getCurrentPosition());
            return this.currentTime;
        } else if (player != null && eventId.equals("CPEventPlayer")) {
            final long position = player.getCurrentPosition();
            final Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                final int periodIndex = player.getCurrentPeriodIndex();
                return position - timeline.getPeriod(periodIndex, period).getPositionInWindowMs();
            }
            return position;
        }
        return 0;
    }

    @Override
    public long getCurrentVideoProgress() {
        // Raw stream position in ms including ads, or -1 without a player.
        if (exoPlayer != null) {
            return exoPlayer.getCurrentPosition();
        }
        return -1L;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public int getVODDuration() {
        // Ad-less duration in ms; 0 until both the player and the collection exist.
        if (exoPlayer != null && adBreakCollection != null) {
            return (int) adBreakCollection.getAdlessDurationInMillis();
        }
        return 0;
    }

    /**
     * Stream duration in ms including ads, cast to int; 0 without a player.
     */
    public int getVODDurationWithAds() {
        if (exoPlayer != null) {
            return (int) exoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public List<PlayerTrack> getVideoTracks() {
        if (playerGalteLix == null) return Collections.emptyList();
        return playerGalteLix.getVideoTracks();
    }

    @Override
    public int getVolume() {
        // 0–10 scale that truncates, e.g. player volume 0.5 gives 5 and 0.55 also gives 5.
        return (int) (exoPlayer.getVolume() * 10);
    }

    @Override
    public void globalConfig(GlobalConfig config) {
        this.globalConfig = config;
    }

    /**
     * Initialise the player for eventId and set the mediaItem.
     *
     * @param e                              payload with the eventID to play.
     * @param nielsenTracking                The nielsen tracking used to track playback.
     * @param onVideoPlayerInitiliseCallback The callback notified once the player is initialised.
     */
    @Override
    public CPCPlayer init(Context context, PlaybackPayload e,
                          NielsenTracking nielsenTracking, CPCPlayer.OnVideoPlayerInitialisedCallback onVideoPlayerInitiliseCallback) {
        // Each step feeds the next: the optimizer supplies the meter's initial bitrate, stats must
        // exist for the load control, and the meter and selector must exist before initExoPlayer.
        // globalConfig must be set before this call.
        Log2.debug(TAG, "[init] #conviva; eventID: %s, resumeFromSec: %s", e.getEventId(), resumeFromSec);
        this.context = context;
        this.eventId = e.getEventId();
        this.nielsenTracking = nielsenTracking;
        // The tracker reads the playhead seconds and the buffering flag through suppliers, so it
        // sees their values at each call.
        this.nielsenPlayheadTracker = new NielsenPlayheadTrackerImpl(nielsenTracking, this::lastPlayheadPosition, () -> isBuffering);

        if (e instanceof PlaybackPayload.Vod) {
            final PlaybackPayload.Vod vodPayload = (PlaybackPayload.Vod) e;
            this.resumeFromSec = vodPayload.getResumeFromSec();
            this.amazonBidding = vodPayload.getAmazonBidding();
        }

        fwVideoViewTimes = CloudpathShared.fwVideoViewTimes();
        globalmoat = globalConfig.getMoat();
        setCloudpathConviva();
        setNielsenDCR();
        enableComscore();
        initVideoConfigsOptimizer();
        setStatsForNerds();
        setBandwidthMeter();
        setTrackSelector();
        limitVideoSizeToDisplaySize();
        initExoPlayer();

        // Read after the player is built; it takes effect when play refreshes adMetaData.
        getAdMetadata = globalConfig.getAdMetaData().isEnable();

        if (globalConfig.getBranelio().isEnable()) {
            // setChannel must have run before init when Branelio is enabled, because the channel
            // supplies the Branelio id.
            branelioController = new BranelioController(context, globalConfig.getBranelio(), channel.getVod().getBranelioID(), new BranelioController.BranelioListner() {
                @Override
                public void onBLMicrositeClosed() {
                    Log2.debug(TAG, "[init.onBLMicrositeClosed] no args");
                    isBranelioMicrositeOpen = false;
                    // Closing the microsite resumes playback, since resume refuses while it is
                    // open.
                    resume(false);
                }

                @Override
                public void onBLMicrositeDidOpen() {
                    Log2.debug(TAG, "[init.onBLMicrositeDidOpen] no args");
                    isBranelioMicrositeOpen = true;
                    // Opening the microsite pauses as a user pause, which the Branelio rule in
                    // pause allows while the microsite is open.
                    pause();
                }
            });
        }


        // The app is told the player is ready, then the caller's callback runs.
        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPContentLoadStatus,
                CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady,
                null);
        onVideoPlayerInitiliseCallback.onInitialized();
        return this;
    }

    @Override
    public CPCPlayer preInit(Context context, PlaybackPayload payload) {
        // nothing to prepare ahead: init builds the player
        return null;
    }

    @Override
    public void initWithConfig(com.cylara.cpc.core.config.Module config) {
        Log2.debug(TAG, "[initWithConfig] #conviva; moduleConfig: %s", config);
        // Kept for AccessVOD requests and returned by getConfig.
        this.module = config;
    }

    @Override
    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    @Override
    public boolean isClosedCaptioningEnabled() {
        return isClosedCaptioningEnabled;
    }

    @Override
    public boolean isFullScreen() {
        return this.isFullScreen;
    }

    @Override
    public boolean isPaused() {
        return isPause;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public boolean isSeeking() {
        return isSeeking;
    }

    @Override
    public void mute() {
        if (exoPlayer == null) return;

        // The 0–10 volume is saved so unMute can restore it.
        currentvolume = getVolume();
        exoPlayer.setVolume(0);
        notifyMuted();
    }

    /**
     * Notify the player that AdBreak has completed.
     */
    @Override
    public void onAdBreakCompleted(AdBreak adBreak) {
        // Completion runs at once, unlike starts; any start or instance notification still queued
        // for this break is then dropped, so a break that ends before playback resumed never
        // reports its start.
        Log2.debug(TAG, "[onAdBreakCompleted] #ads; isPlaying: %s, isAdPlaying: %s, adBreak: %s", isPlaying, isAdPlaying, adBreak);
        isAdPlaying = false;
        notifyAdBreakCompleted(adBreak);
        awaitPlayingActions.clear();
    }

    @Override
    public void onAdBreakStarted(AdBreak adBreak) {
        Log2.debug(TAG, "[onAdBreakStarted] #ads; #comscore; isPlaying: %s, isAdPlaying: %s, adBreak: %s", isPlaying, isAdPlaying, adBreak);
        // Set at once so seek and the heartbeat treat the ad as playing before its deferred
        // notification runs.
        isAdPlaying = true;
        final Runnable action = () -> {
            Log2.verbose(TAG, "[onAdBreakStarted] #ads; #comscore; adBreak: %s", adBreak);
            notifyAdBreakStarted(adBreak);
        };
        if (isPlaying) {
            action.run();
        } else {
            Log2.verbose(TAG, "[onAdBreakStarted] #ads; #comscore; wait until Player is Playing");
            awaitPlayingActions.add(action);
        }
    }

    @Override
    public void onAdInstanceCompleted(AdBreakInstance adBreakInstance) {
        // Drops the Moat controller and current instance before notifying, so pause and resume
        // stop sending Moat events for it.
        Log2.debug(TAG, "[onAdInstanceCompleted] #ads; adBreakInstance: %s", adBreakInstance);
        /*reset moatController and adBreakInstance on completion of the adInstance*/
        if (moatController != null) moatController = null;
        this.adBreakInstance = null;
        notifyAdInstanceCompleted();
    }

    /**
     * Notify the player that AdBreakInstance has started. In Prepairation for the actual playback
     */
    @Override
    public void onAdInstanceStarted(AdBreakInstance adBreakInstance, int adIndex, int totalAds, CPMoatController moatController) {
        Log2.debug(TAG, "[onAdInstanceStarted] #ads; currentAdIndex: %s, totalAdsInPod: %s, adBreakInstance: %s", adIndex, totalAds, adBreakInstance);
        // A null controller keeps the previous one, which onAdInstanceCompleted cleared.
        if (moatController != null) this.moatController = moatController;
        this.adBreakInstance = adBreakInstance;
        final Runnable action = () -> {
            Log2.verbose(TAG, "[onAdInstanceStarted] #ads; currentAdIndex: %s, totalAdsInPod: %s, adBreakInstance: %s", adIndex, totalAds, adBreakInstance);
            notifyAdInstanceStarted(adBreakInstance, adIndex, totalAds);
        };
        if (isPlaying) {
            action.run();
        } else {
            Log2.verbose(TAG, "[onAdInstanceStarted] #ads; wait until Player is Playing");
            awaitPlayingActions.add(action);
        }
    }

    /**
     * Player Interface implementation
     */
    @Override
    public void onAdInteraction() {
        // Forwards a user interaction with the ad to open measurement when a controller exists.
        if (omController != null) {
            Log2.debug(TAG, "[onAdInteraction] #openMeasurement ad interaction event triggered");
            omController.fireOMEvents(OpenMeasurementController.omSDKEvent.AD_INTERACTION, null);
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Object periodUid = mediaPeriodId != null ? mediaPeriodId.periodUid : null;
        Log2.debug(TAG, "[onDownstreamFormatChanged] windowIndex: %s, mediaPeriodId: MediaPeriodId(periodUid=%s), mediaLoadData: MediaLoadData(dataType=%s, trackType=%s)",
                windowIndex, periodUid, dataTypeToString(mediaLoadData), trackTypeToString(mediaLoadData));
    }

    @Override
    public void onEndCardTriggered() {
        nielsenTracking.complete();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log2.verbose(TAG, "[onIsPlayingChanged] isPlaying: %s, isPause: %s", isPlaying, isPause);
        this.isPlaying = isPlaying;

        if (isPlaying) {
            for (Runnable action : awaitPlayingActions) {
                action.run();
            }
            awaitPlayingActions.clear();
        }
        toggleNielsenPlayheadTracker(isPlaying);
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Object periodUid = mediaPeriodId != null ? mediaPeriodId.periodUid : null;
        Uri uri = loadEventInfo != null ? loadEventInfo.uri : null;
        Log2.verbose(TAG, "[onLoadCanceled] windowIndex: %s, mediaPeriodId: MediaPeriodId(periodUid=%s), " +
                        "mediaLoadData: MediaLoadData(dataType=%s, trackType=%s), loadEventInfo: LoadEventInfo(uri=%s)",
                windowIndex, periodUid, dataTypeToString(mediaLoadData), trackTypeToString(mediaLoadData), uri);
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Object periodUid = mediaPeriodId != null ? mediaPeriodId.periodUid : null;
        Uri uri = loadEventInfo != null ? loadEventInfo.uri : null;
        Log2.verbose(TAG, "[onLoadCompleted] windowIndex: %s, mediaPeriodId: MediaPeriodId(periodUid=%s), " +
                        "mediaLoadData: MediaLoadData(dataType=%s, trackType=%s), loadEventInfo: LoadEventInfo(uri=%s)",
                windowIndex, periodUid, dataTypeToString(mediaLoadData), trackTypeToString(mediaLoadData), uri);

        fillConvivaPlaybackDelegate("onLoadCompleted");
        if (mediaLoadData.trackFormat != null && currentBitrate != mediaLoadData.trackFormat.bitrate / 1000) {
            currentBitrate = mediaLoadData.trackFormat.bitrate / 1000;
            HashMap<String, Object> userInfo = new HashMap<>();
            userInfo.put("CPBitrate", currentBitrate);

            ConvivaSingleton.getInstance().setBitrate(currentBitrate);

            if (isAdPlaying) {
                ConvivaSingleton.getInstance().setAdsBitrate(currentBitrate);
            }

            CloudpathShared.sendBroadcastWithEvent(context,
                    CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                    CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBitrateChanged,
                    userInfo
            );

            nielsenTracking.bitrate(currentBitrate);
        }
    }

    @Override
    public void onLoadError(int windowIndex,
                            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                            LoadEventInfo loadEventInfo,
                            MediaLoadData mediaLoadData,
                            IOException error,
                            boolean wasCanceled
    ) {
        Object periodUid = mediaPeriodId != null ? mediaPeriodId.periodUid : null;
        Uri uri = loadEventInfo != null ? loadEventInfo.uri : null;

        Log2.error(TAG, error, "[onLoadError] isPlaying: %s, isAdPlaying: %s, wasCanceled: %s, " +
                        "windowIndex: %s, mediaPeriodId: MediaPeriodId(periodUid=%s), " +
                        "mediaLoadData: MediaLoadData(dataType=%s, trackType=%s), " +
                        "error: %s, loadEventInfo: LoadEventInfo(uri=%s)",
                isPlaying, isAdPlaying, wasCanceled,
                windowIndex, periodUid, dataTypeToString(mediaLoadData), trackTypeToString(mediaLoadData),
                error, uri);

        final String mParticleId = CloudpathShared.mParticleId;
        // Boxed so missing load or media data logs as null instead of failing.
        final Long loadDurationMs = loadEventInfo != null ? loadEventInfo.loadDurationMs : null;
        final Integer dataType = mediaLoadData != null ? mediaLoadData.dataType : null;
        final Integer trackType = mediaLoadData != null ? mediaLoadData.trackType : null;
        final Format trackFormat = mediaLoadData != null ? mediaLoadData.trackFormat : null;
        final String connectionType = CloudpathConnectionType.getNetworkClass(context);
        final String msg = String.format("#onLoadError; #failed; mParticleId: '%s', connectionType: '%s'," +
                        " uri: %s, loadDurationMs: %s, dataType: %s, trackType: %s, " +
                        "trackFormat: %s, mediaItem: %s",
                mParticleId, connectionType, uri, loadDurationMs, dataType, trackType, trackFormat, mediaItem);

        Log2.error(TAG, "[onLoadError.main] %s", msg);
        Log2.report(new CloudpathLoadException(msg, error));

        final Uri failedUrl = uri;
        // The fetches run off the main looper, where these load events arrive, because Android
        // does not allow network calls on the main thread.
        Schedulers.io().scheduleDirect(() -> {
            final String url = String.valueOf(failedUrl);
            Log2.error(TAG, "[onLoadError.io] #start; mParticleId: '%s', connectionType: '%s', failedUrl: '%s'",
                    mParticleId, connectionType, url);
            final HttpFetcher.Response2 nbcResponse = HttpFetcher.fetch(url);
            Log2.error(TAG, "[onLoadError.io] #nbc; mParticleId: '%s', connectionType: '%s', failedUrl: '%s', nbcResponse: %s",
                    mParticleId, connectionType, url, nbcResponse);
            String googleUrl = "http://google.com";
            final HttpFetcher.Response2 googleResponse = HttpFetcher.fetch(googleUrl);
            Log2.error(TAG, "[onLoadError.io] #google; mParticleId: '%s', connectionType: '%s', googleUrl: '%s', googleResponse: %s",
                    mParticleId, connectionType, googleUrl, googleResponse);

            final String moreErrorDetails = String.format("mParticleId: '%s', connectionType: '%s'," +
                            " nbcResponse: %s, googleResponse: %s, failedUrl: %s, mediaItem: %s",
                    mParticleId, connectionType, nbcResponse, googleResponse, url, mediaItem);
            Log2.report(new CloudpathLoadExtraException(moreErrorDetails, error));
        });
    }

    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Object periodUid = mediaPeriodId != null ? mediaPeriodId.periodUid : null;
        Uri uri = loadEventInfo != null ? loadEventInfo.uri : null;
        Log2.verbose(TAG, "[onLoadStarted] windowIndex: %s, mediaPeriodId: MediaPeriodId(periodUid=%s), " +
                        "mediaLoadData: MediaLoadData(dataType=%s, trackType=%s), loadEventInfo: LoadEventInfo(uri=%s)",
                windowIndex, periodUid, dataTypeToString(mediaLoadData), trackTypeToString(mediaLoadData), uri);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log2.verbose(TAG, "[onLoadingChanged] isLoading: %s", isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        Log2.debug(TAG, "[onPlaybackParametersChanged] playbackParameters: %s", playbackParameters);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException playbackException) {
        final ExoPlaybackException error = (ExoPlaybackException) playbackException;
        Log2.error(TAG, error, "[onPlayerError] type: '%s', error: %s", errorTypeToString(error.type), error);
        String traceClass = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
        String guid = mediaItem != null && mediaItem.getGuid() != null ? mediaItem.getGuid() : "";
        CloudpathError cloudpathError = new CloudpathError(error, "", traceClass, "", guid, CloudpathShared.getContentType(eventId, mediaItem));
        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPErrorObserver,
                cloudpathError.getErrorType(),
                cloudpathError);
        convivaErrorReporting(cloudpathError.getErrorType(), true);
        nielsenTracking.error(true);

        //Stop the player here
        stop();
        Log2.report(new CloudpathPlayerErrorException(error));
    }

    /**
     * Buffering and ready states are ignored while paused, except that READY turns play-when-ready
     * off again so a paused player stays paused. BUFFERING clears isSeeking and starts buffer
     * tracking; READY reports playback and clears buffering; ENDED closes the session trackers.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log2.debug(TAG, "[onPlayerStateChanged] #ads; playWhenReady: %s, playbackState: %s, isSeeking: %s, isBuffering: %s, isPlaying: %s, isAdPlaying: %s",
                playWhenReady,  playerStateToString(playbackState), isSeeking, isBuffering, isPlaying, isAdPlaying);
        if (playbackState != Player.STATE_IDLE) {
            // The Conviva delegate is refreshed for every state except IDLE.
            fillConvivaPlaybackDelegate("onPlayerStateChanged");
        }
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;

            case Player.STATE_BUFFERING:
                if (!isPause) {
                    // Buffering ends any open seek, so the next READY can report PLAYING.
                    isSeeking = false;
                    isBuffering = true;
                    convivaState(ConvivaSdkConstants.PlayerState.BUFFERING);
                    CloudpathShared.sendBroadcastWithEvent(
                            context,
                            CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                            CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering,
                            null);
                    nielsenTracking.bufferStart();
                    if (omController != null && isAdPlaying) {
                        omController.fireOMEvents(OpenMeasurementController.omSDKEvent.BUFFER_START, null);
                    }
                }
                break;

            case Player.STATE_READY:
                if (!isPause) {
                    convivaStatePlayingIfNeeded();
                    startVideoPlayheadBeat();
                    aepTracking.trackPlay();

                    CloudpathShared.sendBroadcastWithEvent(
                            context,
                            CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                            CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted,
                            null);

                    // Content-only broadcasts and comscore content start; ads report these from
                    // their own callbacks.
                    if (!isAdPlaying) {


                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType,
                                CloudpathShared.CPContentType.CPContentTypeMaster,
                                null
                        );

                        CloudpathShared.sendBroadcastWithEvent(context,
                                CloudpathShared.CPEventType.CPPlaybackStatus,
                                CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying,
                                null
                        );

                        if (!audienceFired) {
                            boolean data = globalConfig.getAudienceManager().isEnable();
                            AudienceManager audienceManager = globalConfig.getAudienceManager();
                            audienceFired = CloudpathAudienceManager.fireAudienceManagerData(
                                    false,
                                    data,
                                    mediaItem,
                                    audienceManager,
                                    eventId,
                                    context
                            );
                        }

                        comscoreContentType(isAdPlaying, "");
                    }

                    // On the first READY of a session: announce the first frame, start the Nielsen
                    // chapter and session, show the rating, and start an AEP chapter unless an ad
                    // break sits at the start position; stopInternal resets the flag.
                    if (!isFirstFrameFired) {
                        Log2.verbose(TAG, "[onPlayerStateChanged] #ads; isFirstFrameFired logic branch triggered");
                        CloudpathShared.sendBroadcastWithEvent(context,
                                CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                                CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverFirstFrame,
                                null);

                        nielsenTracking.chapterStart(chapterInfo());
                        AdBreak adBreak = null;

                        if (adBreakCollection != null) {
                            float currentTimeInSeconds = (float) getCurrentTime() / 1000;
                            // Prefer the resume position when checking for an ad break at the start
                            float targetTimeInSeconds =
                                    resumeFromSec > 0 ? (float) resumeFromSec : currentTimeInSeconds;
                            // E.g. resumeFromSec 600 looks for a break at 600 s even while the
                            // playhead still reads 0.
                            adBreak = adBreakCollection.getAdBreakAtPosition(targetTimeInSeconds);
                            Log2.verbose(TAG, "[onPlayerStateChanged] #ads; currentTimeInSeconds: %s, resumeFromSec: %s, hasAdBreak: %s",
                                    currentTimeInSeconds, resumeFromSec, adBreak != null);
                        }

                        if (adBreak == null) {
                            reportAepChapterStart();
                        }

                        getRatingImage();
                        NielsenAssetMetadata nielsenAssetMetadata = NielsenDataMapperKt.mapMetadata(mediaItem, globalConfig.getNielsenDCR());
                        nielsenTracking.start(nielsenAssetMetadata);

                        isFirstFrameFired = true;
                    }
                    isSeeking = false;
                    nielsenTracking.playing();
                    aepTracking.trackPlay();

                    // Buffer-finish goes to open measurement only during ads, matching the
                    // buffer-start event sent from BUFFERING.
                    if (isBuffering) {
                        if (omController != null && isAdPlaying) {
                            omController.fireOMEvents(OpenMeasurementController.omSDKEvent.BUFFER_FINISH, null);
                        }
                        isBuffering = false;
                    }

                    if (playbackSpeedRegulator != null) {
                        playbackSpeedRegulator.onVideoStarted();
                    }

                } else {
                    exoPlayer.setPlayWhenReady(false);
                }
                break;

            // The end of the stream is announced to the app, ends comscore and clears its asset
            // data, closes the Nielsen chapter and session, and completes AEP.
            case Player.STATE_ENDED:
                Log2.verbose(TAG, "[onPlayerStateChanged] playbackState: Player.STATE_ENDED");
                CloudpathShared.sendBroadcastWithEvent(context,
                        CloudpathShared.CPEventType.CPPlaybackStatus,
                        CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped,
                        null);

                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus,
                        CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown,
                        null
                );

                CloudpathShared.sendBroadcastWithEvent(
                        context,
                        CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                        CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverReachedTheEnd,
                        null
                );

                if (comscore_enable && comscore != null) {
                    comscore.notifyEnd();
                    comscore.clearComscoreAssetData();
                }


                nielsenTracking.chapterEnd();
                nielsenTracking.complete();
                aepTracking.trackBufferComplete();
                aepTracking.trackComplete();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        Log2.debug(TAG, "[onPositionDiscontinuity] reason: %s", playerDiscontinuityReasonToString(reason));
    }

    public void onSeekProcessed() {
        Log2.verbose(TAG, "[onSeekProcessed] no args");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Log2.debug(TAG, "[onTimelineChanged] reason: %s, timeline: %s", playerTimelineChangeReasonToString(reason), timeline);
    }


    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        final TrackGroupArray trackGroups = exoPlayer.getCurrentTrackGroups();
        Log2.debug(TAG, "[onTracksChanged] #track; no args");
        if (trackGroups != lastSeenTrackGroupArray) {
            mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo == null) {
                return;
            }

            PlayerGalteLix playerGalteLix = new PlayerGalteLix(trackSelector, context.getResources(), true);
            this.playerGalteLix = playerGalteLix;
            List<PlayerTrack> ccTracks = playerGalteLix.getCcTracks();
            if (!ccTracks.isEmpty()) {
                PlayerTrack playerTrack = ccTracks.get(0);

                subtitleTrack = playerTrack.getRendererIndex();
                // Selects track 0 of the caption group; whether captions show depends on the
                // renderer state set through setClosedCaptioningEnabled.
                override = new DefaultTrackSelector.SelectionOverride(playerTrack.getGroupIndex(), 0);
                trackSelector.setParameters(trackSelector
                        .buildUponParameters()
                        .setSelectionOverride(playerTrack.getRendererIndex(),
                                mappedTrackInfo.getTrackGroups(playerTrack.getRendererIndex()), override));
            }
            trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage("en"));
            lastSeenTrackGroupArray = trackGroups;

            List<PlayerTrack> audioTracks = playerGalteLix.getAudioTracks();
            Log2.verbose(TAG, "[onTracksChanged] #track; ccTracks: %s", ccTracks);
            Log2.verbose(TAG, "[onTracksChanged] #track; audioTracks: %s", audioTracks);
            // The audio language falls back to the caption language, then to English.
            String defaultLanguageDisplayName = getLanguageDisplayName(ccTracks, Locale.ENGLISH.getDisplayName());
            String languageDisplayName = getLanguageDisplayName(audioTracks, defaultLanguageDisplayName);
            ConvivaSingleton.getInstance().setAudioLanguage(languageDisplayName);
            if (isClosedCaptioningEnabled) {
                ConvivaSingleton.getInstance().setCcLanguage(defaultLanguageDisplayName);
            }
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Object periodUid = mediaPeriodId != null ? mediaPeriodId.periodUid : null;
        Log2.debug(TAG, "[onUpstreamDiscarded] windowIndex: %s, mediaPeriodId: MediaPeriodId(periodUid=%s), mediaLoadData: MediaLoadData(dataType=%s, trackType=%s)",
                windowIndex, periodUid, dataTypeToString(mediaLoadData), trackTypeToString(mediaLoadData));
    }

    @Override
    public void openTrackSelectionDialog() {
        Log2.debug(TAG, "[openTrackSelectionDialog] #track; no args");
        if (!isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(trackSelector)) {
            isShowingTrackSelectionDialog = true;
            //noinspection SpellCheckingInspection
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.createForTrackSelector(
                            trackSelector,
                            /* onDismissListener= */ dialogInterface -> isShowingTrackSelectionDialog = false);

            //noinspection SpellCheckingInspection
            trackSelectionDialog.show(
                    ((FragmentActivity) context).getSupportFragmentManager(),
                    /* tag= */ null);
        }
    }

    @Override
    public void pause() {
        Log2.debug(TAG, "[pause] #comscore; no args");
        pause(false);
    }

    @Override
    public void pause(boolean isApplicationBackground) {
        Log2.debug(TAG, "[pause] #comscore; isBackground: %s", isApplicationBackground);
        // While a Branelio ad is on screen and its microsite is closed, user pauses are ignored.
        // Background pauses still go through.
        if (!isApplicationBackground && isBranelioAd && !isBranelioMicrositeOpen && isAdPlaying) {
            Log2.warn(TAG, "[pause] #comscore; rejected; isBranelioAd: %s, isBranelioMicrositeOpen: %s, isAdPlaying: %s",
                    isBranelioAd, isBranelioMicrositeOpen, isAdPlaying);
            return;
        }

        final SimpleExoPlayer player = exoPlayer;
        if (player == null) {
            Log2.warn(TAG, "[pause] #comscore; rejected (exoplayer is null)");
            return;
        }
        if (isPause) {
            Log2.warn(TAG, "[pause] #comscore; rejected (already paused)");
            return;
        }

        // E.g. currentTime 125400 ms stores 125.
        if (currentTime > 0) resumeFromSec = (int) (currentTime / 1000); //store at the ms return the sec
        isPause = true;
        isAppBackground = isApplicationBackground;
        ConvivaSingleton.getInstance().reportPlayerPause(isApplicationBackground);
        if (adBreakCollection != null) {
            adBreakCollection.fireAdEvent(FreewheelEvent.PAUSE);
        }
        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPPlaybackStatus,
                CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused,
                null);

        convivaState(ConvivaSdkConstants.PlayerState.PAUSED);
        // A background pause during content drops the Conviva delegate; during ads it is kept.
        if (isApplicationBackground && !isAdPlaying) {
            convivaPlaybackDelegate.drop();
        }
        player.setPlayWhenReady(false);
        if (adBreakCollection != null) {
            getAdBreakCollection().stopMonitoring();
        }

        if (comscore_enable && comscore != null) {
            comscore.notifyPause();
        }

        nielsenTracking.pause();
        aepTracking.trackPause();

        if (moatController != null) {
            // Offset into the ad in ms, e.g. stream position 75000 with the ad starting at 60 s
            // gives 15000.
            Integer timeStamp = Math.round(getCurrentVideoProgress() - (adBreakInstance.getStartTime() * 1000));
            moatController.fireAdPaused(timeStamp);
        }

        if (omController != null) {
            omController.fireOMEvents(
                    OpenMeasurementController.omSDKEvent.PAUSE,
                    null);
        }
        stopReportingPlayerStats();
        if (isApplicationBackground) stopInternal(player);
    }

    @Override
    public void play() {
        Log2.debug(TAG, "[play] eventId: '%s', this: %s", eventId, this);
        playInternal();
    }

    @Override
    public String getPlayerVersion() {
        return null;
    }

    @Override
    public String getVersion() {
        return "2.13.3";
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isPlayerInitialized() {
        return false;
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    @Override
    public void initChromecastReceiver() {
        //nothing to do
    }

    @Override
    public void releaseCPC() {
        Log2.info(TAG, "[releaseCPC] #conviva; this: %s", this);
        stop();
    }

    @Override
    public void resume(boolean isApplicationResume) {
        Log2.debug(TAG, "[resume] #comscore; fromBackground: %s", isApplicationResume);
        // While the Branelio microsite is open, resume is refused. Its close callback calls
        // resume(false) itself.
        if (isBranelioMicrositeOpen) {
            Log2.warn(TAG, "[resume] #comscore; rejected (isBranelioMicrositeOpen is True)");
            return;
        }
        isPause = false;
        isAppBackground = false;
        SimpleExoPlayer player;
        if (isApplicationResume) {
            Log2.warn(TAG, "[resume] force play (resuming from background)");
            mediaItem.setVideoInitialized("background");
            initExoPlayer();
            playerView.setPlayer(exoPlayer);
            playInternal();
            return;
        } else {
            player = exoPlayer;
            if (player == null) {
                Log2.warn(TAG, "[resume] rejected (exoPlayer is null)");
                return;
            }
            player.setPlayWhenReady(true);
            ConvivaSingleton.getInstance().reportPlayerResume();
            if (adBreakCollection != null) {
                getAdBreakCollection().startMonitoring();
                adBreakCollection.fireAdEvent(FreewheelEvent.RESUME);
            }
            if (comscore_enable && comscore != null) {
                comscore.notifyPlay();
            }
        }

        if (isApplicationResume && mediaItem != null) {
            mediaItem.setVideoInitialized("background");
            if (!isAdPlaying) {
                setUpConvivaSession(context);
            }
            convivaStatePlaying();
            ConvivaSingleton.getInstance().setBitrate(currentBitrate);
        }

        if (moatController != null) {
            Integer timeStamp = Math.round(getCurrentVideoProgress() - (adBreakInstance.getStartTime() * 1000));
            moatController.fireAdResumed(timeStamp);
        }
        if (omController != null) {
            omController.fireOMEvents(OpenMeasurementController.omSDKEvent.RESUME, null);
        }

        nielsenTracking.resume();
        aepTracking.trackPlay();

        startReportingPlayerStats();
    }

    @Override
    public void trackScrubberState() {
        // the VOD player's trackers have no scrubber event
    }

    @Override
    public void onNonLinearPauseAdConsume() {
        // the VOD player's streams carry no non-linear pause ads
    }

    @Override
    public void onNonLinearPauseAdDismiss() {
        // the VOD player's streams carry no non-linear pause ads
    }

    @Override
    public void seek(float time) {
        Log2.debug(TAG, "[seek] time: %s", time);

        if (exoPlayer == null || isAdPlaying) { //Do nothing we are playing ads
            return;
        }

        hideRatingNow();
        isSeeking = true;

        if (adBreakCollection != null) {
            long progressSeconds = (long) time;
            // Clamped to the stream, e.g. if getProgressWithAds maps 600 to 660 the seek goes to
            // 660000 ms.
            long boundedSeekTime = Math.min(Math.max(0, getAdBreakCollection().getProgressWithAds(progressSeconds) * 1000), getVODDurationWithAds());
            final long timeOfLastUnplayedAdBeforeSeek = adBreakCollection.getTimeOfLastUnplayedAdBeforeProgress(boundedSeekTime);
            final long timeOfNextUnplayedAdAfterSeek = adBreakCollection.getTimeOfNextUnplayedAdAfterProgress(boundedSeekTime);
            final long timeOfLastUnplayedAdBeforeProgress = adBreakCollection.getTimeOfLastUnplayedAdBeforeProgress(getCurrentVideoProgress());
            final long timeOfNextUnplayedAdAfterProgress = adBreakCollection.getTimeOfNextUnplayedAdAfterProgress(getCurrentVideoProgress());
            final long initialProgressMs = getCurrentVideoProgress();
            if (timeOfLastUnplayedAdBeforeSeek != -1
                    && seekingPastAdPod(
                    timeOfLastUnplayedAdBeforeSeek,
                    timeOfNextUnplayedAdAfterSeek,
                    timeOfLastUnplayedAdBeforeProgress,
                    timeOfNextUnplayedAdAfterProgress)
                    && !playingAdBeforeSeek
                    && !adBreakCollection.isInGracePeriod()) {
                playingAdBeforeSeek = true;
                seekToTimeAfterAd = boundedSeekTime;
                // Break times are seconds, so they are multiplied by 1000 for the seek.
                boundedSeekTime = timeOfLastUnplayedAdBeforeSeek * 1000;
            } else {
                playingAdBeforeSeek = false;
                seekToTimeAfterAd = -1L;
            }

            CloudpathShared.sendBroadcastWithEvent(
                    context,
                    CloudpathShared.CPEventType.CPPlaybackStatus,
                    CloudpathShared.CPPlaybackStatus.CPPlaybackStatusSeeking,
                    null);

            exoPlayer.seekTo(boundedSeekTime);
            nielsenTracking.seekStart();
            ConvivaSingleton.getInstance().convivaSeek((int) time);
            // Chapter restarts are checked only when the seek was not sent to an ad.
            if (!playingAdBeforeSeek) {
                shouldChapterEventFireForWatchedAds(initialProgressMs, boundedSeekTime);
            }

            if (playbackSpeedRegulator != null) {
                playbackSpeedRegulator.onVideoScrubbed();
            }
        }
    }

    /**
     * True when the nearest unplayed break before or after differs between the current and target
     * positions, meaning the jump crosses at least one unplayed break.
     */
    private boolean seekingPastAdPod(long timeOfLastUnplayedAdBeforeSeek, long timeOfNextUnplayedAdAfterSeek, long timeOfLastUnplayedAdBeforeProgress, long timeOfNextUnplayedAdAfterProgress) {
        return (timeOfLastUnplayedAdBeforeProgress != timeOfLastUnplayedAdBeforeSeek
                || timeOfNextUnplayedAdAfterProgress != timeOfNextUnplayedAdAfterSeek);
    }

    @Override
    public void setChannel(Channel channel) {
        this.channel = channel;
        channelId = channel.getId();
    }

    @Override
    public void setClosedCaptionFormat(ClosedCaptionsFormat format) {
        Log2.debug(TAG, "[setClosedCaptionFormat] #track; format: %s", format);
    }

    @Override
    public ClosedCaptionsFormat getClosedCaptionFormat() {
        return null;
    }

    @Override
    public void setClosedCaptioningEnabled(boolean enabled) {
        DefaultTrackSelector selector = trackSelector;
        Log2.debug(TAG, "[setClosedCaptioningEnabled] #track; ccEnabled: %s", enabled);
        if (selector == null) {
            return;
        }

        if (enabled) {
            if (subtitleTrack < 0) {
                return;
            }
            isClosedCaptioningEnabled = true;
            selector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(subtitleTrack, false));
        } else {
            isClosedCaptioningEnabled = false;
            selector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(subtitleTrack, true));
        }
    }

    @Override
    public void setMediaItem(CPMediaItem mediaItem) {
        //Set the mediaItem data
        this.mediaItem = mediaItem;
    }

    @Override
    public void setMuted(boolean newMuted) {
        if (newMuted) {
            mute();
        } else {
            unMute();
        }
    }

    @Override
    public void setMvpdId(String mvpd) {
        this.mvpd = mvpd;
    }

    @Override
    public void setJwtToken(@SuppressWarnings("unused") String jwtToken) {
        //do nothing
    }


    @Override
    public void setRestricted(@SuppressWarnings("unused") boolean restricted) {
        //do nothing
    }

    @Override
    public void setServiceZip(String zip) {
        serviceZip = zip;
    }

    @Override
    public void setStreamAccessName(String videoURL) {
        PlayerHelper.configure(this, videoURL);
    }

    @Override
    public void setVolume(int value) {
        final SimpleExoPlayer player = exoPlayer;
        if (player != null) {
            final float ratio = value / 10.0F;
            player.setVolume(ratio);
            if (moatController != null) {
                moatController.fireVolumeChanged(value);
            }

            if (omController != null) {
                omController.volumeChanged(ratio);
            }
        }
    }

    @Override
    public void stop() {
        final SimpleExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer == null) {
            Log2.warn(TAG, "[stop] #conviva; rejected (exoPlayer is null); this: %s", this);
            return;
        }
        Log2.debug(TAG, "[stop] #conviva; this: %s, exoPlayer: %s", this, exoPlayer);
        stopInternal(exoPlayer);

        if (comscore_enable && comscore != null) {
            comscore.clearComscoreAssetData();
        }

        // A null map makes the heartbeat skip beacons; init takes the map again from
        // CloudpathShared.
        fwVideoViewTimes = null;
        this.totalPlayBackTime = 0;
        this.absoluteIndex = 0;
        if (this.rootView != null) {
            this.rootView.removeAllViews();
        }
        CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPPlaybackStatus,
                CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped,
                null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus,
                CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown,
                null
        );
    }

    private void stopInternal(SimpleExoPlayer player) {
        // Shared by stop, background pause and onPlayerError: stops the player, disposes
        // subscriptions, ends the session on every tracker, clears the heartbeat and per-session
        // fields, and releases the player last, after its listeners are removed; exoPlayer is null
        // afterwards.
        Log2.info(TAG, "[stopInternal] #conviva; this: %s, exoPlayer: %s", this, player);
        // Reset so the next session announces the first frame and starts the trackers again.
        isFirstFrameFired = false;
        awaitPlayingActions.clear();
        stopReportingPlayerStats();
        player.stop();
        disposables.disposeAll();
        nielsenTracking.clearData();

        aepTracking.trackBufferComplete();
        aepTracking.trackSessionEnd();

        convivaState(ConvivaSdkConstants.PlayerState.STOPPED);
        if (comscore_enable && comscore != null) {
            comscore.notifyEnd();
        }
        if (adBreakCollection != null) {
            adBreakCollection.fireAdEvent(FreewheelEvent.CLOSE);
        }
        if (videoPlayHeadHandler != null) {
            videoPlayHeadHandler.removeCallbacksAndMessages(null);

        }

        // The handler is nulled so the heartbeat is not posted again; a tick already running on
        // the worker posts through the handler it took. startVideoPlayheadBeat creates a new one.
        videoPlayHeadHandler = null;
        fwVideoViewUrl = null;
        currentChapter = null;
        adInstanceForConviva = null;
        ConvivaSingleton.getInstance().endConvivaSession();
        convivaPlaybackDelegate.drop();
        hideRatingNow();

        if (globalConfig.getBranelio().isEnable()) {
            if (branelioController != null) {
                branelioController.hideAd();
            }
        }

        if (moatController != null && adBreakInstance != null) {
            // Offset into the ad in ms, computed as in pause.
            int milliSeconds = Math.round(getCurrentVideoProgress() - (adBreakInstance.getStartTime() * 1000));
            moatController.fireAdStopped(milliSeconds);
        }

        if (omController != null) {
            omController.fireOMEvents(OpenMeasurementController.omSDKEvent.STOP, null);
        }

        if (playbackSpeedRegulator != null) {
            playbackSpeedRegulator = null;
        }

        player.removeListener(this);
        player.removeAnalyticsListener(exoPrineNixListener);
        player.release();
        exoPlayer = null;

        if (adBreakCollection != null) {
            adBreakCollection.stopMonitoring();
        }

        nielsenTracking.trackVideoUnload();
    }

    @Override
    public void unMute() {
        SimpleExoPlayer player = exoPlayer;
        if (player != null && this.currentvolume != 0) {
            float volume = this.currentvolume / 10.0F;
            player.setVolume(volume);
            notifyUnmuted(volume);
        }
    }

    @Override
    public void updateBranelioFrame(int width, int height) {
        if (isBranelioAd) {
            if (branelioController != null) {
                branelioController.updateAdFrame(width, height);
            }
        }

    }

    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup frame, boolean isPrefetching) {
        Log2.debug(TAG, "[createPlayer] isPrefetching: %s, frame: %s", isPrefetching, frame);
        activityContext = context;
        parentView = frame;

        if (!isPrefetching) {
            rootView = (ViewGroup) LayoutInflater.from(activityContext)
                    .inflate(R.layout.native_player, frame, true);
            rating = rootView.findViewById(R.id.rating_image);
            PlayerView playerView = rootView.findViewById(R.id.player_view);
            playerView.setUseController(false);
            playerView.requestFocus();
            playerView.bringToFront();
            playerView.setVisibility(View.VISIBLE);
            playerView.setPlayer(exoPlayer);
            this.playerView = playerView;

            CloudpathShared.sendBroadcastWithEvent(
                    context,
                    CloudpathShared.CPEventType.CPContentLoadStatus,
                    CloudpathShared.CPContentLoadStatus.CPContentLoadStatusPlayerReady,
                    null
            );
        }

        return this;
    }

    /**
     * Same map as chapterInfo(), with the index from this break's start time instead of the
     * playhead.
     */
    private HashMap<String, Object> chapterInfo(AdBreak ab) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("chapterLength", getChapterLength());
        int chapterIndex = getPodIndex(ab);
        if (currentChapter != null) {
            currentChapter.add(chapterIndex);
        }
        map.put("chapterName", chapterIndex);
        map.put("chapterPosition", chapterIndex);
        map.put("chapterStartTime", getChapterOffset());
        return map;
    }

    /**
     * 1-based position of the break whose start time equals this one's (Float equals, so exact); 1
     * when no break matches or there is no collection.
     */
    private int getPodIndex(AdBreak adBreak) {
        if (adBreakCollection != null) {
            for (int i = 0; i < (adBreakCollection.size()); i++) {
                if (adBreak.getStartTime().equals(adBreakCollection.get(i).getStartTime())) {
                    return i + 1;
                }
            }
        }
        return 1;
    }

    @NonNull
    private static String dataTypeToString(int dataType) {
        switch (dataType) {
            case C.DATA_TYPE_UNKNOWN:
                return "DATA_TYPE_UNKNOWN";

            case C.DATA_TYPE_MEDIA:
                return "DATA_TYPE_MEDIA";

            case C.DATA_TYPE_MANIFEST:
                return "DATA_TYPE_MANIFEST";

            case C.DATA_TYPE_CUSTOM_BASE:
                return "DATA_TYPE_CUSTOM_BASE";

            case C.DATA_TYPE_DRM:
                return "DATA_TYPE_DRM";

            case C.DATA_TYPE_MEDIA_INITIALIZATION:
                return "DATA_TYPE_MEDIA_INITIALIZATION";

            case C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE:
                return "DATA_TYPE_MEDIA_PROGRESSIVE_LIVE";

            case C.DATA_TYPE_TIME_SYNCHRONIZATION:
                return "DATA_TYPE_TIME_SYNCHRONIZATION";

            case C.DATA_TYPE_AD:
                return "DATA_TYPE_AD";

            default:
                return "DATA_TYPE_UNEXPECTED";

        }
    }

    @NonNull
    private static String playerDiscontinuityReasonToString(int reason) {
        switch (reason) {
            case Player.DISCONTINUITY_REASON_AUTO_TRANSITION:
                return "DISCONTINUITY_REASON_AUTO_TRANSITION";

            case Player.DISCONTINUITY_REASON_SEEK:
                return "DISCONTINUITY_REASON_SEEK";

            case Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT:
                return "DISCONTINUITY_REASON_SEEK_ADJUSTMENT";

            case Player.DISCONTINUITY_REASON_SKIP:
                return "DISCONTINUITY_REASON_SKIP";

            case Player.DISCONTINUITY_REASON_REMOVE:
                return "DISCONTINUITY_REASON_REMOVE";

            case Player.DISCONTINUITY_REASON_INTERNAL:
                return "DISCONTINUITY_REASON_INTERNAL";
            default:
                return "DISCONTINUITY_REASON_UNKNOWN";
        }
    }

    @NonNull
    private static String trackTypeToString(int trackType) {
        switch (trackType) {
            case -1:
                return "TRACK_TYPE_UNKNOWN";

            case 0:
                return "TRACK_TYPE_DEFAULT";

            case 1:
                return "TRACK_TYPE_AUDIO";

            case 2:
                return "TRACK_TYPE_VIDEO";

            case 3:
                return "TRACK_TYPE_TEXT";

            case 5:
                return "TRACK_TYPE_METADATA";

            case 6:
                return "TRACK_TYPE_CAMERA_MOTION";

            case 10000:
                return "TRACK_TYPE_CUSTOM_BASE";

            case 7:
                return "TRACK_TYPE_NONE";

            default:
                return "TRACK_TYPE_UNEXPECTED";
        }
    }

    @NonNull
    private static String playerTimelineChangeReasonToString(int reason) {
        switch (reason) {
            case Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED:
                return "TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED";

            case Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE:
                return "TIMELINE_CHANGE_REASON_SOURCE_UPDATE";

            default:
                return "TIMELINE_CHANGE_REASON_UNKNOWN";
        }
    }

    @NonNull
    private static String playerStateToString(int playerState) {
        switch (playerState) {
            case Player.STATE_IDLE:
                return "STATE_IDLE";

            case Player.STATE_BUFFERING:
                return "STATE_BUFFERING";

            case Player.STATE_READY:
                return "STATE_READY";

            case Player.STATE_ENDED:
                return "STATE_ENDED";

            default:
                return "STATE_UNKNOWN";
        }
    }

    @NonNull
    private static String errorTypeToString(int errorType) {
        switch (errorType) {
            case ExoPlaybackException.TYPE_SOURCE:
                return "TYPE_SOURCE";

            case ExoPlaybackException.TYPE_RENDERER:
                return "TYPE_RENDERER";

            case ExoPlaybackException.TYPE_UNEXPECTED:
                return "TYPE_UNEXPECTED";

            case ExoPlaybackException.TYPE_REMOTE:
                return "TYPE_REMOTE";

            default:
                return "TYPE_UNKNOWN";
        }
    }

    private void startBranelioAd(Companion companion) {
        // Shown in rootView with the activity context; nothing happens without a controller.
        if (branelioController != null) {
            branelioController.startBranelioAd(activityContext, rootView, companion);
        }
    }

    /**
     * Queues message 1 after 500 ms; statsForNerdsListener calls this again after each report, so
     * reporting repeats while a message stays queued.
     */
    private void startDelayedStatsForNerdsReporting() {
        if (statsForNerdsHandler == null) {
            return;
        }

        statsForNerdsHandler.sendEmptyMessageDelayed(
                1,
                500L
        );
    }

    /**
     * Removing the pending message first means repeated starts, on the first frame and on resume,
     * run a single reporting loop.
     */
    private void startReportingPlayerStats() {
        if (statsForNerdsHandler == null) {
            statsForNerdsHandler = new StatsForNerdsHandler(statsForNerdsListener);
        }
        statsForNerdsHandler.removeMessages(1);
        startDelayedStatsForNerdsReporting();
    }

    /**
     * Recreates the handler that stopInternal nulled and clears pending ticks before posting, so
     * each call restarts the one-second cycle from now instead of adding a second chain.
     */
    private void startVideoPlayheadBeat() {
        Log2.info(TAG, "[startVideoPlayheadBeat] no args");
        //Make sure that only one handler is working during init run
        if (videoPlayHeadHandler == null) {
            videoPlayHeadHandler = new Handler(Looper.getMainLooper());
        }
        videoPlayHeadHandler.removeCallbacksAndMessages(null);
        videoPlayHeadHandler.post(videoPlayHead);
    }

    /**
     * Stores the optimizer's bitrate and dropped-frame samples before cancelling the loop, so the
     * next session can use them.
     */
    private void stopReportingPlayerStats() {
        if (statsForNerdsHandler == null) {
            return;
        }

        storeBitrateSamples();
        storeDroppedFramesSamples();

        statsForNerdsHandler.removeCallbacksAndMessages(null);
    }

    private void storeBitrateSamples() {
        if (videoConfigsOptimizer == null) {
            return;
        }
        videoConfigsOptimizer.storeBitrateSamples();
    }

    private void storeDroppedFramesSamples() {
        if (videoConfigsOptimizer == null) {
            return;
        }
        videoConfigsOptimizer.storeDroppedFramesSamples();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void switchToLandscapeSensor(@NonNull Context context, boolean toLandscape) {
        Log2.debug(TAG, "[switchToLandscapeSensor] landscapeFlag: %s", toLandscape);
        if (toLandscape) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        isOrientationChanged = true;
    }

    /**
     * Leaving full screen requests portrait, not the orientation that was in use before.
     */
    private void switchToOriginalOrientation(@NonNull Context context) {
        Log2.debug(TAG, "[switchToOriginalOrientation] no args");
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isOrientationChanged = false;
    }

    /**
     * Warns and returns when init has not created the tracker yet.
     */
    private void toggleNielsenPlayheadTracker(boolean play) {
        if (nielsenPlayheadTracker == null) {
            Log2.warn(TAG, "[toggleNielsenPlayheadTracker] #nielsen; rejected (nielsenPlayheadTracker is null): %s", play);
            return;
        }

        Log2.debug(TAG, "[toggleNielsenPlayheadTracker] #nielsen; isPlaying: %s", play);
        if (play) {
            nielsenPlayheadTracker.start();
        } else {
            nielsenPlayheadTracker.stop();
        }
    }

    @Nullable
    private static String trackTypeToString(@Nullable MediaLoadData mediaLoadData) {
        return mediaLoadData == null ? null : trackTypeToString(mediaLoadData.trackType);
    }

    @Override
    public void seekToLive() {
        // do nothing
    }

    @Override
    public void onNewProgramAuthorized(CPMediaItem item) {
    }

    @Override
    public Channel getChannelById(String channelAlias) {
        return null;
    }

    /**
     * Exception class thrown when playback fails.
     */
    private static class CloudpathLoadException extends Throwable {

        /**
         * The class name becomes the message prefix, followed by the load details; the IOException
         * is kept as cause.
         */
        public CloudpathLoadException(@Nullable String message, @Nullable Throwable cause) {
            super("CloudpathLoadException: " + message, cause);
        }
    }

    /**
     * Exception class thrown when playback fails, and more information is required.
     * More information includes checking the connection the failed URL.
     */
    private static class CloudpathLoadExtraException extends Throwable {

        /**
         * Carries the responses of the extra requests from onLoadError, with the original
         * IOException as cause.
         */
        public CloudpathLoadExtraException(@Nullable String message, @Nullable Throwable cause) {
            super("CloudpathLoadExtraException: " + message, cause);
        }
    }

    /**
     * Exception class thrown when playback fails.
     */
    private static class CloudpathPlayerErrorException extends Exception {

        /**
         * Wraps the ExoPlaybackException so onPlayerError can report it through Log2.
         */
        public CloudpathPlayerErrorException(Throwable throwable) {
            super("[onPlayerError] #CloudpathPlayerErrorException;", throwable);
        }
    }
}
