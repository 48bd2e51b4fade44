/*
 * Plays content on a Google Cast receiver instead of a local view. It stores the session and keys
 * in init, then opens a custom message channel and sends a verification payload. When the receiver
 * replies with a token, it loads a MediaInfo carrying an encrypted custom payload at the resume
 * offset. Most controls pass through to the session's RemoteMediaClient and do nothing while the
 * session or client is null. Position and duration are reported without ad time through the
 * channel's AdBreakCollection. Calls must come in order: initWithConfig before init, setChannel or
 * setMediaItem before play, and init before stop, which posts to the handler that init creates.
 */
package com.cylara.cpc.player.chromecast;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.UtilitiyChromecastFunctions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.PrefetchCallback;
import com.cylara.cpc.core.analytics.CPMoatController;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.adsModel.AdBreak;
import com.cylara.cpc.player.adsModel.AdBreakCollection;
import com.cylara.cpc.player.adsModel.AdBreakInstance;
import com.cylara.cpc.player.jalvilix.VideoPlayer;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many interface members here are empty or return fixed values such as false, null or the string
 * "ChromeCast"; the real behaviour goes through the cast session and the custom channel.
 */
@SuppressWarnings("RedundantIfStatement")
@Instrumented
public class ChromeCastPlayer implements CPCPlayer, com.cylara.cpc.core.module.Module, JalvilixCastCustomChannel.JalvilixCastCustomChannelCallback {

	private final static String TAG = "ChromeCastPlayer";

	private static final int DEFAULT_FONT_SIZE = 14;

	/**
	 * These flags are only updated when this class sends a command; receiver status updates never
	 * change them.
	 */
	private boolean isReleased = false;
	private boolean isMuted = false;
	private boolean isPaused = false;
	private boolean isPlaying = false;
	private boolean isClosedCaptionEnabled;
	/**
	 * Volume uses a 0 to 10 scale; the session uses 0.0 to 1.0.
	 */
	private int currentVolume = 0;
	/**
	 * Set by setMvpdId and read only in setFreeWheel, so it reaches JalvilixConfig only if it is
	 * set before init.
	 */
	private String currentMvpd;
    /**
     * Seconds; it is multiplied by 1000 for the load start position and the ad progress fallback.
     */
    private int resumeFromSec;
    /**
     * Chooses the content: "Live" uses the channel id, "ExternalVOD" uses the media item's
     * external URL, and any other value is itself the content id. When it is empty, verification
     * completes without loading anything.
     */
    private String eventID;
    /**
     * Holds the externalURL argument of init and becomes the FreeWheel video asset id in
     * setFreeWheel.
     */
    private String externalAdvertiseID;
    private String appKey;
    private String secretKey;
    private String channelId;

	private CPMediaItem mediaItem;

	private CloudpathConviva cloudpathConviva = null;
	private Context context;
	private Channel channel;
	private GlobalConfig globalConfig;
	private com.cylara.cpc.core.config.Module module;
	private CastSession mCastSession;

	private JalvilixCastCustomChannel jalvilixCastCustomChannel;
	/**
	 * The token from the receiver's reply to the verification payload; it is embedded in the
	 * encrypted load payload.
	 */
	private String vericationToken;
	/**
	 * Built in init on the context's main looper; stop depends on it.
	 */
	private Handler mainHandler;

    /**
     * When true, getVODDuration and getCurrentTime return 0.
     */
    private boolean isLive;

	/**
	 * eventID must be non-null here. The "ExternalVOD" case uses the external URL variant of the
	 * payload; both variants take appKey, the receiver token, the content id and the start time in
	 * seconds.
	 */
	private String getChromeCastCustomPayload(String userToken, int startTime) {
        if (eventID.equals("ExternalVOD")) {
            return UtilitiyChromecastFunctions.getChromecastCustomPayloadForExternalURL(appKey, userToken, getContentId(), startTime);
        }
		return UtilitiyChromecastFunctions.getChromecastCustomPayload(appKey, userToken, getContentId(), startTime);
	}

	private String getChromeCastVerificationPayload() {
		return UtilitiyChromecastFunctions.getChromecastVerificationPayload(appKey, secretKey);
	}

    /**
     * For "ExternalVOD", each call also writes the media item's external ad id as the FreeWheel
     * video_asset_id, which overrides the value from setFreeWheel; mediaInformation reaches this
     * twice per load. "Live" needs setChannel first and "ExternalVOD" needs setMediaItem first.
     */
    private String getContentId(){
        if(eventID.equals("Live")){
            return getChannelId();
        }else {
            if(eventID.equals("ExternalVOD")){
                JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.video_asset_id, mediaItem.getVideoObejct().getExternalAdId());
                return mediaItem.getExternalURL();
            }else {
                return eventID;
            }
        }
    }

	/**
	 * Wraps the payload as {"encrypted": payload} custom data and loads it with autoplay on,
	 * starting at resumeFromSec in milliseconds, for example 90 s becomes 90000.
	 */
	private void mediaInformation(String vericationToken) {

		try {
			String payload = getChromeCastCustomPayload(vericationToken, resumeFromSec);
			JSONObject customData = new JSONObject();
			customData.put("encrypted", payload);
			// Only the media type is set; no title or images are added to the metadata.
			MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
			Log.d(TAG, JSONObjectInstrumentation.toString(customData));
			MediaInfo mediaInfo = new MediaInfo.Builder(getContentId())
					.setContentType("video/mp4")
					.setStreamType(MediaInfo.STREAM_TYPE_NONE)
					.setMetadata(mediaMetadata)
					.setCustomData(customData)
					.build();

			if (mediaInfo != null) {
				RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
				// The listener removes itself on its first status update, so
				// CPContentLoadStatusChromeCastReady is broadcast once for each registration.
				remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
					@Override
					public void onStatusUpdated() {
						remoteMediaClient.removeListener(this);
						CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusChromeCastReady, null);
					}

					@Override
					public void onMetadataUpdated() {
					}

					@Override
					public void onQueueStatusUpdated() {
					}

					@Override
					public void onPreloadStatusUpdated() {
					}

					@Override
					public void onSendingRemoteMediaRequest() {
					}

					@Override
					public void onAdBreakStatusUpdated() {
					}
				});
                remoteMediaClient.load(mediaInfo, true, resumeFromSec * 1000);
			}
		} catch (JSONException e) {
			Log.e("CPC", String.valueOf(e));
		}
	}

	/**
	 * Each call replaces the custom channel with a new one and registers it under the Chromecast
	 * namespace. It then sends the verification payload; the reply stores the token, broadcasts
	 * Ready and loads the media when eventID is not empty.
	 */
	private void setCustomMessageCallbacks() {
		jalvilixCastCustomChannel = new JalvilixCastCustomChannel(context);
		jalvilixCastCustomChannel.setCallback(this);
		try {
			ChromecastData.getInstance();
			mCastSession.setMessageReceivedCallbacks(
					ChromecastData.getNamespace(),
					jalvilixCastCustomChannel);
		} catch (IOException e) {
			Log.e(TAG, "Exception while creating channel", e);
		}

		// send a message to the receiver to get the user token.
		jalvilixCastCustomChannel.sendMessage(mCastSession, getChromeCastVerificationPayload(), new JalvilixCastCustomChannel.VerificationCompletion() {
			@Override
			public void onResult(String s) {
				vericationToken = s;
				CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady, null);
                if(!TextUtils.isEmpty(eventID)){
                    mediaInformation(vericationToken);
                }
			}
		});
	}

	/**
	 * Seek, duration and current time depend on this check, so they do nothing or return 0 until
	 * the channel holds an ad break collection.
	 */
	private boolean isCastSessionReady() {
		if (mCastSession != null &&
				mCastSession.getRemoteMediaClient() != null &&
				jalvilixCastCustomChannel != null &&
				jalvilixCastCustomChannel.getAdBreakCollection() != null) {
			return true;
		}

		return false;
	}

	// CPCPlayer Implementation
	@Override
	public CPCPlayer createPlayer(Context context, ViewGroup viewGroup) {
		isReleased = false;
		return this;
	}

	@Override
	public CPCPlayer createPlayer(Context context, ViewGroup viewGroup, boolean adobeEnabled) {
		return createPlayer(context, viewGroup);
	}

	@Override
	public void initWithConfig(com.cylara.cpc.core.config.Module config) {
		this.module = config;
	}

	@Override
	public void globalConfig(GlobalConfig config) {
		this.globalConfig = config;
	}

	@Override
	public String getVersion() {
		return "ChromeCast";
	}

	@Override
	public String getAnvatosVerion() {
		return "ChromeCast";
	}

	/**
	 * The session comes from ChromecastData, and the keys and handler are set before setFreeWheel
	 * runs, because it reads appKey, secretKey and externalAdvertiseID. The callback fires right
	 * after; nothing is sent to the receiver until play.
	 */
	@Override
	public CPCPlayer init(Context context, String event_Id,
	                      String externalURL, int resume_time_sec,
	                      VideoPlayer.OnVideoPlayerInitialisedCallback callback) {
		mCastSession = ChromecastData.getInstance().getCastSession();
		this.context = context;
        this.eventID = event_Id;
        this.externalAdvertiseID = externalURL;
        this.resumeFromSec = resume_time_sec;
        // TextUtils.isEmpty treats null as empty, so a null or "" Chromecast key falls back to the
        // general app key; the secret key follows the same rule.
        appKey = TextUtils.isEmpty(module.getSpecificConfig().getAppKeyChromecast()) ? module.getSpecificConfig().getAppKey() : module.getSpecificConfig().getAppKeyChromecast();
        secretKey = TextUtils.isEmpty(module.getSpecificConfig().getSecretKeyChromecast()) ? module.getSpecificConfig().getSecretKey() : module.getSpecificConfig().getSecretKeyChromecast();
        mainHandler = new Handler(context.getMainLooper());

        setFreeWheel();
        callback.initialised();
		return null;
	}

	@Override
	public void preFetchAsset(String tokenurl, String network_id, com.cylara.cpc.core.config.Module config, CPMediaItem mediaitem, HashMap analyticsMetadata, PrefetchCallback prefetchCallback) {

	}

	@Override
	public void setMediaItem(CPMediaItem mediaitem) {
		this.mediaItem = mediaitem;
	}

	@Override
	public void enterFullScreen(boolean forced) {

	}

	@Override
	public void exitFullScreen() {

	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	public void setVolume(int volume) {
		// Values outside 0 to 10 are ignored. For example, 7 is sent as 0.7 to both the stream
		// volume and the session (device) volume.
		if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && volume >= 0 && volume <= 10) {
			currentVolume = volume;
			Log.d(TAG, "Setting volume to " + volume);
			try {
				mCastSession.getRemoteMediaClient().setStreamVolume((float) volume / 10);
				mCastSession.setVolume((float) volume / 10);
			} catch (IOException e) {
				Log.e("CPC", String.valueOf(e));
			}
		}
	}

	@Override
	public void changeTrack(PlayerTrack track) {

	}

	@Override
	public void openTrackSelectionDialog() {

	}

	@Override
	public int getVolume() {
		// Session volume is 0.0 to 1.0, so it is rescaled to the 0 to 10 range used in
		// setVolume, e.g. 0.7 becomes 7.
		currentVolume = (int) Math.round(mCastSession.getVolume() * 10);
		return currentVolume;
	}

	@Override
	public void setRating(String rating) {

	}

	@Override
	public void setRestricted(boolean val) {

	}

	@Override
	public boolean isSeeking() {
		return false;
	}

	@Override
	public void setGeoZip(Object geoZip) {
	}

	@Override
	public void setServiceZip(String zip) {

	}

	@Override
	public void updateBranelioFrame(int width, int height) {

	}

	@Override
	public void setClosedCaptionFormat(ClosedCaptionsFormat format) {
		// The style starts from the system caption settings and then overrides the colours and
		// font scale. Color.parseColor throws on colour strings it cannot parse.
		if (mCastSession != null &&
				mCastSession.getRemoteMediaClient() != null) {
			TextTrackStyle textTrackStyle = TextTrackStyle.fromSystemSettings(context);
			textTrackStyle.setBackgroundColor(Color.parseColor(format.getARGBBackgroundColor()));
			textTrackStyle.setForegroundColor(Color.parseColor(format.getARGBFontColor()));
			// The scale is relative to 14, so a fontSize of 21 gives 1.5.
			textTrackStyle.setFontScale((float) format.fontSize / DEFAULT_FONT_SIZE);
			if (format.fontFamily != null) {
				textTrackStyle.setFontFamily(format.fontFamily);
			}
			mCastSession.getRemoteMediaClient().setTextTrackStyle(textTrackStyle);
		}
	}

	@Override
	public void setClosedCaptioningEnabled(boolean isEnabled) {
		// The caption toggle goes to the receiver as an RPC on the custom channel. The language is
		// the channel's Chromecast caption type, or "en" when that is empty; channel must be set.
		// The local flag changes only when the message is actually sent.
		if (mCastSession != null &&
				mCastSession.getRemoteMediaClient() != null &&
				jalvilixCastCustomChannel != null) {
			String lang = "en";
			if (!TextUtils.isEmpty(channel.getChromecastCaptionType()))
				lang = channel.getChromecastCaptionType();

			// Enabling with caption type "es" sends args ["es",["en","es"]]; disabling sends an
			// empty language: ["",["en","es"]].
			String payload = String.format("{\"type\":\"rpc\",\"content\":{\"name\":\"toggleCaption\",\"args\":[\"%s\",[\"en\",\"es\"]]}}", isEnabled ? lang : "");
			jalvilixCastCustomChannel.sendMessage(mCastSession, payload);
			isClosedCaptionEnabled = isEnabled;
		}
	}

	@Override
	public boolean isClosedCaptioningEnabled() {
		return isClosedCaptionEnabled;
	}

    /**
     * This pushes the module's FreeWheel settings into JalvilixConfig: network, site section,
     * server URL, video asset id and profile. It then applies the MVPD id whether FreeWheel is on
     * or off.
     */
    private void setFreeWheel() {
        // When FreeWheel is on, a new JalvilixConfig is created; the else branch relies on an
        // instance already existing.
        if (module.getSpecificConfig().getConfig().isEnableFreewheel()) {
            JalvilixConfig.createNew(context, appKey, secretKey, new JSONObject());
            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.freewheel);
            String network_id = module.getSpecificConfig().getFreewheel().getZefault().getNetwork_id();
            JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.network_id, network_id);
            // The Chromecast-specific value is replaced only when it is null; an empty string is
            // kept. Profile id follows the same rule.
            String site_section = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_chromecast();
            if (site_section == null)
                site_section = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id();
            JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.site_section_id, site_section);
            String url = module.getSpecificConfig().getFreewheel().getZefault().getServer_url();
            JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.server_url, url);
            // Without an external id the asset id is "", though getContentId later overwrites it
            // for "ExternalVOD" content.
            String asset_id = "";
            if (!TextUtils.isEmpty(externalAdvertiseID))
                asset_id = externalAdvertiseID;
            JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.video_asset_id, asset_id);
            String profile_id = module.getSpecificConfig().getFreewheel().getZefault().getProfile_chromecast_id() != null ?
                    module.getSpecificConfig().getFreewheel().getZefault().getProfile_chromecast_id() : module.getSpecificConfig().getFreewheel().getZefault().getProfile_id();
            JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.profile_id, profile_id);
        } else {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.freewheel);
        }

		// The MVPD id is applied only if setMvpdId ran before init.
		if (!TextUtils.isEmpty(currentMvpd))
			JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.mvpdId, currentMvpd);
    }

	@Override
	public void releaseCPC() {
		isReleased = true;
		// Release ChromeCast
		if (jalvilixCastCustomChannel != null && jalvilixCastCustomChannel.getAdBreakCollection() != null)
			jalvilixCastCustomChannel.getAdBreakCollection().stopMonitoring();
	}

	@Override
	public void play() throws IllegalAccessException {
		isPaused = false;
		isPlaying = true;
        setCustomMessageCallbacks();
		// The stored mute state, which setMuted may have changed without contacting the receiver,
		// is sent to the receiver again here.
		if (isMuted) {
			mute();
		} else {
			unMute();
		}
	}

	@Override
	public void mute() {
		if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
			try {
				mCastSession.getRemoteMediaClient().setStreamMute(true);
				mCastSession.setMute(true);
			} catch (IOException e) {
				Log.e("CPC", String.valueOf(e));
			}

			mCastSession.getRemoteMediaClient().setStreamMute(true);
			isMuted = true;
		}
	}

	@Override
	public void unMute() {
		if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
			try {
				mCastSession.getRemoteMediaClient().setStreamMute(false);
				mCastSession.setMute(false);
			} catch (IOException e) {
				Log.e("CPC", String.valueOf(e));
			}

			isMuted = false;
		}
	}

	@Override
	public boolean isMuted() {
		return isMuted;
	}

	@Override
	public void setMuted(boolean muted) {
		isMuted = muted;
	}

	@Override
	public boolean isPaused() {
		return isPaused;
	}

	@Override
	public void pause() {
		if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
			mCastSession.getRemoteMediaClient().pause();
			isPaused = true;
			isPlaying = false;
		}
	}

	@Override
	public void pause(boolean userInitiated) {
		pause();
	}

	@Override
	public void resume() {
		if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
			mCastSession.getRemoteMediaClient().play();
			isPaused = false;
			isPlaying = true;
		}
	}

	@Override
	public void seek(float pos) {
		if (isCastSessionReady() && !isAdPlaying()) {
			long steamPos = (int) pos * 1000L;
			mCastSession.getRemoteMediaClient().seek(steamPos);
		}
	}

	@Override
	public void seekToLive() {
	    initChromecastReceiver();
	}

	@Override
	public boolean isAdPlaying() {
		return jalvilixCastCustomChannel.isAdPlaying();
	}

	@Override
	public int getVODDuration() {
		int duration = 0;

		if (isCastSessionReady() && !isLive) {
			long streamDuration = mCastSession.getRemoteMediaClient().getStreamDuration();
			AdBreakCollection adBreakCollection = jalvilixCastCustomChannel.getAdBreakCollection();
			duration = (int) adBreakCollection.getProgressWithoutAds(streamDuration);
		}

		return duration;
	}

	@Override
	public long getCurrentTime() {
		long curTime = 0;

		if (isCastSessionReady() && !isLive) {
			RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
			AdBreakCollection adBreakCollection = jalvilixCastCustomChannel.getAdBreakCollection();
			curTime = adBreakCollection.getProgressWithoutAds(remoteMediaClient.getApproximateStreamPosition());
		}

		return curTime;
	}

	@Override
	public boolean isPlaying() {
		return isPlaying;
	}

	@Override
	public boolean isPlayerInitialized() {
		return false;
	}

	@Override
	public void stop() {
		Runnable runnable = new Runnable() {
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

		mainHandler.post(runnable);
	}

	@Override
	public boolean isReleased() {
		return isReleased;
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
	public void setChannel(Channel channel) {
		this.channel = channel;
        this.channelId =channel.id;
	}

	@Override
	public void setMvpdId(String mvpdId) {
		currentMvpd = mvpdId;
	}

	@Override
	public Channel getChannelById(String channelID) {
		return null;
	}

	@Override
	public com.cylara.cpc.core.config.Module getConfig() {
		return module;
	}

	@Override
	public ClosedCaptionsFormat getClosedCaptionFormat() {
		return null;
	}

	@Override
	public void adFriendlyObstructions(List<View> friendlyObstructions) {

	}

	@Override
	public void initChromecastReceiver() {
		jalvilixCastCustomChannel = new JalvilixCastCustomChannel(context);
		jalvilixCastCustomChannel.setCallback(this);
		try {
			ChromecastData.getInstance();
			mCastSession.setMessageReceivedCallbacks(ChromecastData.getNamespace(), jalvilixCastCustomChannel);
		} catch (IOException e) {
			Log.e(TAG, "Exception while creating channel", e);
		}

		// send a message to the receiver to get the user token.
		jalvilixCastCustomChannel.sendMessage(mCastSession, getChromeCastVerificationPayload(), new JalvilixCastCustomChannel.VerificationCompletion() {
			@Override
			public void onResult(String s) {
				vericationToken = s;
				CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady, null);
			}
		});
	}

    @Override
    public List<PlayerTrack> getVideoTracks() {
        return null;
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
    public void onAdsReceived(AdBreakCollection adBreakCollection) {

		adBreakCollection.setCallback(new AdBreakCollection.AdBreakCollectionCallback() {
            @Override
            public long getCurrentVideoProgress() {
                if (isCastSessionReady() == true) {
                    RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                    long streamPos = remoteMediaClient.getApproximateStreamPosition();
                    return streamPos;
                }

                // The cast session is not ready yet, so fall back to the resume position.
                return resumeFromSec * 1000L;
            }

			@Override
			public void onAdCompleted(AdBreak adBreak) {
				jalvilixCastCustomChannel.notifyAdCompleted();
			}

			@Override
			public void onAdStarted(AdBreak adBreak) {
				jalvilixCastCustomChannel.notifyAdStarted();
			}

			@Override
			public void onAdInstanceStarted(AdBreakInstance adBreakInstance, int adInstanceIndex, int adInstanceCount, CPMoatController cpMoatController) {

			}

			@Override
			public void onAdInstanceCompleted(AdBreakInstance adBreakInstance) {

			}
		});
    }
}
