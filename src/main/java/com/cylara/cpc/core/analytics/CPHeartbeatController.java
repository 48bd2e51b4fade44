/*
 * Feeds playback, ad, chapter and quality-of-service data from the app's player into the Adobe
 * video heartbeat library, so analytics and, when enabled, Nielsen measurement receive it.
 * initHeartbeat builds the plugin chain and a tracker around it. The app then reports events
 * through the track methods, which forward to the video player plugin. That plugin pulls state
 * back by calling the overridden getters. These read shared info objects that the update methods
 * fill in, plus the player's current time for positions. setMetadata builds a flat string map from
 * configuration, the current media item and the clock, which is handed to the analytics plugin on
 * load or on request.
 */
package com.cylara.cpc.core.analytics;

import android.util.Log;

import com.adobe.primetime.core.ICallback;
import com.adobe.primetime.core.plugin.IPlugin;
import com.adobe.primetime.va.HeartbeatConfig;
import com.adobe.primetime.va.HeartbeatDelegate;
import com.adobe.primetime.va.plugins.aa.AdobeAnalyticsPlugin;
import com.adobe.primetime.va.plugins.aa.AdobeAnalyticsPluginConfig;
import com.adobe.primetime.va.plugins.aa.AdobeAnalyticsPluginDelegate;
import com.adobe.primetime.va.plugins.ah.AdobeHeartbeatPlugin;
import com.adobe.primetime.va.plugins.ah.AdobeHeartbeatPluginConfig;
import com.adobe.primetime.va.plugins.ah.AdobeHeartbeatPluginDelegate;
import com.adobe.primetime.va.plugins.nielsen.AdobeNielsenPlugin;
import com.adobe.primetime.va.plugins.nielsen.AdobeNielsenPluginConfig;
import com.adobe.primetime.va.plugins.videoplayer.AdBreakInfo;
import com.adobe.primetime.va.plugins.videoplayer.AdInfo;
import com.adobe.primetime.va.plugins.videoplayer.ChapterInfo;
import com.adobe.primetime.va.plugins.videoplayer.QoSInfo;
import com.adobe.primetime.va.plugins.videoplayer.VideoInfo;
import com.adobe.primetime.va.plugins.videoplayer.VideoPlayerPlugin;
import com.adobe.primetime.va.plugins.videoplayer.VideoPlayerPluginConfig;
import com.adobe.primetime.va.plugins.videoplayer.VideoPlayerPluginDelegate;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.Heartbeat;
import com.cylara.cpc.core.config.NielsenDCR;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.player.cloudpath.CloudpathPlayer;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the delegate that the video player plugin queries for current state, so its getters
 * must reflect the latest updates whenever the plugin calls them.
 */
public class CPHeartbeatController extends VideoPlayerPluginDelegate {
    /**
     * These five info objects are created once and reused for the controller's life. Update
     * methods overwrite their fields in place, and the getters hand back the same instances.
     */
    private VideoInfo videoInfo = new VideoInfo();
    private AdBreakInfo adBreakInfo = new AdBreakInfo();
    private AdInfo adInfo = new AdInfo();
    private QoSInfo qoSInfo = new QoSInfo();
    private ChapterInfo chapterInfo = new ChapterInfo();
    /**
     * Set by initHeartbeat. Most track methods do nothing while it is null, but trackLoad and
     * trackSessionStart call it directly, so initHeartbeat must run before them.
     */
    private VideoPlayerPlugin vpPlugin;
    private CloudpathPlayer player;
    private AdobeAnalyticsPlugin aaPlugin;
    private AdobeNielsenPlugin nielsenPlugin;
    /**
     * Non-null only when Nielsen DCR was enabled at init. Every use is null-checked, so the
     * Nielsen path stays optional.
     */
    private NielsenPluginDelegate customNielsenPluginDelegate;
    /**
     * Set by adPodStart and cleared by adPodComplete. While false, getAdBreakInfo and getAdInfo
     * return null, which the plugin reads as main content.
     */
    boolean isInAdPod;
    /**
     * Set by trackAdComplete and cleared by trackAdStart. Because of this, getAdInfo returns null
     * between the end of one ad and the start of the next, even inside a pod.
     */
    boolean isAdComplete = false;
    private Heartbeat heartbeatModule;
    /**
     * Kept so that a repeated initHeartbeat can destroy the earlier tracker before creating its
     * replacement.
     */
    private com.adobe.primetime.va.Heartbeat primeTime;

    /**
     * Each value starts as a placeholder ("unknown" or "N/A") and is replaced only by a non-null
     * source, so every common key is always present. It reads this.player.eventId without a null
     * check, so initHeartbeat must have set the player.
     */
    private HashMap<String, String> setMetadata() {
        HashMap<String, String> mediaMetaData = new HashMap();
        String videoPlayerTech = "unknown";
        if (this.heartbeatModule.getVideoPlayerTech() != null) {
            videoPlayerTech = this.heartbeatModule.getVideoPlayerTech();
        }

        String videoNetwork = "unknown";
        if (this.heartbeatModule.getVideoNetwork() != null) {
            videoNetwork = this.heartbeatModule.getVideoNetwork();
        }

        String videoPlatform = "unknown";
        if (this.heartbeatModule.getVideoPlatform() != null) {
            videoPlatform = this.heartbeatModule.getVideoPlatform();
        }

        String videoApp = "unknown";
        if (this.heartbeatModule.getVideoApp() != null) {
            videoApp = this.heartbeatModule.getVideoApp();
        }

        String videoMVPD = "unknown";
        if (CloudpathShared.mvpdId != null) {
            videoMVPD = CloudpathShared.mvpdId;
        }

        // A single timestamp feeds the day, hour, minute and date keys, so they cannot disagree
        // across a minute or midnight boundary.
        Date date = new Date(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        String days[] = new DateFormatSymbols().getWeekdays();
        // Calendar.DAY_OF_WEEK returns the Calendar day constants, and these are the indexes
        // getWeekdays uses. The lookup therefore yields the day name in the device's default
        // locale, unlike the US-locale date below.
        String videoDay = days[now.get(Calendar.DAY_OF_WEEK)];
        // Produces a month/day/four-digit-year string with US digits regardless of device locale.
        // It is used for videodate and, for live streams, videoairdate.
        DateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String videoHourOfDay = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
        // The hour here is zero-padded and pairs with the minute, while videohour below is
        // unpadded with ":00" appended. At 9:05 this gives videominute "09:05" and videohour
        // "9:00".
        String videoMinute = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        String videoDayPart = "N/A";
        String videoInitiate = "N/A";
        String videoProgram = "N/A";
        String videoTitle = "N/A";
        String videoSeason = "N/A";
        String videoepisodenumber = "N/A";
        String videoguid = "N/A";
        String videopubdate = "N/A";
        String videotmsid = "unknown";
        String videoscreen = "N/A";
        String videoCliptype = "unknown";
        String videoSubCat1 = "unknown";
        String videoSubCat2 = "unknown";
        String videoStatus = "N/A";
        String videoAiredDate = "N/A";
        CloudpathPlayer currentPlayer = this.player;
        // Media item fields are read only when both the player and its item exist. Otherwise the
        // placeholders set above are kept.
        if (currentPlayer != null && currentPlayer.mediaItem != null) {
            if (this.player.mediaItem.getVideoInitiate() != null) {
                videoInitiate = this.player.mediaItem.getVideoInitiate();
            }

            if (this.player.mediaItem.getVideoScreen() != null) {
                videoscreen = this.player.mediaItem.getVideoScreen();
            }

            if (this.player.mediaItem.getShowName() != null) {
                videoProgram = this.player.mediaItem.getShowName();
            }

            if (this.player.mediaItem.getDayPart() != null) {
                videoDayPart = this.player.mediaItem.getDayPart();
            }

            if (this.player.mediaItem.getSeasonNumber() != null) {
                videoSeason = this.player.mediaItem.getSeasonNumber();
            }

            if (this.player.mediaItem.getEpisodeNumber() != null) {
                videoepisodenumber = this.player.mediaItem.getEpisodeNumber();
            }

            if (this.player.mediaItem.getTitle() != null) {
                videoTitle = this.player.mediaItem.getTitle();
            }

            if (this.player.mediaItem.getGuid() != null) {
                videoguid = this.player.mediaItem.getGuid();
            }

            if (this.player.mediaItem.getNbcuId() != null) {
                videotmsid = this.player.mediaItem.getNbcuId();
            }

            if (this.player.mediaItem.getClipType() != null) {
                videoCliptype = this.player.mediaItem.getClipType();
            }

            if (this.player.mediaItem.getPubDate() == null) {
                videopubdate = "unknown";
            } else {
                videopubdate = this.player.mediaItem.getPubDate();
            }

            // A media item with no entitlement is reported as unrestricted.
            if ("auth".equals(this.player.mediaItem.getEntitlement())) {
                videoStatus = "Restricted";
            } else {
                videoStatus = "Unrestricted";
            }

            // Event player and external VOD items take their metadata from the video object
            switch (this.player.eventId) {
                case "CPEventPlayer":
                case "ExternalVOD":
                    // Without a video object the media item values gathered above stay in place.
                    if (this.player.mediaItem.getVideoObejct() == null) {
                        break;
                    }
                    // Episode and season are turned into text by string concatenation. The fields
                    // below replace any media item value and fall back to "unknown", not the "N/A"
                    // used earlier, when null.
                    videoepisodenumber = "" + this.player.mediaItem.getVideoObejct().getEpiodeNumber();
                    videoSeason = "" + this.player.mediaItem.getVideoObejct().getSeason();
                    videoDayPart = this.player.mediaItem.getVideoObejct().getDayPart() != null ? this.player.mediaItem.getVideoObejct().getDayPart() : "unknown";
                    videoAiredDate = this.player.mediaItem.getVideoObejct().getVideoairdate() != null ? this.player.mediaItem.getVideoObejct().getVideoairdate() : "unknown";
                    videoTitle = this.player.mediaItem.getVideoObejct().getVideoTitle() != null ? this.player.mediaItem.getVideoObejct().getVideoTitle() : "unknown";
                    videoProgram = this.player.mediaItem.getVideoObejct().getProgramTitle() != null ? this.player.mediaItem.getVideoObejct().getProgramTitle() : "unknown";
                    videoguid = this.player.mediaItem.getVideoObejct().getVideoId() != null ? this.player.mediaItem.getVideoObejct().getVideoId() : "unknown";
                    break;
                default:
                    break;
            }
        }

        // These keys are written for every event type. The switch below adds program, title, air
        // date and, for non-live types, clip type and call sign.
        mediaMetaData.put("videominute", videoMinute);
        mediaMetaData.put("videosubcat2", videoSubCat2);
        mediaMetaData.put("videohour", videoHourOfDay + ":00");
        mediaMetaData.put("videoepnumber", videoepisodenumber);
        mediaMetaData.put("videoscreen", videoscreen);
        mediaMetaData.put("videoguid", videoguid);
        mediaMetaData.put("videomvpd", videoMVPD);
        mediaMetaData.put("videodaypart", videoDayPart);
        mediaMetaData.put("videoseason", videoSeason);
        mediaMetaData.put("videoday", videoDay);
        mediaMetaData.put("videotmsid", videotmsid);
        mediaMetaData.put("videonetwork", videoNetwork);
        mediaMetaData.put("videoplatform", videoPlatform);
        mediaMetaData.put("videodate", dateFormatter.format(date));
        mediaMetaData.put("videoapp", videoApp);
        mediaMetaData.put("videostatus", videoStatus);
        mediaMetaData.put("videosubcat1", videoSubCat1);
        mediaMetaData.put("videoinitiate", videoInitiate);
        mediaMetaData.put("videoplayertech", videoPlayerTech);

        switch (this.player.eventId) {
            // Live items report today's formatted date as the air date and include no
            // videocliptype or videocallsign keys.
            case "Live":
                mediaMetaData.put("videoprogram", videoProgram);
                mediaMetaData.put("videotitle", videoTitle);
                mediaMetaData.put("videoairdate", dateFormatter.format(date));
                break;
            case "CPEventPlayer":
                // Because HashMap.put replaces values, these fixed values override the initiate
                // and screen values set above, and then the ExternalVOD keys are added as well.
                mediaMetaData.put("videoinitiate", "Auto");
                mediaMetaData.put("videoscreen", "Full");
                // falls through
            case "ExternalVOD":
                mediaMetaData.put("videoprogram", videoProgram);
                mediaMetaData.put("videotitle", videoTitle);
                mediaMetaData.put("videoairdate", videoAiredDate);
                mediaMetaData.put("videocliptype", videoCliptype);
                mediaMetaData.put("videocallsign", "unknown");
                // putAll runs last, so any key in the video object's custom "heartbeat" entry
                // overrides the computed value with the same name. That entry must be a Map for
                // the cast to succeed.
                if (this.player.mediaItem != null && this.player.mediaItem.getVideoObejct() != null && this.player.mediaItem.getVideoObejct().getCustomMetadata() != null && this.player.mediaItem.getVideoObejct().getCustomMetadata().containsKey("heartbeat")) {
                    mediaMetaData.putAll((Map)this.player.mediaItem.getVideoObejct().getCustomMetadata().get("heartbeat"));
                }
                break;
            default:
                mediaMetaData.put("videoprogram", videoProgram);
                mediaMetaData.put("videotitle", videoTitle);
                // Items of any other type report the publication date as air date, or "unknown"
                // when the item has none.
                mediaMetaData.put("videoairdate", videopubdate);
                mediaMetaData.put("videocliptype", videoCliptype);
                mediaMetaData.put("videocallsign", "unknown");
        }

        return mediaMetaData;
    }

    /**
     * Only the bitrate comes from the player. Dropped frames and frame rate are reported as fixed
     * values of 0 and 30.
     */
    private void updateQoSInfo(int bitrate) {
        this.qoSInfo.bitrate = (long)bitrate;
        this.qoSInfo.droppedFrames = 0L;
        this.qoSInfo.fps = 30.0D;
    }

    /**
     * Clears the pod flag and mirrors it to the Nielsen delegate, so both plugins stop treating
     * playback as ad content together.
     */
    public void adPodComplete() {
        this.isInAdPod = false;
        if (this.customNielsenPluginDelegate != null) {
            this.customNielsenPluginDelegate.isInAdPod(false);
        }

    }

    /**
     * Sets the pod flag for the ad getters and mirrors it to the Nielsen delegate.
     */
    public void adPodStart() {
        this.isInAdPod = true;
        if (this.customNielsenPluginDelegate != null) {
            this.customNielsenPluginDelegate.isInAdPod(true);
        }

    }

    @Override
    public AdBreakInfo getAdBreakInfo() {
        if (this.isInAdPod) {
            this.adBreakInfo.playerName = "Cloudpath Player";
            // The start time is taken from the player position at the moment the plugin asks,
            // converted from milliseconds to seconds. For example, 12500 ms becomes 12.5.
            this.adBreakInfo.startTime = (double)this.player.getCurrentTime() / 1000.0D;
            return this.adBreakInfo;
        } else {
            return null;
        }
    }

    @Override
    public AdInfo getAdInfo() {
        // Returns the shared ad only while inside a pod and before trackAdComplete. Either
        // condition failing gives null.
        return this.isInAdPod && !this.isAdComplete ? this.adInfo : null;
    }

    @Override
    public ChapterInfo getChapterInfo() {
        return this.chapterInfo;
    }

    @Override
    public QoSInfo getQoSInfo() {
        return this.qoSInfo;
    }

    @Override
    public VideoInfo getVideoInfo() {
        // The playhead is refreshed on every query, converting player milliseconds to seconds. For
        // example, 90500 becomes 90.5.
        this.videoInfo.playhead = (double)this.player.getCurrentTime() / 1000.0D;
        return this.videoInfo;
    }

    /**
     * Plugins are registered in this order: video player, analytics, Nielsen when available, then
     * heartbeat. The player and heartbeat module stored here are used by every later metadata and
     * getter call.
     */
    public void initHeartbeat(Heartbeat heartbeatModule, CloudpathPlayer player, NielsenDCR nielsenDcrModule) {
        this.player = player;
        this.heartbeatModule = heartbeatModule;
        this.vpPlugin = new VideoPlayerPlugin(this);
        VideoPlayerPluginConfig vpConfig = new VideoPlayerPluginConfig();
        vpConfig.debugLogging = heartbeatModule.isDebugMode();
        this.vpPlugin.configure(vpConfig);
        AdobeAnalyticsPluginDelegate aaPluginDelegate = new AdobeAnalyticsPluginDelegate();
        this.aaPlugin = new AdobeAnalyticsPlugin(aaPluginDelegate);
        AdobeAnalyticsPluginConfig aaPluginConfig = new AdobeAnalyticsPluginConfig();
        aaPluginConfig.channel = heartbeatModule.getChannel();
        aaPluginConfig.debugLogging = heartbeatModule.isDebugMode();
        this.aaPlugin.configure(aaPluginConfig);
        // Nielsen setup failures are logged and swallowed, so tracking continues with the
        // remaining plugins.
        if (nielsenDcrModule != null && nielsenDcrModule.isEnable()) {
            try {
                this.customNielsenPluginDelegate = new NielsenPluginDelegate(player.mediaItem, nielsenDcrModule);
                this.nielsenPlugin = new AdobeNielsenPlugin(this.customNielsenPluginDelegate);
                AdobeNielsenPluginConfig pluginConfig = new AdobeNielsenPluginConfig();
                pluginConfig.configKey = nielsenDcrModule.getConfigKey();
                pluginConfig.debugLogging = nielsenDcrModule.isDebugMode();
                this.nielsenPlugin.configure(pluginConfig);
            } catch (Exception e) {
                Log.e("CPC", String.valueOf(e));
            }
        }

        AdobeHeartbeatPluginDelegate ahPluginDelegate = new AdobeHeartbeatPluginDelegate();
        AdobeHeartbeatPlugin ahPlugin = new AdobeHeartbeatPlugin(ahPluginDelegate);
        AdobeHeartbeatPluginConfig heartbeatPluginConfig = new AdobeHeartbeatPluginConfig(heartbeatModule.getTracking_server(), heartbeatModule.getPublisher());
        heartbeatPluginConfig.ovp = heartbeatModule.getOvp();
        heartbeatPluginConfig.sdk = heartbeatModule.getSdk();
        heartbeatPluginConfig.debugLogging = heartbeatModule.isDebugMode();
        heartbeatPluginConfig.ssl = heartbeatModule.isEnableSSL();
        ahPlugin.configure(heartbeatPluginConfig);
        List<IPlugin> plugins = new ArrayList();
        plugins.add(this.vpPlugin);
        plugins.add(this.aaPlugin);
        // nielsenPlugin is non-null only if its constructor succeeded, so a failed Nielsen setup
        // leaves it out of the chain.
        if (nielsenDcrModule != null && this.nielsenPlugin != null) {
            plugins.add(this.nielsenPlugin);
        }

        plugins.add(ahPlugin);
        HeartbeatDelegate delegate = new HeartbeatDelegate();
        // The previous tracker is destroyed first so that re-initialising for a new item does not
        // leave two trackers reporting.
        if (this.primeTime != null) {
            this.primeTime.destroy();
        }
        this.primeTime = new com.adobe.primetime.va.Heartbeat(delegate, plugins);
        HeartbeatConfig heartbeat = new HeartbeatConfig();
        heartbeat.debugLogging = heartbeatModule.isDebugMode();
        this.primeTime.configure(heartbeat);
    }

    public void trackAdComplete() {
        // The flag is set before notifying the plugin, so getAdInfo already returns null if the
        // plugin queries during trackAdComplete.
        this.isAdComplete = true;
        if (this.vpPlugin != null) {
            this.vpPlugin.trackAdComplete();
        }

    }

    public void trackAdStart() {
        // The flag is cleared before trackAdStart, so the plugin sees the ad info populated by
        // updateAdInfo when it queries.
        this.isAdComplete = false;
        if (this.vpPlugin != null) {
            this.vpPlugin.trackAdStart();
        }

    }

    public void trackBitrateChange(int bitrate) {
        // QoS is updated before notifying, so the plugin reads the new bitrate when it calls
        // getQoSInfo.
        this.updateQoSInfo(bitrate);
        if (this.vpPlugin != null) {
            this.vpPlugin.trackBitrateChange();
        }

    }

    public void trackBufferComplete() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackBufferComplete();
        }

    }

    public void trackBufferStart() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackBufferStart();
        }

    }

    public void trackChapterComplete() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackChapterComplete();
        }

    }

    public void trackChapterStart() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackChapterStart();
        }

    }

    public void trackComplete() {
        if (this.vpPlugin != null) {
            // The completion callback ignores its data and returns null, so completion is reported
            // without waiting on any result.
            this.vpPlugin.trackComplete(new ICallback() {
                @Override
                public Object call(Object data) {
                    return null;
                }
            });
        }

    }

    /**
     * Metadata and QoS are set before trackVideoLoad so both are in place when the load is
     * reported. It uses aaPlugin and vpPlugin without null checks, so initHeartbeat must come
     * first.
     */
    public void trackLoad(int bitrate) {
        HashMap<String, String> metadata = this.setMetadata();
        this.updateQoSInfo(bitrate);
        this.aaPlugin.setVideoMetadata(metadata);
        this.vpPlugin.trackVideoLoad();
    }

    public void trackPause() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackPause();
        }

    }

    public void trackPlay() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackPlay();
        }

    }

    public void trackSeekComplete() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackSeekComplete();
        }

    }

    public void trackSeekStart() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackSeekStart();
        }

    }

    public void trackSessionStart() {
        this.vpPlugin.trackSessionStart();
    }

    public void trackVideoPlayerError(String errorMsg) {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackVideoPlayerError(errorMsg);
        }

    }

    public void trackVideoUnload() {
        if (this.vpPlugin != null) {
            this.vpPlugin.trackVideoUnload();
        }

    }

    public void updateAdBreakInfo(Map adBreakHeartBeatInfo) {
        if (adBreakHeartBeatInfo != null) {
            // The position is parsed from toString, so both the Integer 2 and the String "2" give
            // 2L. A missing key gives 1, and non-numeric text throws NumberFormatException.
            this.adBreakInfo.position = adBreakHeartBeatInfo.containsKey("CPAdIndexKey") ? Long.parseLong(adBreakHeartBeatInfo.get("CPAdIndexKey").toString()) : 1L;
            if (adBreakHeartBeatInfo.containsKey("CPAdBreakTypeKey")) {
                // Break types other than preroll and postroll are named "midroll". When the type
                // key is absent, the previous break name is kept.
                String breakName = "midroll";
                String ad = (String)adBreakHeartBeatInfo.get("CPAdBreakTypeKey");
                switch (ad) {
                    case "CPAdBreakTypePreroll":
                        breakName = "preroll";
                        break;
                    case "CPAdBreakTypePostroll":
                        breakName = "postroll";
                        break;
                    default:
                        break;
                }

                this.adBreakInfo.name = breakName;
            }
        }

    }

    public void updateAdInfo(Map adParams) {
        if (adParams != null) {
            // The id falls back to "unknown", but the name becomes null when "CPAdName" is
            // missing.
            this.adInfo.id = adParams.containsKey("CPAdIdKey") ? (String)adParams.get("CPAdIdKey") : "unknown";
            this.adInfo.position = adParams.containsKey("CPAdIndexKey") ? Long.parseLong(adParams.get("CPAdIndexKey").toString()) : 1L;
            this.adInfo.name = (String)adParams.get("CPAdName");
            double adDuration = 0.0D;
            if (adParams.containsKey("CPAdDurationKey")) {
                // The duration must be boxed as an Integer for the cast. For example, 30 sets
                // length 30.0 and sends "30.0" to Nielsen. If the key is absent, length keeps the
                // previous ad's value while Nielsen receives "0.0".
                adDuration = (double)(Integer)adParams.get("CPAdDurationKey");
                this.adInfo.length = adDuration;
            }

            if (this.customNielsenPluginDelegate != null) {
                // This passes the current break name, so updateAdBreakInfo should run first for
                // the pod or Nielsen receives the earlier break's name.
                this.customNielsenPluginDelegate.setAdMetadataInfofromHBController(this.adBreakInfo.name, this.adInfo.id, String.valueOf(adDuration));
            }

        }
    }

    public void updateChapterInfo(Map chapterParams) {
        if (chapterParams != null) {
            // Length and start time must be boxed Doubles. Position is parsed through
            // String.valueOf, so 3 or "3" gives 3L. Missing keys default to length -1, name
            // "unknown", position 1 and start 0.
            this.chapterInfo.length = chapterParams.containsKey("chapterLenght") ? (Double)chapterParams.get("chapterLenght") : -1.0D;
            this.chapterInfo.name = chapterParams.containsKey("chapterName") ? String.valueOf(chapterParams.get("chapterName")) : "unknown";
            this.chapterInfo.position = chapterParams.containsKey("chapterPosition") ? Long.valueOf(String.valueOf(chapterParams.get("chapterPosition"))) : 1L;
            this.chapterInfo.startTime = chapterParams.containsKey("chapterStartTime") ? (Double)chapterParams.get("chapterStartTime") : 0.0D;
            // Filling the chapter fields then starts the chapter and reports play, so calling this
            // both opens a chapter and resumes content tracking.
            this.trackChapterStart();
            this.trackPlay();
        }

    }

    public void updateMetadata() {
        HashMap<String, String> metadata = this.setMetadata();
        this.aaPlugin.setVideoMetadata(metadata);
    }

    /**
     * The duration arrives in milliseconds. For example, 1801234 sets length 1801.234 seconds and
     * sends Nielsen the rounded-up text "1802.0".
     */
    public void updateVideoInfo(long duration) {
        String videoID = "unknown";
        String videoName = "unknown";
        // For other event types, id and name come from the media item's guid and title. These can
        // become null if the item exists but lacks them; only a missing item keeps "unknown".
        if (!this.player.eventId.equals("ExternalVOD") && !this.player.eventId.equals("CPEventPlayer")) {
            CPMediaItem mediaItem = this.player.mediaItem;
            if (mediaItem != null) {
                videoID = mediaItem.getGuid();
            }

            mediaItem = this.player.mediaItem;
            if (mediaItem != null) {
                videoName = mediaItem.getTitle();
            }

            this.videoInfo.id = videoID;
            this.videoInfo.name = videoName;
        } else {
            CPMediaItem mediaItem = this.player.mediaItem;
            // Event player and external VOD items read id and title from the video object, keeping
            // "unknown" when it is absent.
            if (mediaItem != null && mediaItem.getVideoObejct() != null) {
                videoID = this.player.mediaItem.getVideoObejct().getVideoId();
            }

            mediaItem = this.player.mediaItem;
            if (mediaItem != null && mediaItem.getVideoObejct() != null) {
                videoName = this.player.mediaItem.getVideoObejct().getVideoTitle();
            }

            this.videoInfo.id = videoID;
            this.videoInfo.name = videoName;
        }

        if (this.customNielsenPluginDelegate != null) {
            try {
                this.customNielsenPluginDelegate.setVodDuration(String.valueOf(Math.ceil((double)duration / 1000.0D)));
            } catch (Exception e) {
                Log.e("CPC", String.valueOf(e));
            }
        }

        this.videoInfo.length = (double)duration / 1000.0D;

        // The stream type is derived from the event id and the item's full-episode flag. This line
        // reads mediaItem without a null check, so a media item must be loaded before calling.
        this.videoInfo.streamType = CloudpathShared.setType(this.player.eventId, this.player.mediaItem.isFullEpisode());
        this.videoInfo.playerName = "Cloudpath Player";
    }
}
