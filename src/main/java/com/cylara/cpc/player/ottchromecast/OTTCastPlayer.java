/*
 * Drives playback on a Google Cast receiver through the Cast SDK's CastSession and
 * RemoteMediaClient, and reports state back to the app as broadcasts sent through CloudpathShared.
 * Callers set the channel, media item, tokens and zip values, then call init, which takes the
 * session from the shared ChromecastData holder and reads the event ID and resume offset from the
 * payload. play then builds a JSON custom-data payload, loads it on the receiver with autoplay,
 * and registers one status callback that turns receiver status changes into playing, paused,
 * buffering and caption broadcasts. Transport, volume, mute and caption calls act only when the
 * session and its media client are present, and releaseCPC unregisters the status callback.
 */
package com.cylara.cpc.player.ottchromecast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.config.Module;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.model.PrineNixData;
import com.cylara.cpc.core.nielsen.NielsenTracking;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.PlaybackPayload;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.cpc.player.preferences.OneTrustPreferencesImpl;
import app.logging.Log2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the player interface and a module; one instance keeps the settings for the current
 * item in plain fields that play reads when it builds the load request.
 */
public class OTTCastPlayer implements CPCPlayer, com.cylara.cpc.core.module.Module {
    /**
     * Returned by both getPlayerVersion and getVersion.
     */
    public static final String CHROMECAST = "ChromeCast";

    /**
     * Font size that maps to a caption font scale of 1.0 in setClosedCaptionFormat.
     */
    public static final int DEFAULT_FONT_SIZE = 14;

    private static final String TAG = "Chromecast-Player";

    private String channelId;
    private CPMediaItem mediaItem;
    private int resumeFromSec;
    private Channel channel;
    private String mvpd;
    private String streamAccessName;
    private String serviceZip;
    /**
     * Decides both stream type and content ID: "Live" loads the channel ID as a live stream,
     * "ExternalVOD" loads the media item's external URL, and anything else is itself the content
     * ID.
     */
    private String eventID;
    /**
     * Cached volume on the 0 to 10 scale; getVolume refreshes it from the session and setVolume
     * sets it.
     */
    private int currentVolume = 0;
    /**
     * Sent as authToken in the load payload and kept out of the logged copy.
     */
    private String jwtToken;
    private String mvpdAdvertisingKey;
    private Module module;
    /**
     * Set true on the first playing status; nothing in this class sets it back to false, so the
     * started and content-type broadcasts go out once per instance.
     */
    private boolean mVideoStarted = false;
    /**
     * Records whether the previous status update was playing, so the playing broadcast fires only
     * on a change into playing.
     */
    private boolean mWasVideoPlaying = false;
    private Context context;
    private boolean isPlayerInitialized;
    private boolean isReleased;
    private boolean isSeeking;
    private boolean isClosedCaptionEnabled;
    private CastSession mCastSession;
    /**
     * isPlaying and isPaused record the last command this class issued; they are not read back
     * from the receiver.
     */
    private boolean isPlaying;
    private boolean isPaused;
    /**
     * Handler on the main looper; stop posts its work here so the Cast calls run on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The media client and callback registered by the last load, kept as a pair so the next play
     * or releaseCPC can unregister exactly that callback.
     */
    private RemoteMediaClient mCallbackClient;
    private RemoteMediaClient.Callback mRemoteCallback;

    /**
     * Last caption format applied; stays null until setClosedCaptionFormat runs with a session and
     * a non-null format.
     */
    private ClosedCaptionsFormat format = null;

    @SuppressLint("HardwareIds")
    private String androidID() {
        // Reads the device's secure Android ID through the content resolver, so it needs the
        // context that init sets.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds the receiver load request from the fields set earlier and from shared app values,
     * loads it with autoplay and installs the status callback. It needs init (context, session,
     * eventID), setChannel and setMediaItem first, since it dereferences channel, mediaItem and
     * mCastSession without checks. A JSONException is logged and ends the whole step, so nothing
     * is loaded and no callback is registered.
     */
    private void buildAndLoadMediaInformation() {
        try {
            // The check ignores case, so "live" or "LIVE" also gives the live stream type; a null
            // eventID gives buffered.
            int streamType = "Live".equalsIgnoreCase(eventID) ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
            Log2.info(TAG, "[buildAndLoadMediaInformation] streamType: %s", streamType);

            PrineNixData analytics = mediaItem.getPrineNix();

            JSONObject videoPayload = new JSONObject();
            videoPayload.put("deviceId", CloudpathShared.getDevice(context));
            videoPayload.put("externalAdvertiserId", mediaItem.getExternalAdvertiseId());
            // Empty shared values are written as empty strings so each key is still present in the
            // payload.
            videoPayload.put("mpx", new JSONObject()
                    .put("accountId", TextUtils.isEmpty(channel.getVod().getMpxAccountId()) ? "" : channel.getVod().getMpxAccountId()));
            videoPayload.put("appName", TextUtils.isEmpty(CloudpathShared.appName) ? "" : CloudpathShared.appName);
            videoPayload.put("adobeMvpdId", TextUtils.isEmpty(CloudpathShared.mvpdId) ? "" : CloudpathShared.mvpdId);
            videoPayload.put("channelId", channelId);
            videoPayload.put("streamAccessName", streamAccessName);
            videoPayload.put("auth", mediaItem.isLocked());
            // The zip is sent only for locked items; an unlocked item gets an empty string even if
            // setServiceZip was called.
            videoPayload.put("serviceZip", mediaItem.isLocked() ? serviceZip : "");
            videoPayload.put("callsign", TextUtils.isEmpty(CloudpathShared.callsign) ? "" : CloudpathShared.callsign);
            videoPayload.put("brandDisplayTitle", analytics.getOrigin().getBrandTitle());
            videoPayload.put("crossId1", analytics.getOrigin().getTmsId());
            videoPayload.put("appVersion", TextUtils.isEmpty(CloudpathShared.getAppVersion(context)) ? "" : CloudpathShared.getAppVersion(context));
            videoPayload.put("mParticleId", TextUtils.isEmpty(CloudpathShared.mParticleId) ? "" : CloudpathShared.mParticleId);
            videoPayload.put("appSessionId", TextUtils.isEmpty(CloudpathShared.appSessionId) ? "" : CloudpathShared.appSessionId);
            videoPayload.put("videoInitialized", TextUtils.isEmpty(mediaItem.getPlayerData().getVideoInitiate()) ? "" : mediaItem.getPlayerData().getVideoInitiate());
            // Without an MVPD both mvpd and upstreamUserId are written as empty strings.
            videoPayload.put("mvpd", mediaItem.getMvpd() == null ? "" : mediaItem.getMvpd().getId());
            videoPayload.put("upstreamUserId", mediaItem.getMvpd() != null ? mediaItem.getMvpd().getUpStreamUserId() : "");
            videoPayload.put("kGCKMetadataNlsKeyDeviceID", mediaItem.getNielsenDemographicId());
            videoPayload.put("kGCKMetadataNlsKeyOptout", mediaItem.getNielsenOptOutStatus());

            // Device fields are added only when the session reports a device; otherwise ottStatus
            // and the other ott keys are absent.
            CastDevice device = mCastSession.getCastDevice();
            if (device != null) {
                videoPayload.put("ottStatus", "1");
                videoPayload.put("ottName", device.getFriendlyName());
                videoPayload.put("ottDeviceID", device.getDeviceId());
                videoPayload.put("ottDeviceModel", device.getModelName());
                videoPayload.put("ottDeviceVersion", device.getDeviceVersion());
            }

            videoPayload.put("authToken", jwtToken);

            // Each helper writes into the same JSONObject, so a key written again by a later
            // helper replaces the earlier value.
            OttCastDataFillerKt.fillBionicParams(
                    videoPayload,
                    mediaItem,
                    module,
                    isTablet(),
                    mvpdAdvertisingKey,
                    new OneTrustPreferencesImpl(context).getUsPrivacyString(),
                    androidID()
            );
            OttCastDataFillerKt.fillLiveMetadata(videoPayload, mediaItem);
            OttCastDataFillerKt.addFailoverPayload(videoPayload, channelId);
            OTTCastAnalyticsFillerKt.fillMParticleVideoData(videoPayload, analytics.getMParticle());
            OttCastDataFillerKt.fillRatingUrl(videoPayload, mediaItem);

            // Log a copy without the auth token
            JSONObject loggedPayload = new JSONObject(videoPayload.toString());
            // The copy comes from reparsing the serialized payload, so removing the token here
            // leaves videoPayload, which is what gets sent, unchanged.
            loggedPayload.remove("authToken");
            Log2.debug(TAG, "[buildAndLoadMediaInformation] videoPayload: %s", loggedPayload);
            // Metadata is an empty TV-show entry; all descriptive data travels in the custom data.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            // Content type is fixed to an MPEG-URL (HLS) playlist whatever the event type.
            MediaInfo mediaInfo = new MediaInfo.Builder(getContentId())
                    .setContentType("application/x-mpegurl")
                    .setStreamType(streamType)
                    .setMetadata(metadata)
                    .setCustomData(videoPayload)
                    .build();

            if (mediaInfo == null) {
                return;
            }

            // Without a media client the method returns after building the payload, so nothing is
            // loaded and the previously registered callback stays registered.
            final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }

            // The resume offset goes from seconds to milliseconds: 90 seconds starts at 90000 ms,
            // and 0, the default, starts at the beginning.
            MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .setCurrentTime(resumeFromSec * 1000L)
                    .build();

            Log2.verbose(TAG, "[buildAndLoadMediaInformation] mediaInfo: %s", mediaInfo);

            // The broadcast fires only when the load succeeds.
            remoteMediaClient.load(mediaLoadRequestData)
                    .addStatusListener(status -> {
                        Log2.verbose(TAG, "[buildAndLoadMediaInformation.onComplete] status: %s", status);
                        if (status.isSuccess()) {
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusChromeCastReady, null);
                        }
                    });

            // The callback from an earlier play() is unregistered before a new one is registered.
            if (mCallbackClient != null && mRemoteCallback != null) {
                mCallbackClient.unregisterCallback(mRemoteCallback);
            }
            mCallbackClient = remoteMediaClient;
            mRemoteCallback = new RemoteMediaClient.Callback() {
                @Override
                public void onStatusUpdated() {
                    // Runs on every receiver status change; the playing branch sends started and
                    // content-type once, and sends playing on each change into playing.
                    if (remoteMediaClient.isPlaying()) {
                        if (!mVideoStarted) {
                            mVideoStarted = true;
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted, null);
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeMaster, null);
                        }
                        if (!mWasVideoPlaying) {
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                        }
                        mWasVideoPlaying = true;
                    } else {
                        // Clearing this lets the next playing status send a fresh playing
                        // broadcast. Paused is checked before buffering; a status that is neither,
                        // such as idle, sends nothing here.
                        mWasVideoPlaying = false;

                        if (remoteMediaClient.isPaused()) {
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused, null);
                        } else if (remoteMediaClient.isBuffering()) {
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering, null);
                        }
                    }

                    // The caption check needs both status and media info; without them no caption
                    // broadcast is sent for this update.
                    if (remoteMediaClient.getMediaStatus() == null || remoteMediaClient.getMediaInfo() == null) {
                        return;
                    }
                    remoteMediaClient.getMediaInfo().getMediaTracks();
                    // Active IDs are filtered down to text tracks: active [1, 5] with text tracks
                    // [5, 6] gives [5], so captions-on is broadcast.
                    long[] activeTracks = remoteMediaClient.getMediaStatus().getActiveTrackIds();
                    List<Long> allTextTracks = getTextTracks(mCastSession.getRemoteMediaClient().getMediaInfo().getMediaTracks());
                    List<Long> activeTextTracks = new ArrayList<>();
                    if (activeTracks != null) {
                        for (long trackId : activeTracks) {
                            if (allTextTracks.contains(trackId)) {
                                activeTextTracks.add(trackId);
                            }
                        }
                    }

                    // A caption broadcast goes out on every status update that gets this far, even
                    // when the caption state has not changed.
                    if (activeTextTracks.size() > 0) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusCaptionsOn, null);
                    } else {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusCaptionsOff, null);
                    }
                }
            };
            remoteMediaClient.registerCallback(mRemoteCallback);

        } catch (JSONException e) {
            Log2.error(TAG, "[buildAndLoadMediaInformation] failed: %s", e);
        }
    }
    /**
     * Joins prefix and value with a colon, so prefix "id" and value "7" give "id:7"; a null or
     * empty prefix or value yields an empty string and a warning instead.
     */
    private static String formatValue(String prefix, String value) {
        if (prefix == null || prefix.isEmpty()) {
            Log2.warn(TAG, "[formatValue] prefix is null or empty");
            return "";
        }
        if (value == null || value.isEmpty()) {
            Log2.warn(TAG, "[formatValue] value is null or empty; prefix: %s", prefix);
            return "";
        }
        return prefix + ":" + value;
    }

    /**
     * Content ID handed to the receiver: the channel ID for "Live", the item's external URL for
     * "ExternalVOD", and otherwise the event ID itself. The switch needs a non-null eventID, so
     * init must have run.
     */
    private String getContentId() {
        switch (this.eventID) {
            case "Live":
                return getChannelId();
            case "ExternalVOD":
                return mediaItem.getExternalURL();
            default:
                return this.eventID;
        }
    }

    /**
     * Collects the IDs of text tracks only, in media-info order; null input gives an empty list,
     * which setClosedCaptioningEnabled relies on to add no caption track.
     */
    private List<Long> getTextTracks(List<MediaTrack> tracks) {
        ArrayList<Long> textTracks = new ArrayList<>();
        if (tracks != null) {
            for (MediaTrack track : tracks) {
                if (track.getType() == MediaTrack.TYPE_TEXT) {
                    textTracks.add(track.getId());
                }
            }
        }
        return textTracks;
    }

    /**
     * Guard used by position, duration and seek; other methods repeat the same check inline.
     */
    private boolean isCastSessionReady() {
        return mCastSession != null && mCastSession.getRemoteMediaClient() != null;
    }

    /**
     * Exact, case-sensitive match, unlike the stream-type check in the load step.
     */
    private boolean isLive() {
        return this.eventID.equals("Live");
    }

    private boolean isTablet() {
        // Reads a boolean resource chosen by device configuration; the value goes to the payload
        // helper.
        return this.context.getResources().getBoolean(R.bool.isTab);
    }

    /**
     * Getter for eventID.
     * @return selected eventID.
     */
    public String getEventID() {
        return eventID;
    }

    /**
     * Setter for eventID.
     * @param eventID - event ID.
     */
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    /**
     * Only sets the lifecycle flags; the context and container are not used, and the session and
     * context come later from init.
     */
    @Override
    public CPCPlayer createPlayer(@NonNull Context context, @NonNull ViewGroup videoPlayerContainer) {
        isReleased = false;
        isPlayerInitialized = true;
        return this;

    }

    @Override
    public CPCPlayer createPlayer(@NonNull Context context, @NonNull ViewGroup videoPlayerContainer, boolean flag) {
        return createPlayer(context, videoPlayerContainer);
    }

    @Override
    public void adFriendlyObstructions(@Nullable List<View> container) {
    }

    @Override
    public void updateBranelioFrame(int width, int height) {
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
    public Channel getChannelById(String id) {
        return null;
    }

    @Override
    public ClosedCaptionsFormat getClosedCaptionFormat() {
        return this.format;
    }

    @Override
    public Module getConfig() {
        return this.module;
    }

    @Override
    public long getCurrentTime() {
        // Position in milliseconds as estimated by the media client; live streams and a missing
        // session report 0.
        if (isCastSessionReady() && !isLive()) {
            return mCastSession.getRemoteMediaClient().getApproximateStreamPosition();
        }
        return 0L;
    }

    @Override
    public void changeTrack(@NonNull PlayerTrack track) {
    }

    @Override
    public void exitFullScreen() {
        //  Not supported
    }

    @Override
    public void disableCc() {
        //  Not supported
    }

    @Override
    public void enterFullScreen(boolean orientationPortrait) {
        //  Not supported
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public List<PlayerTrack> getAudioTracks() {
        return null;
    }

    @Override
    public List<PlayerTrack> getCcTracks() {
        return null;
    }

    @Override
    public String getPlayerVersion() {
        return CHROMECAST;
    }

    @Override
    public String getVersion() {
        return CHROMECAST;
    }

    @Override
    public List<PlayerTrack> getVideoTracks() {
        return null;
    }

    @Override
    public int getVODDuration() {
        // Stream duration in milliseconds cast to int; 0 for live streams or when there is no
        // session.
        if (isCastSessionReady() && !isLive()) {
            return (int) mCastSession.getRemoteMediaClient().getStreamDuration();
        }
        return 0;
    }

    /**
     * Reads the session volume on each call: 0.46 becomes round(4.6) = 5; with no session the
     * cache is reset to 0.
     */
    @Override
    public int getVolume() {
        if (mCastSession != null) {
            // The session volume is a double from 0.0 to 1.0 and is mapped to the 0 to 10 scale
            // that setVolume takes.
            currentVolume = (int) Math.round(mCastSession.getVolume() * 10.0D);
        } else {
            currentVolume = 0;
        }

        return currentVolume;
    }

    /**
     * Must run before play: it sets the context, takes the current session from the shared
     * ChromecastData holder and reads the event ID. Only a Chromecast payload supplies a resume
     * offset; any other kind keeps the previous value, which starts at 0. The ready broadcast goes
     * out before the callback is invoked, and both happen before this returns.
     */
    @Override
    public CPCPlayer init(@NonNull Context context, @NonNull PlaybackPayload payload, @Nullable NielsenTracking nielsenTracking, OnVideoPlayerInitialisedCallback callback) {
        this.mCastSession = ChromecastData.getInstance().getCastSession();
        this.context = context;
        this.eventID = payload.getEventId();

        if (payload instanceof PlaybackPayload.Chromecast) {
            this.resumeFromSec = ((PlaybackPayload.Chromecast)payload).getResumeFromSec();
        }

        initChromecastReceiver();
        callback.onInitialized();
        return this;
    }

    @Override
    public void initChromecastReceiver() {
        Log2.debug(TAG, "[initChromecastReceiver] no args");
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady, null);
    }

    @Override
    public void initWithConfig(@NonNull Module moduleConfig) {
        Log2.debug(TAG, "[initWithConfig] #conviva; moduleConfig: %s", moduleConfig);

        this.module = moduleConfig;
    }

    @Override
    public boolean isAdPlaying() {
        return false;
    }

    @Override
    public boolean isClosedCaptioningEnabled() {
        return isClosedCaptionEnabled;
    }

    @Override
    public boolean isMuted() {
        // Reads mute state from the session itself rather than from a cached field.
        return mCastSession != null && mCastSession.isMute();
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public boolean isPlayerInitialized() {
        return isPlayerInitialized;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public boolean isSeeking() {
        return isSeeking;
    }

    /**
     * Mutes both the stream on the receiver and the session; the session call can throw
     * IOException, which is logged, and by then the stream mute request has already been sent.
     */
    @Override
    public void mute() {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            try {
                mCastSession.getRemoteMediaClient().setStreamMute(true);
                mCastSession.setMute(true);

            } catch (IOException e) {
                Log2.error(TAG, "[mute] failed: %s", e);
            }
        }
    }

    @Override
    public void onAdInteraction() {
        //  Not supported
    }

    @Override
    public void onEndCardTriggered() {
        //  Not supported
    }

    @Override
    public void globalConfig(GlobalConfig config) {
    }

    /**
     * Same effect as setMediaItem; the next play sends the new item.
     */
    @Override
    public void onNewProgramAuthorized(@NonNull CPMediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void openTrackSelectionDialog() {
        //  Not supported
    }

    /**
     * The flags change only when a media client exists, so without a session isPaused and
     * isPlaying keep their old values.
     */
    @Override
    public void pause() {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            mCastSession.getRemoteMediaClient().pause();
            isPaused = true;
            isPlaying = false;
        }
    }

    @Override
    public void pause(boolean isTyped) {
        pause();
    }

    /**
     * The flags are set once the load is requested, not when it succeeds, and also when the load
     * step returned early.
     */
    @Override
    public void play() {
        Log2.debug(TAG, "[play] no args");
        buildAndLoadMediaInformation();
        isPaused = false;
        isPlaying = true;
    }

    /**
     * Unregisters the status callback so receiver updates stop producing broadcasts; the session
     * reference is kept.
     */
    @Override
    public void releaseCPC() {
        if (mCallbackClient != null && mRemoteCallback != null) {
            mCallbackClient.unregisterCallback(mRemoteCallback);
        }
        mCallbackClient = null;
        mRemoteCallback = null;
        isReleased = true;
        isPlayerInitialized = false;
    }

    /**
     * requestAudioFocus is not used; playback resumes on the receiver, and the flags change only
     * when a media client exists.
     */
    @Override
    public void resume(boolean requestAudioFocus) {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            mCastSession.getRemoteMediaClient().play();
            isPaused = false;
            isPlaying = true;
        }
    }

    /**
     * isSeeking stays true until the result arrives, and it is cleared on failure as well as
     * success.
     */
    @Override
    public void seek(float seconds) {
        if (isCastSessionReady()) {
            isSeeking = true;
            // Seconds are converted to milliseconds before the cast, so fractions are kept.
            // Example: 12.9 seconds seeks to 12900 ms.
            mCastSession.getRemoteMediaClient().seek((long) (seconds * 1000L)).setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                    isSeeking = false;
                }
            });
        }
    }

    /**
     * Only re-sends the ready broadcast; no seek request goes to the receiver.
     */
    @Override
    public void seekToLive() {
        initChromecastReceiver();
    }

    /**
     * The channel and its ID are set together; the load step reads both.
     */
    @Override
    public void setChannel(@NonNull Channel channel) {
        this.channel = channel;
        this.channelId = channel.getId();
    }

    /**
     * With no session, client or format, nothing changes, including the stored format. Colors come
     * from the format's ARGB strings; a font size of 21 gives a scale of 21 / 14 = 1.5, and the
     * float cast keeps the fraction.
     */
    @Override
    public void setClosedCaptionFormat(@Nullable ClosedCaptionsFormat format) {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && format != null) {
            this.format = format;

            TextTrackStyle textStyle = TextTrackStyle.fromSystemSettings(context);
            textStyle.setBackgroundColor(Color.parseColor(format.getARGBBackgroundColor()));
            textStyle.setForegroundColor(Color.parseColor(format.getARGBFontColor()));
            float fontScale = (float) format.fontSize / DEFAULT_FONT_SIZE;
            textStyle.setFontScale(fontScale);

            if (format.fontFamily != null) {
                textStyle.setFontFamily(format.fontFamily);
            }

            mCastSession.getRemoteMediaClient().setTextTrackStyle(textStyle);
        }
    }

    /**
     * Rebuilds the whole active-track list, because setActiveMediaTracks replaces it: non-text
     * tracks are kept and at most one text track is added. With active [1, 5] and text tracks [5,
     * 6], enabling gives [1, 5] and disabling gives [1]; with only [1] active, enabling picks the
     * first text track and gives [1, 5].
     */
    @Override
    public void setClosedCaptioningEnabled(boolean enabled) {

        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null
                && mCastSession.getRemoteMediaClient().getMediaInfo() != null
                && mCastSession.getRemoteMediaClient().getMediaStatus() != null
        ) {
            List<Long> allTextTracks = getTextTracks(mCastSession.getRemoteMediaClient().getMediaInfo().getMediaTracks());
            long[] activeTracks = mCastSession.getRemoteMediaClient().getMediaStatus().getActiveTrackIds();
            List<Long> activeTextTracks = new ArrayList<>();
            List<Long> otherTracks = new ArrayList<>();
            if (activeTracks != null) {
                for (long trackId : activeTracks) {
                    if (allTextTracks.indexOf(trackId) >= 0) {
                        activeTextTracks.add(trackId);
                    } else {
                        otherTracks.add(trackId);
                    }
                }
            }
            // The array gets an extra slot only when a text track will be filled in, so its size
            // matches the entries written below.
            long[] tracks = enabled && !allTextTracks.isEmpty() ? new long[otherTracks.size() + 1] : new long[otherTracks.size()];

            int i = 0;
            for (; i < otherTracks.size(); i++) {
                tracks[i] = otherTracks.get(i);
            }

            if (enabled && !allTextTracks.isEmpty()) {
                if (activeTextTracks.size() > 0) {
                    tracks[i] = activeTextTracks.get(0);
                } else {
                    // No text track is active, so the first text track in the media info is
                    // chosen. If the media has no text tracks at all, no text track is added.
                    tracks[i] = allTextTracks.get(0);
                }
            }

            mCastSession.getRemoteMediaClient().setActiveMediaTracks(tracks);
            // The flag changes only when the request was sent; without media info or status it
            // keeps its old value.
            isClosedCaptionEnabled = enabled;
        }
    }

    @Override
    public void setGeoZip(Object geoZip) {
        //  Not supported
    }

    @Override
    public void setJwtToken(@Nullable String jwtToken) {
        // Logs only whether a token is present, never its value.
        Log2.debug(TAG, "[setJwtToken] token present: %s", jwtToken != null);
        this.jwtToken = jwtToken;
    }

    @Override
    public void setMediaItem(@NonNull CPMediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void setMuted(boolean muted) {
        //  Not supported
    }

    @Override
    public void setMvpdAdvertisingKey(@Nullable String mvpdAdvertisingKey) {
        Log2.debug(TAG, "[setMvpdAdvertisingKey] mvpdAdvertisingKey: %s", mvpdAdvertisingKey);
        this.mvpdAdvertisingKey = mvpdAdvertisingKey;
    }

    @Override
    public void setMvpdId(String mvpd) {
        this.mvpd = mvpd;
    }

    @Override
    public void setRestricted(boolean isRestricted) {
        //  Not supported
    }

    @Override
    public void setServiceZip(String serviceZip) {
        this.serviceZip = serviceZip;
    }

    @Override
    public void setStreamAccessName(@NonNull String streamAccessName) {
        this.streamAccessName = streamAccessName;
    }

    /**
     * Takes 0 to 10; values outside that range, or a missing media client, are ignored. A volume
     * of 7 sends 0.7 to both the stream and the session.
     */
    @Override
    public void setVolume(int volume) {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && volume >= 0 && volume <= 10) {
            currentVolume = volume;
            Log2.debug(TAG, "[setVolume] volume: %s", volume);
            try {
                mCastSession.getRemoteMediaClient().setStreamVolume((double) volume / 10.0D);
                mCastSession.setVolume((double) volume / 10.0D);

            } catch (IOException e) {
                Log2.error(TAG, "[setVolume] failed: %s", e);
            }
        }
    }

    /**
     * The work is posted to the main looper, so the stop and its broadcasts happen after this
     * returns; isPlaying stays true until then, and isPaused is not touched. The session check is
     * made when the runnable runs.
     */
    @Override
    public void stop() {

        Runnable stopRunnable = new Runnable() {
            @Override
            public void run() {
                if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                    mCastSession.getRemoteMediaClient().stop();
                    isPlaying = false;
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped, null);
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown, null);
                }
            }
        };

        mainHandler.post(stopRunnable);


    }

    /**
     * Mirrors mute: the stream unmute request goes out first, then the session call, whose
     * IOException is logged.
     */
    @Override
    public void unMute() {

        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {

            try {
                mCastSession.getRemoteMediaClient().setStreamMute(false);
                mCastSession.setMute(false);

            } catch (IOException e) {
                Log2.error(TAG, "[unMute] failed: %s", e);
            }
        }

    }
}
