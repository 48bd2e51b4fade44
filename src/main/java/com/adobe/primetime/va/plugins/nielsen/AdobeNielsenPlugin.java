/*
 * Passes player and analytics events from the plugin manager on to a measurement AppSdk instance.
 * Triggers wired in _registerBehaviours reach the ICallback handlers, which update shared playback
 * flags, work out a playhead in seconds, and turn state changes into SDK commands through
 * beginTracking, pauseIfNeeded, resumeIfNeeded and endTracking. No SDK call is made directly: each
 * command goes into a CommandQueue created on video load, and that queue is resumed only from
 * onConfigLoaded, once the remote settings report support. A clock timer drives periodic playhead
 * updates through _onTick, and a heartbeat plugin error blocks every handler until the next video
 * unload.
 */
package com.adobe.primetime.va.plugins.nielsen;

import com.adobe.primetime.core.ICallback;
import com.adobe.primetime.core.Trigger;
import com.adobe.primetime.core.plugin.BasePlugin;
import com.adobe.primetime.core.plugin.IPluginConfig;
import com.adobe.primetime.core.plugin.ParamMapping;
import com.adobe.primetime.core.plugin.PluginManager;
import com.adobe.primetime.core.radio.Command;
import com.adobe.primetime.core.radio.CommandQueue;
import com.adobe.primetime.va.ErrorInfo;
import com.adobe.primetime.va.plugins.nielsen.dtm.AdobeNielsenDTMSettings;
import com.torvetia.app.sdk.AppSdk;
import com.torvetia.app.sdk.IAppNotifier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as a plugin for the plugin manager, as the notifier handed to the AppSdk, and as the
 * delegate that receives the result of the remote settings request started in requestDTMConfig.
 */
public class AdobeNielsenPlugin extends BasePlugin implements IAppNotifier, AdobeNielsenDTMSettings.NielsenDTMSettingsDelegate {

    private static final String ADOBE_NIELSEN_PLUGIN = "adobe-nielsen";
    private static final String ADOBE_ANALYTICS_PLUGIN = "adobe-analytics";
    private static final String ADOBE_HEARTBEAT_PLUGIN = "adobe-heartbeat";

    private static final String PLAYER_PLUGIN = "player";
    private static final String VIDEO_LOAD = "video_load";
    private static final String VIDEO_UNLOAD = "video_unload";
    private static final String VIDEO_START = "video_start";
    private static final String VIDEO_COMPLETE = "video_complete";
    private static final String VIDEO_IDLE_START = "video_idle_start";
    private static final String PLAY = "play";
    private static final String PAUSE = "pause";
    private static final String AD_START = "ad_start";
    private static final String AD_COMPLETE = "ad_complete";
    private static final String SEEK_START = "seek_start";
    private static final String SEEK_COMPLETE = "seek_complete";
    private static final String BUFFER_START = "buffer_start";
    private static final String BUFFER_COMPLETE = "buffer_complete";
    private static final String TIMED_METADATA = "timed_metadata";
    private static final String TRACK_ERROR = "track_error";

    /**
     * Event name of the tick from the clock timer that resetTimer creates under the name
     * ADOBE_NIELSEN_PLUGIN; it must stay in step with that timer name, or _onTick never fires.
     */
    private static final String NIELSEN_CLOCK_TICK = "adobe-nielsen.tick";

    private static final String KEY_NAME = "name";
    private static final String KEY_INTERVAL = "interval";
    private static final String KEY_RESET = "reset";
    /**
     * Key under which a timed-metadata event carries its ID3 payload; only String values found
     * under it are forwarded.
     */
    private static final String KEY_EVENT_DATA = "_eventData";

    // Nielsen context keys
    private static final String APP_ID = "a.nielsen.appid";
    private static final String CLIENT_ID = "a.nielsen.clientid";
    private static final String VCID = "a.nielsen.vcid";
    private static final String AD_MODEL = "a.nielsen.admodel";
    private static final String ACC_METHOD = "a.nielsen.accmethod";
    private static final String CONTENT_TYPE = "a.nielsen.ctype";
    private static final String PROGRAM = "a.nielsen.program";
    private static final String SEGMENT_A = "a.nielsen.sega";
    private static final String SEGMENT_B = "a.nielsen.segb";
    private static final String SEGMENT_C = "a.nielsen.segc";

    // Nielsen context meta data key
    private static final String NIELSEN_CONTEXT = "meta";
    /**
     * Tick period passed to the clock service by resetTimer; configure assigns it, so it is zero
     * until configure has run.
     */
    private static final double DEFAULT_INTERVAL = 1.0;

    private static final String CLOCK_SERVICE = "service.clock";
    private static final String CMD_CREATE = "create";
    private static final String CMD_RESUME = "resume";

    private static final String ASSET_TYPE_VOD = "vod";
    private static final String ASSET_TYPE_LIVE = "live";
    private static final String ASSET_TYPE_LINEAR = "linear";

    // Error state
    private static final String ERROR = "error";

    // Last 3 seconds of the content is considered to be close to the content end.
    private static final double CONTENT_END_PLAYHEAD_OFFSET = 3.0f;

    // Nielsen command to plugin state model:
    //
    // Content {Load,Play}
    // If ad start before play
    // Ad {Start,Play,End}
    // Content {Play,Stop}
    // If Ad is played and stopped during pause
    // Ad {Play,Stop}
    // Content {Play,Stop,End}
    //
    private enum NielsenCommand {
        /**
         * callNielsenCommand maps each constant to exactly one queued SDK callback; adding a
         * constant without a case there means it is silently ignored.
         */
        PLAY,
        STOP,
        END,
        DISABLE_API,
        SET_PLAYHEAD,
        SEND_ID3,
        LOAD_METADATA,
        LOAD_OCR_METADATA
    }

    /**
     * Set by configure; requestDTMConfig reads configKey from it, so configure must run before the
     * first video load.
     */
    private AdobeNielsenPluginConfig _config;

    private AdobeNielsenPluginDelegate _delegate;
    /**
     * Static, so it is shared by every plugin instance, but each constructor resets it to null and
     * setupNielsen creates it again on the next video load.
     */
    private static AppSdk _nielsenAppSDK;

    private double _interval;
    /**
     * Playhead in whole seconds. For ads it is the elapsed ad time, for live and linear streams
     * epoch seconds, and for VOD the truncated content position.
     */
    private long _playhead = 0;
    /**
     * String values collected from video start and ad start: rsid, mid, vsid, videoId,
     * videoLength, adId and adLength. It stays null until one of those events arrives, and
     * restartNielsenPlugin resets it to null.
     */
    Map<String, String> _aaData = null;
    /**
     * Context data served to other plugins under the "meta" key by the data resolver; it is built
     * by setUpContextData and only when the SDK reference exists.
     */
    Map<String, Object> _contextData = null;

    // non-null while the plugin is in error state
    private ErrorInfo _errorInfo;
    /**
     * True when the last VOD content playhead was within CONTENT_END_PLAYHEAD_OFFSET seconds of
     * the stored length; an ad starting in that window ends the content in the SDK.
     */
    private Boolean _playbackCloseToContentEnd;
    private Boolean _nielsenStarted;
    private Boolean _nielsenPaused;
    private Boolean _nielsenTimerPaused;
    /**
     * Guards endTracking so STOP and END are queued once per session; beginTracking clears it
     * again.
     */
    private Boolean _nielsenCompleted;
    /**
     * Once true, beginTracking ignores content and setNielsenPlayheadPosition stops sending
     * content playheads.
     */
    private Boolean _nielsenContentCompleted;
    private Boolean _playbackPaused;
    private Boolean _playbackSeeking;
    private Boolean _playbackBuffering;
    /**
     * True from the first ad start of a break until ad complete reports the break over, or until a
     * tick reports the player is no longer in an ad.
     */
    private Boolean _playbackPlayingAdBreak;

    private Boolean _configLoaded;
    /**
     * Wall-clock milliseconds at ad start. Together with _adPausedStartTS (start of the current ad
     * pause) and _adPausedTime (total paused milliseconds), it yields the ad playhead in
     * setPlayhead.
     */
    private long _adStartTS;
    private long _adPausedStartTS;
    private long _adPausedTime;
    private Boolean _contentMetadataLoaded;
    /**
     * False until the first play after load or after endTracking; while false, resumeIfNeeded
     * always calls beginTracking, and ad start does not begin tracking.
     */
    private Boolean _firstPlay;

    private AdobeNielsenDTMSettings _settings;

    // Nielsen AppSDK device info
    private static String nuid = "unknown";
    private static String idfa = "unknown";
    private static String sdkVersion = "0.0";

    /**
     * Non-null only between video load and unload or disable; while it is null, addNielsenCommand
     * drops every command.
     */
    private CommandQueue _queuedNielsenCommands;

    /**
     * Puts every flag into its idle state; the SDK itself is created later, by setupNielsen during
     * video load.
     */
    public AdobeNielsenPlugin(AdobeNielsenPluginDelegate delegate) {
        super(ADOBE_NIELSEN_PLUGIN);

        _playbackCloseToContentEnd = false;
        _nielsenStarted = false;
        _nielsenPaused = false;
        _nielsenTimerPaused = false;
        _nielsenCompleted = false;
        _nielsenContentCompleted = false;
        _playbackPaused = false;
        _playbackSeeking = false;
        _playbackBuffering = false;
        _playbackPlayingAdBreak = false;
        _configLoaded = false;
        _adStartTS = 0;
        _adPausedStartTS = 0;
        _adPausedTime = 0;
        _contentMetadataLoaded = false;
        _firstPlay = false;

        _delegate = delegate;
        _errorInfo = null;

        // initialize Nielsen App SDK reference
        _nielsenAppSDK = null;

        _setupDataResolver();
    }

    /**
     * Blocks every handler while _errorInfo is set. Because _cmdVideoLoad checks this before it
     * calls restartNielsenPlugin, only the error branch of _cmdVideoUnload takes the plugin out of
     * the error state.
     */
    @Override
    protected boolean _canProcess() {
        if (_errorInfo != null) {
            this._logger.error(this._logTag, "_canProcess() > Plugin in ERROR state.");
            return false;
        }

        return super._canProcess();
    }

    /**
     * Unsubscribes this plugin from every event name it listened to through the plugin manager.
     */
    @Override
    protected void _teardown() {
        _pluginManager.off("*", null, null, this);
    }

    /**
     * Each trigger names a command that _registerCommands binds to a callback. Every ParamMapping
     * copies a value from another plugin's data, under the local key that the getters below read,
     * so the callbacks receive a map such as {isInAd, videoHead, streamType}.
     */
    private void _registerBehaviours() {
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, VIDEO_LOAD), this, "handleVideoLoad", null);

        ArrayList<ParamMapping> mappings;

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, VIDEO_UNLOAD), this, "handleVideoUnload", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(ADOBE_ANALYTICS_PLUGIN, "rsid", "rsid"));
        mappings.add(new ParamMapping(ADOBE_ANALYTICS_PLUGIN, "mid", "mid"));
        mappings.add(new ParamMapping(ADOBE_HEARTBEAT_PLUGIN, "session_id", "sessionId"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.length", "videoLength"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.id", "videoId"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, VIDEO_START), this, "handleVideoStart", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, VIDEO_COMPLETE), this, "handleVideoComplete", mappings);

        _pluginManager.registerBehaviour(new Trigger(ADOBE_HEARTBEAT_PLUGIN, VIDEO_IDLE_START), this,
                "handleVideoIdleStart", null);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, PLAY), this, "handlePlay", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, PAUSE), this, "handlePause", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.id", "adId"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.length", "adLength"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, AD_START), this, "handleAdStart", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAdBreak", "isInAdBreak"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, AD_COMPLETE), this, "handleAdComplete", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, SEEK_START), this, "handleSeekStart", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, SEEK_COMPLETE), this, "handleSeekComplete", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, BUFFER_START), this, "handleBufferStart", mappings);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, BUFFER_COMPLETE), this, "handleBufferComplete",
                mappings);

        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, TIMED_METADATA), this, "handleTimedMetadata", null);

        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        _pluginManager.registerBehaviour(new Trigger(PLAYER_PLUGIN, TRACK_ERROR), this, "handleTrackError", mappings);

        // The tick carries no player data itself, so playhead, stream type and ad state are pulled
        // from the player plugin for every tick.
        mappings = new ArrayList<>();
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.playhead", "videoHead"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "video.streamType", "streamType"));
        mappings.add(new ParamMapping(PLAYER_PLUGIN, "ad.isInAd", "isInAd"));

        _pluginManager.registerBehaviour(new Trigger(CLOCK_SERVICE, NIELSEN_CLOCK_TICK), this,
                "handleNielsenTimerTick", mappings);

        // listen for Heartbeat plugin error events
        _pluginManager.registerBehaviour(new Trigger(ADOBE_HEARTBEAT_PLUGIN, ERROR), this, "handleHeartbeatPluginError",
                null);
    }

    /**
     * Binds each command name used in _registerBehaviours to its callback; a name that differs
     * between the two methods leaves that trigger without a handler.
     */
    private void _registerCommands() {
        _pluginManager.comply(this, "handleVideoLoad", _cmdVideoLoad);
        _pluginManager.comply(this, "handleVideoUnload", _cmdVideoUnload);
        _pluginManager.comply(this, "handleVideoStart", _cmdVideoStart);
        _pluginManager.comply(this, "handleVideoComplete", _cmdVideoComplete);
        _pluginManager.comply(this, "handleVideoIdleStart", _cmdVideoIdleStart);
        _pluginManager.comply(this, "handlePlay", _cmdPlay);
        _pluginManager.comply(this, "handlePause", _cmdPause);
        _pluginManager.comply(this, "handleAdStart", _cmdAdStart);
        _pluginManager.comply(this, "handleAdComplete", _cmdAdComplete);
        _pluginManager.comply(this, "handleSeekStart", _cmdSeekStart);
        _pluginManager.comply(this, "handleSeekComplete", _cmdSeekComplete);
        _pluginManager.comply(this, "handleBufferStart", _cmdBufferStart);
        _pluginManager.comply(this, "handleBufferComplete", _cmdBufferComplete);
        _pluginManager.comply(this, "handleTimedMetadata", _cmdTimedMetadata);
        _pluginManager.comply(this, "handleTrackError", _onError);
        _pluginManager.comply(this, "handleNielsenTimerTick", _onTick);
        _pluginManager.comply(this, "handleHeartbeatPluginError", _cmdHeartbeatPluginError);
    }

    /**
     * Builds the resolver that other plugins query with a list of keys; it returns a map with one
     * entry per key.
     */
    private void _setupDataResolver() {
        final Map fnMap = new HashMap();
        fnMap.put(NIELSEN_CONTEXT, new ICallback() {
            @Override
            public Object call(Object data) {
                return _contextData;
            }
        });
        // An empty or null key list gives null. Each requested key maps to its resolved value, or
        // to null when it is unknown, so ["meta", "x"] yields {meta: _contextData, x: null}.
        _dataResolver = new ICallback() {
            public Object call(Object data) {
                ArrayList<String> keys = (ArrayList<String>) data;
                if (keys == null || keys.size() == 0) {
                    return null;
                }
                HashMap<String, Object> values = new HashMap<>();
                for (String key : keys) {
                    values.put(key, fnMap.containsKey(key) ? ((ICallback) fnMap.get(key)).call(this) : null);
                }
                return values;
            }
        };
    }

    /**
     * Wraps the SDK callback and its argument as a Command so it runs when the queue runs, not at
     * call time.
     */
    private void addNielsenCommand(ICallback functionRef, Object data) {
        if (_queuedNielsenCommands != null) {
            Command command = new Command(functionRef, data);
            _queuedNielsenCommands.addCommand(command);
        }
    }

    /**
     * Translates a command and its value into a queued call. PLAY and LOAD_METADATA take JSON
     * strings, SET_PLAYHEAD a Long, DISABLE_API a Boolean, and STOP and END ignore their value.
     */
    private void callNielsenCommand(NielsenCommand command, Object value) {
        this._logger.debug(this._logTag, "callNielsenCommand() > [" + command + ", " + value + "]");
        switch (command) {
            case PLAY:
                addNielsenCommand(_cmdNielsenPlay, value);
                break;
            case STOP:
                addNielsenCommand(_cmdNielsenStop, value);
                break;
            case END:
                addNielsenCommand(_cmdNielsenEnd, value);
                break;
            case DISABLE_API:
                addNielsenCommand(_cmdNielsenDisableApi, value);
                break;
            case SET_PLAYHEAD:
                addNielsenCommand(_cmdNielsenSetPlayhead, value);
                break;
            case SEND_ID3:
                addNielsenCommand(_cmdNielsenSendID3, value);
                break;
            case LOAD_METADATA:
                addNielsenCommand(_cmdNielsenLoadMetadata, value);
                break;
            case LOAD_OCR_METADATA:
                addNielsenCommand(_cmdNielsenLoadOCRMetadata, value);
                break;
        }
    }

    /**
     * The only place the queue is resumed; onConfigLoaded calls it once the remote settings report
     * support.
     */
    private void flushQueuedCommands() {
        if (_queuedNielsenCommands != null) {
            this._queuedNielsenCommands.resume();
        }
    }

    /**
     * The value is missing or false when data is null or the key is absent. A present value must
     * be a Boolean, or the cast throws ClassCastException.
     */
    private Boolean getIsInAd(Object data) {
        Boolean value = false;
        if (data != null) {
            HashMap<String, Object> hashMapData = (HashMap<String, Object>) data;

            if (hashMapData.get("isInAd") != null) {
                value = (Boolean) hashMapData.get("isInAd");
            }
        }

        return value;
    }

    private Boolean getIsInAdBreak(Object data) {
        Boolean value = false;
        if (data != null) {
            HashMap<String, Object> hashMapData = (HashMap<String, Object>) data;

            if (hashMapData.get("isInAdBreak") != null) {
                value = (Boolean) hashMapData.get("isInAdBreak");
            }
        }

        return value;
    }

    /**
     * Returns 0.0 when the playhead is unavailable. The mapped value must be a boxed Double; other
     * numeric types fail the cast.
     */
    private double getVideoHead(Object data) {
        double value = 0.0;

        if (data != null) {
            HashMap<String, Object> hashMapData = (HashMap<String, Object>) data;

            if (hashMapData.get("videoHead") != null) {
                value = (Double) hashMapData.get("videoHead");
            }
        }

        return value;
    }

    /**
     * Returns an empty string when the stream type is absent, which setPlayhead treats as VOD.
     */
    private String getStreamType(Object data) {
        String value = "";

        if (data != null) {
            HashMap<String, Object> hashMapData = (HashMap<String, Object>) data;

            if (hashMapData.get("streamType") != null) {
                value = (String) hashMapData.get("streamType");
            }
        }

        return value;
    }

    /*
     * Whenever the playhead changes or are logic branches that change the tracking
     * state of the video player, this function will be called to pass on state to
     * nielsen sdk.
     */
    private void setNielsenPlayheadPosition(boolean inAd) {
        // With no SDK reference nothing is queued, which keeps playhead updates out of the queue
        // when setup failed.
        if (_nielsenAppSDK != null) {
            this._logger.debug(this._logTag, "#setNielsenPlayheadPosition: " + _playhead);
            // Ad playheads are sent whenever tracking has started, but content playheads only
            // until content END. After contentCompleteNielsenTracking, only inAd true still gets
            // through.
            if (_nielsenStarted == true && (inAd == true || (inAd == false && _nielsenContentCompleted == false))) {
                callNielsenCommand(NielsenCommand.SET_PLAYHEAD, _playhead);
            }
        }
    }

    /**
     * Builds the metadata JSON for content or for the current ad. The delegate's map is merged
     * over defaults taken from the stored analytics data, and the result is queued as
     * LOAD_METADATA.
     */
    private void loadNielsenMetadata(Boolean isInAd) {
        Map<String, Object> metadataInfo;

        if (isInAd) {
            metadataInfo = _delegate.getAdMetadataInfo();
        } else {
            metadataInfo = _delegate.getMetadataInfo();
        }

        HashMap<String, Object> info = new HashMap<>();
        if (metadataInfo != null) {

            // A default type of "ad" or "content" is added only when the delegate returned a map
            // and that map has no type of its own.
            String type = (String) metadataInfo.get("type");
            if (type == null || type.length() == 0) {
                info.put("type", isInAd ? "ad" : "content");
            }
        }

        // The analytics ids come from _aaData, which video start fills, so metadata loaded before
        // video start carries none of them.
        if (_aaData != null && _aaData.get("rsid") != null) {
            info.put("reportSuite", _aaData.get("rsid"));
        }

        if (_aaData != null && _aaData.get("mid") != null) {
            info.put("adobeId", _aaData.get("mid"));
        }

        if (_aaData != null && _aaData.get("vsid") != null) {
            info.put("adobeVsid", _aaData.get("vsid"));
        }

        if (metadataInfo != null && metadataInfo.size() > 0) {
            if (isInAd) {
                // Missing assetid and length are filled into the delegate's map from ad start
                // data, so the map is changed in place before it is merged.
                if (!metadataInfo.containsKey("assetid")) {
                    if (_aaData != null && _aaData.get("adId") != null) {
                        metadataInfo.put("assetid", _aaData.get("adId"));
                    }
                }

                if (!metadataInfo.containsKey("length")) {
                    if (_aaData != null && _aaData.get("adLength") != null) {
                        metadataInfo.put("length", _aaData.get("adLength"));
                    }
                }

                if (metadataInfo.containsKey("type")) {
                    String type = (String) metadataInfo.get("type");
                }

                // When an ad starts and the last content playhead was close to the end,
                // the content is marked as complete.
                if (_playbackCloseToContentEnd == true) {
                    contentCompleteNielsenTracking();
                }
            } else {
                // Mostly like this is resumed content video.
                if (!metadataInfo.containsKey("assetid")) {
                    if (_aaData != null && _aaData.get("videoId") != null) {
                        metadataInfo.put("assetid", _aaData.get("videoId"));
                    }
                }

                if (!metadataInfo.containsKey("length")) {
                    if (_aaData != null && _aaData.get("videoLength") != null) {
                        metadataInfo.put("length", _aaData.get("videoLength"));
                    }
                }
            }

            // The delegate's keys come last, so they override reportSuite, adobeId, adobeVsid and
            // the default type when present.
            info.putAll(metadataInfo);
        }

        // Queued even when the delegate returned null; in that case only the analytics ids, if
        // any, are sent.
        callNielsenCommand(NielsenCommand.LOAD_METADATA, AdobeNielsenAPI.buildJSONString(info));
    }

    /**
     * Ends content once: the flag stops a second END, and the final content playhead is queued
     * before END because setNielsenPlayheadPosition(false) stops sending once the flag is set.
     */
    private void contentCompleteNielsenTracking() {
        this._logger.debug(this._logTag, "#contentCompleteNielsenTracking");
        if (_nielsenContentCompleted == false && _nielsenAppSDK != null) {
            setNielsenPlayheadPosition(false);
            callNielsenCommand(NielsenCommand.END, null);
            _nielsenContentCompleted = true;
        }
    }

    /**
     * Starts or resumes tracking. PLAY with channel info is queued only the first time in a
     * session; after that, each call queues fresh metadata and the current playhead.
     * timestampInMillis lets ad start pin the ad clock so the first ad playhead is 0.
     */
    private void beginTracking(Boolean isInAd, Double videoHead, String streamType, Long timestampInMillis) {
        this._logger.debug(this._logTag, "Begin Nielsen Tracking withAd: " + isInAd);
        // Content that already received END is not restarted, so a tick or an ad complete after
        // content end leaves the SDK untouched.
        if (isInAd == false && _nielsenContentCompleted == true) {
            return;
        }

        // Nothing is queued unless the SDK reference exists and its isValid() check passes.
        if (_nielsenAppSDK != null && _nielsenAppSDK.isValid()) {
            // If nielsen is stoped because the content is paused, start will call for
            // resume.
            if (_nielsenStarted == false) {
                // First time start a content.
                callNielsenCommand(NielsenCommand.PLAY, AdobeNielsenAPI.buildJSONString(_delegate.getChannelInfo()));
            }

            // Mark nielsen is started.
            _nielsenStarted = true;
            // Clearing this lets endTracking run again for a session started after an earlier end.
            _nielsenCompleted = false;

            // Load the content metadata before the first ad metadata
            if (isInAd == true && _contentMetadataLoaded == false) {
                this._logger.debug(this._logTag, "Load content metadata first");
                loadNielsenMetadata(false);
            }

            loadNielsenMetadata(isInAd);
            // Set after both loads, so later ads skip the extra content load until endTracking
            // clears it.
            _contentMetadataLoaded = true;
            setPlayhead(videoHead, isInAd, streamType, timestampInMillis);
            setNielsenPlayheadPosition(isInAd);
        }
    }

    /**
     * Queues STOP, which the SDK treats as a pause; beginTracking resumes without a new PLAY
     * because _nielsenStarted stays true.
     */
    private void stopTracking() {
        this._logger.debug(this._logTag, "Stopping Nielsen Tracking");

        if (_nielsenAppSDK != null) {
            callNielsenCommand(NielsenCommand.STOP, null);
        }
    }

    /**
     * Closes the session in this order: STOP, a fresh timer, END unless content already ended,
     * then flags reset so the next play queues PLAY again.
     */
    private void endTracking() {
        this._logger.debug(this._logTag, "End Nielsen Tracking, Nielsen completed: " + _nielsenCompleted);
        if (!_nielsenCompleted) {
            stopTracking();
            // Recreating the timer through resetTimer keeps it from resuming ticks until
            // resumeTimer is called on the next video start or play.
            resetTimer();

            if (_nielsenAppSDK != null && !_nielsenContentCompleted) {
                callNielsenCommand(NielsenCommand.END, null);
                _nielsenContentCompleted = true;
            }

            _nielsenStarted = false;
            _nielsenPaused = false;
            _nielsenTimerPaused = false;
            _nielsenCompleted = true;

            // Reset the tracking mark for content, so the content will be started again if
            // any ad coming later before video is completed.
            _contentMetadataLoaded = false;
            _firstPlay = false;
        }
    }

    /*
     *
     * Setups up Nielsen App SDK if not yet created.
     */
    private void setupNielsen() {
        // Runs the SDK setup only while the static reference is null, so repeated video loads
        // reuse one SDK.
        if (_nielsenAppSDK == null) {
            // Forcing _isEnabled to true on first creation means the DISABLE_API check below only
            // fires on later loads that reuse an existing SDK.
            _isEnabled = true; // force enabled true to allow commands to queue
            AdobeNielsenAPI.setNielsenAppNotifier(this);
            _nielsenAppSDK = AdobeNielsenAPI.getNielsenAppSDK();

            // If the SDK is missing or fails its isValid() check, the device info is left unchanged and
            // no DISABLE_API is queued. The reference itself stays set when isValid() fails.
            if (_nielsenAppSDK == null || _nielsenAppSDK.isValid() == false) {
                this._logger.error(this._logTag, "Failed to create a valid Nielsen App SDK framework");
                return;
            }

            // Reached only with a valid SDK; the device info is used for the debug log alone.
            nuid = _nielsenAppSDK.getNielsenId();
            idfa = _nielsenAppSDK.getDeviceId();
            sdkVersion = AppSdk.getMeterVersion();
            String deviceInfo = String.format("Device" + " information: " + "Nuid(%s)" + " " + "IDFA" + "" + "(%s)"
                    + " " + "Version" + "(%s)" + " " + "UserOptOut" + "(%s)", nuid, idfa, sdkVersion,
                    _nielsenAppSDK.userOptOutURLString());
            this._logger
                    .debug(this._logTag, "Created Nielsen App SDK framework: " + deviceInfo);
        }

        // When the plugin was disabled, this queues DISABLE_API(true) on the newly created queue
        // so the reused SDK stays disabled.
        if (!_isEnabled && _nielsenAppSDK != null) {
            callNielsenCommand(NielsenCommand.DISABLE_API, !_isEnabled);
        }
    }

    /**
     * Records the enabled state inverted from disable and, when an SDK exists, queues the matching
     * DISABLE_API value.
     */
    private void disableNielsenAPI(Boolean disable) {
        _isEnabled = !disable;

        if (_nielsenAppSDK != null) {
            callNielsenCommand(NielsenCommand.DISABLE_API, disable);
        }
    }

    /**
     * Maps SDK app info and content metadata onto the context keys, matching names
     * case-insensitively. Keys with no case are ignored, and null values become empty strings.
     */
    private void setUpContextData() {
        Map<String, Object> trackerSettings = new HashMap<>();

        if (_nielsenAppSDK != null) {
            // get dynamic analytics data
            Map<String, Object> nielsenSettings = AdobeNielsenAPI.getNielsenAppInfo();
            Map<String, Object> metadata = _delegate.getMetadataInfo();

            if (nielsenSettings != null) {
                for (Map.Entry<String, Object> entry : nielsenSettings.entrySet()) {
                    String key = entry.getKey();
                    String value = "";

                    if (entry.getValue() != null) {
                        value = entry.getValue().toString();
                    }

                    // "vcid" and "subbrand" both fill VCID, so whichever comes later in the map's
                    // iteration order wins.
                    if (key.equalsIgnoreCase("clientid")) {
                        trackerSettings.put(CLIENT_ID, value);
                    } else if (key.equalsIgnoreCase("vcid")) {
                        trackerSettings.put(VCID, value);
                    } else if (key.equalsIgnoreCase("subbrand")) {
                        trackerSettings.put(VCID, value);
                    } else if (key.equalsIgnoreCase("appid")) {
                        trackerSettings.put(APP_ID, value);
                    }
                }
            }

            // Content metadata is read after the SDK app info, so its clientid, vcid or subbrand
            // replace the values taken from the app info.
            if (metadata != null) {
                for (Map.Entry<String, Object> entry : metadata.entrySet()) {
                    String key = entry.getKey();
                    String value = "";

                    if (entry.getValue() != null) {
                        value = entry.getValue().toString();
                    }

                    if (key.equalsIgnoreCase("program")) {
                        trackerSettings.put(PROGRAM, value);
                    } else if (key.equalsIgnoreCase("title")) {
                        trackerSettings.put(SEGMENT_A, value);
                    } else if (key.equalsIgnoreCase("sega")) {
                        trackerSettings.put(SEGMENT_A, value);
                    } else if (key.equalsIgnoreCase("segb")) {
                        trackerSettings.put(SEGMENT_B, value);
                    } else if (key.equalsIgnoreCase("segc")) {
                        trackerSettings.put(SEGMENT_C, value);
                    } else if (key.equalsIgnoreCase("clientid")) {
                        trackerSettings.put(CLIENT_ID, value);
                    } else if (key.equalsIgnoreCase("vcid")) {
                        trackerSettings.put(VCID, value);
                    } else if (key.equalsIgnoreCase("subbrand")) {
                        trackerSettings.put(VCID, value);
                    } else if (key.equalsIgnoreCase("adloadtype")) {
                        trackerSettings.put(AD_MODEL, value);
                    }
                }
            }

            // These two values are fixed and always overwrite anything set above.
            trackerSettings.put(CONTENT_TYPE, "VIDEO");
            trackerSettings.put(ACC_METHOD, "1");

            _contextData = trackerSettings;
        }
    }

    /**
     * Converts the current state into whole seconds in _playhead. A null timestamp means now, and
     * long division truncates fractions.
     */
    private void setPlayhead(Double playhead, Boolean isInAd, String streamType, Long timestampInMillis) {
        long millisecondTimeInertvalSnapshot = 0;
        if (timestampInMillis != null) {
            millisecondTimeInertvalSnapshot = timestampInMillis;
        } else {
            millisecondTimeInertvalSnapshot = Calendar.getInstance().getTimeInMillis();
        }

        if (isInAd == true) {
            // The ad playhead is the time elapsed since the ad start,
            // excluding the time spent paused during the ad.
            if (_adStartTS <= 0) {
                _adStartTS = millisecondTimeInertvalSnapshot;
            }

            // Example: the ad starts at 10,000 ms, now is 25,500 ms and 3,000 ms were spent
            // paused, so the playhead is (25500 - 10000 - 3000) / 1000 = 12 seconds. If _adStartTS
            // is still 0, the snapshot becomes the start and the playhead is 0.
            _playhead = (millisecondTimeInertvalSnapshot - _adStartTS - _adPausedTime) / 1000;
        } else {
            if (streamType != null && (streamType.equalsIgnoreCase(AdobeNielsenPlugin.ASSET_TYPE_LINEAR)
                    || streamType.equalsIgnoreCase(AdobeNielsenPlugin.ASSET_TYPE_LIVE))) {
                // Live and linear streams report wall-clock epoch seconds rather than a stream
                // position.
                _playhead = millisecondTimeInertvalSnapshot / 1000;
            } else {
                // VOD uses the player position truncated to seconds; for example, 598.9 becomes
                // 598.
                _playhead = playhead.longValue();

                double duration = 0.0f;
                // Before video start or ad start has created the map, the length is unknown
                // (zero).
                if (_aaData != null && _aaData.get("videoLength") != null) {
                    duration = Double.parseDouble(_aaData.get("videoLength"));
                }

                // With a length of 3 seconds or less, the flag keeps its previous value. Example:
                // length 600 and playhead 598 give |598 - 600| = 2, which is 3 or less, so the
                // flag is true; playhead 590 gives 10, so it is false.
                if (duration > CONTENT_END_PLAYHEAD_OFFSET) {
                    _playbackCloseToContentEnd = Math.abs((_playhead - duration)) <= CONTENT_END_PLAYHEAD_OFFSET;
                }
            }
        }
    }

    /**
     * Callers run this before setting their own paused, seeking or buffering flag; if the flag
     * were set first, every check here would fail and nothing would pause.
     */
    private void pauseIfNeeded(Double videoHead, Boolean isInAd, String streamType, Boolean canPauseNielsen) {
        // Seek passes canPauseNielsen false, so during a seek only the timer stops and the SDK is
        // not sent STOP.
        if (_nielsenPaused == false && _playbackPaused == false && _playbackSeeking == false && canPauseNielsen) {
            setPlayhead(videoHead, isInAd, streamType, null);
            setNielsenPlayheadPosition(isInAd);
            stopTracking();
            _nielsenPaused = true;
        }

        // The timer is paused unless playback is already paused, seeking or buffering
        if (_nielsenTimerPaused == false && _playbackPaused == false && _playbackSeeking == false
                && _playbackBuffering == false) {
            resetTimer();
            _nielsenTimerPaused = true;
        }

        // Marks the start of an ad pause so resumeIfNeeded can subtract the paused time from the
        // ad playhead.
        if (isInAd == true && _playbackBuffering == false && _playbackPaused == false && _playbackSeeking == false) {
            _adPausedStartTS = Calendar.getInstance().getTimeInMillis();
        }
    }

    /**
     * Callers clear their own flag before this call, so the checks below see the state after the
     * resume.
     */
    private void resumeIfNeeded(Boolean isInAd, Double videoHead, String streamType, Boolean canResumeNielsen) {
        if (isInAd == true && _adPausedStartTS > 0 && _playbackBuffering == false && _playbackPaused == false
                && _playbackSeeking == false) {
            // Example: an ad paused at 20,000 ms and resumed at 23,500 ms adds 3,500 ms to
            // _adPausedTime.
            _adPausedTime += Calendar.getInstance().getTimeInMillis() - _adPausedStartTS;
            _adPausedStartTS = 0;
        }

        // The first play after load always begins tracking, even when nothing was paused, because
        // _firstPlay is still false.
        if ((_nielsenPaused == true && _playbackPaused == false && _playbackSeeking == false && canResumeNielsen)
                || _firstPlay == false) {
            beginTracking(isInAd, videoHead, streamType, null);
            _nielsenPaused = false;
        }

        // The timer is resumed only when playback is not paused, seeking or buffering
        if (_nielsenTimerPaused == true && _playbackPaused == false && _playbackSeeking == false
                && _playbackBuffering == false) {
            resumeTimer();
            _nielsenTimerPaused = false;
        }
    }

    /*
     * Resets the timer by creating it again.
     */
    private void resetTimer() {
        this._logger.debug(this._logTag, "resetTimer().");

        Map<String, Object> timerConfig = new HashMap<>();
        timerConfig.put(KEY_NAME, ADOBE_NIELSEN_PLUGIN);
        timerConfig.put(KEY_INTERVAL, _interval);

        _pluginManager.command(CLOCK_SERVICE, CMD_CREATE, timerConfig);
    }

    /*
     * Resumes the timer.
     */
    private void resumeTimer() {
        this._logger.debug(this._logTag, "resumeTimer().");

        Map<String, Object> timerConfig = new HashMap<>();
        timerConfig.put(KEY_NAME, ADOBE_NIELSEN_PLUGIN);
        timerConfig.put(KEY_RESET, true);

        _pluginManager.command(CLOCK_SERVICE, CMD_RESUME, timerConfig);
    }

    @Override
    public void bootstrap(PluginManager pluginManager) {
        super.bootstrap(pluginManager);

        _registerCommands();
        _registerBehaviours();
        resetTimer();
    }

    @Override
    public void configure(IPluginConfig config) {
        if (config == null) {
            throw new Error("Reference to the configuration data cannot be NULL.");
        }

        if (!AdobeNielsenPluginConfig.class.isInstance(config)) {
            throw new Error("Expected config data to be instance of AdobeNielsenPluginConfig");
        }

        this._config = (AdobeNielsenPluginConfig) config;

        if (this._config.debugLogging) {
            this._logger.enable();
        } else {
            this._logger.disable();
        }

        _interval = DEFAULT_INTERVAL;

        // check required config
        if (this._config.configKey == null || "".equals(this._config.configKey)) {
            throw new Error("configKey setting cannot be null or empty.");
        }
    }

    @Override
    public void disable() {

        if (_queuedNielsenCommands != null) {
            _queuedNielsenCommands.cancelAllCommands();
            _queuedNielsenCommands = null;
        }

        // disable all communication to Nielsen App SDK
        disableNielsenAPI(true);
        super.disable();
    }

    @Override
    public void onConfigError(String errorMessage) {
        this._logger.error(this._logTag, "#onConfigError() > " + errorMessage);
        disable();
    }

    @Override
    synchronized public void onConfigLoaded() {
        this._logger.debug(this._logTag, "#onConfigLoaded() > {Nielsen:" + _settings.isNielsenSupported + ", MTVR:"
                + _settings.isMTVRSupported + ", OCR:" + _settings.isOCRSupported + "}");
        _configLoaded = true;

        if (_settings.isNielsenSupported == true) {
            flushQueuedCommands();
        }
    }

    @Override
    public void onAppSdkEvent(long timestamp, int code, String description) {
    }

    /**
     * Queues OCR metadata. Whether it reaches the SDK is decided when the command runs, from
     * isOCRSupported in the loaded settings.
     */
    public void loadMetadata(Map<String, Object> metadata) {
        if (_nielsenAppSDK != null && _nielsenAppSDK.isValid()) {
            callNielsenCommand(NielsenCommand.LOAD_OCR_METADATA, AdobeNielsenAPI.buildJSONString((metadata)));
        }
    }

    /**
     * Detaching the delegate means the old settings request can no longer call back into this
     * plugin through that field. Clearing _configLoaded makes unload treat the session as still
     * waiting for config.
     */
    private void cancelDTMConfigRequest() {
        if (_settings != null) {
            _settings.delegate = null;
            _settings = null;
        }

        _configLoaded = false;
    }

    /**
     * Always discards any earlier request before starting a new one keyed by configKey.
     */
    private void requestDTMConfig() {
        cancelDTMConfigRequest();

        _settings = new AdobeNielsenDTMSettings();
        _settings.delegate = this;
        _settings.loadConfig(_config.configKey, _logger);
    }

    /************************************************************************
     *
     * CALLBACKS
     *
     ************************************************************************/
    private ICallback _cmdVideoLoad = new ICallback() {
        // Starts a session: it resets state, creates the queue, sets up the SDK, requests settings
        // and builds context data. The queue must exist before setupNielsen so a DISABLE_API can
        // be queued, and setUpContextData needs the SDK reference from setupNielsen.
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdVideoLoad()");
            if (!_canProcess()) {
                return null;
            }

            // reset default state
            restartNielsenPlugin();

            _contentMetadataLoaded = false;
            _queuedNielsenCommands = new CommandQueue(true);
            setupNielsen();
            requestDTMConfig();
            setUpContextData();

            return null;
        }
    };

    private ICallback _cmdVideoUnload = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdVideoUnload()");
            // In the error state, unload is the step that clears the error and forces the settings
            // to be requested again on the next load.
            if (!_canProcess()) {
                // clear the error state so processing can start again
                AdobeNielsenPlugin.this._errorInfo = null;

                // clean the settings and delegates so the settings are requested again
                cancelDTMConfigRequest();

                return null;
            }

            // check if we are still waiting for the config to load
            if (!_configLoaded) {
                if (_queuedNielsenCommands != null) {
                    // clear and remove all queued commands
                    _queuedNielsenCommands.cancelAllCommands();
                    _queuedNielsenCommands = null;
                }

                // cancel DTM requests and remove delegates
                cancelDTMConfigRequest();

                return null;
            }

            // Updates the playhead before endTracking so that any closing values are computed from
            // the unload position.
            setPlayhead(getVideoHead(data), getIsInAd(data), getStreamType(data), null);

            endTracking();

            return null;
        }
    };

    private final ICallback _cmdVideoStart = new ICallback() {
        @Override
        public Object call(Object data) {
            // Resumes the tick timer and stores the analytics ids as strings. The session id is
            // stored as "vsid", which loadNielsenMetadata sends as adobeVsid.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdVideoStart()");
            if (!_canProcess()) {
                return null;
            }

            resumeTimer();

            if (data != null) {
                HashMap<String, Object> hashMapData = (HashMap<String, Object>) data;
                Object rsid = hashMapData.get("rsid");
                Object mid = hashMapData.get("mid");
                Object sessionId = hashMapData.get("sessionId");
                Object videoId = hashMapData.get("videoId");
                Object videoLength = hashMapData.get("videoLength");

                if (_aaData == null) {
                    _aaData = new HashMap<>();
                }

                if (rsid != null) {
                    _aaData.put("rsid", rsid.toString());
                }

                if (mid != null) {
                    _aaData.put("mid", mid.toString());
                }

                if (sessionId != null) {
                    _aaData.put("vsid", sessionId.toString());
                }

                if (videoId != null) {
                    _aaData.put("videoId", videoId.toString());
                }

                if (videoLength != null) {
                    _aaData.put("videoLength", videoLength.toString());
                }
            }

            return null;
        }
    };

    private ICallback _cmdVideoComplete = new ICallback() {
        @Override
        public Object call(Object data) {
            // Takes the final playhead and ends the session; endTracking's own guard makes a later
            // unload or error do nothing further.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdVideoComplete()");
            if (!_canProcess()) {
                return null;
            }

            setPlayhead(getVideoHead(data), getIsInAd(data), getStreamType(data), null);

            endTracking();

            return null;
        }
    };

    private ICallback _cmdVideoIdleStart = new ICallback() {
        @Override
        public Object call(Object data) {
            // Ends the session and resets per-video state. _settings, _configLoaded and the queue
            // are kept, so later commands keep flowing without a new settings request.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdVideoIdleStart()");
            if (!_canProcess()) {
                return null;
            }

            // end tracking session
            endTracking();

            // reset default state but keep the settings and config loaded (nielsenSupported)
            restartNielsenPlugin();

            return null;
        }
    };

    private ICallback _cmdPlay = new ICallback() {
        @Override
        public Object call(Object data) {
            // Clears the paused flag before resuming, then marks the first play. Any earlier ad
            // start therefore had _firstPlay false and did not begin tracking, and this first play
            // begins it instead.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdPlay()");
            if (!_canProcess()) {
                return null;
            }

            // Must come before resumeIfNeeded, whose checks require _playbackPaused to be false.
            _playbackPaused = false;
            resumeIfNeeded(getIsInAd(data), getVideoHead(data), getStreamType(data), true);

            _firstPlay = true;

            return null;
        }
    };

    private ICallback _cmdPause = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdPause()");
            if (!_canProcess()) {
                return null;
            }

            // Must come before _playbackPaused is set, since pauseIfNeeded does nothing while it
            // is true.
            pauseIfNeeded(getVideoHead(data), getIsInAd(data), getStreamType(data), true);
            _playbackPaused = true;

            return null;
        }
    };

    private ICallback _cmdAdStart = new ICallback() {
        @Override
        public Object call(Object data) {
            // Resets the ad clock and stores the ad id and length. Tracking begins only after the
            // first play, using the ad start time, so the first ad playhead is 0.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdAdStart()");
            if (!_canProcess()) {
                return null;
            }

            // record the ad start time and reset the ad pause tracking
            _adStartTS = Calendar.getInstance().getTimeInMillis();
            _adPausedTime = 0;
            _adPausedStartTS = 0;

            if (data != null) {
                HashMap<String, Object> hashMapData = (HashMap<String, Object>) data;
                Object adId = hashMapData.get("adId");
                Object adLength = hashMapData.get("adLength");

                if (_aaData == null) {
                    _aaData = new HashMap<>();
                }

                if (adId != null) {
                    _aaData.put("adId", adId.toString());
                }

                if (adLength != null) {
                    _aaData.put("adLength", adLength.toString());
                }
            }

            if (_firstPlay) {
                beginTracking(true, getVideoHead(data), getStreamType(data), _adStartTS);
            }

            // Uses the break flag's value from before this ad. For the first ad of a break it is
            // still false, so the content position is computed and sent; later ads in the same
            // break use the ad clock.
            setPlayhead(getVideoHead(data), _playbackPlayingAdBreak, getStreamType(data), null);
            setNielsenPlayheadPosition(_playbackPlayingAdBreak);

            _playbackPlayingAdBreak = true;

            return null;
        }
    };

    private ICallback _cmdAdComplete = new ICallback() {
        @Override
        public Object call(Object data) {
            // Sends the final ad playhead. When the player reports the break is over, it switches
            // tracking back to content and clears the break flag.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdAdComplete()");
            if (!_canProcess()) {
                return null;
            }

            setPlayhead(getVideoHead(data), true, getStreamType(data), null);
            setNielsenPlayheadPosition(true);

            if (_playbackPlayingAdBreak == true && getIsInAdBreak(data) == false) {
                beginTracking(false, getVideoHead(data), getStreamType(data), null);
                _playbackPlayingAdBreak = false;
            }

            // Resets the pause accumulators so the next ad's playhead ignores pauses from this
            // one; _adStartTS is reset by the next ad start.
            _adPausedTime = 0;
            _adPausedStartTS = 0;

            return null;
        }
    };

    private ICallback _cmdSeekStart = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdSeekStart()");
            if (!_canProcess()) {
                return null;
            }

            // Repeated seek starts are ignored until a seek complete clears the flag.
            if (!_playbackSeeking) {
                pauseIfNeeded(getVideoHead(data), getIsInAd(data), getStreamType(data), false);
                _playbackSeeking = true;
            }

            return null;
        }
    };

    private ICallback _cmdSeekComplete = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdSeekComplete()");
            if (!_canProcess()) {
                return null;
            }

            // Cleared before resumeIfNeeded, whose checks require it to be false. Since seek never
            // set _nielsenPaused, this normally only resumes the timer.
            _playbackSeeking = false;
            resumeIfNeeded(getIsInAd(data), getVideoHead(data), getStreamType(data), true);

            return null;
        }
    };

    private ICallback _cmdBufferStart = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdBufferStart()");
            if (!_canProcess()) {
                return null;
            }

            // Buffering before tracking has started is ignored entirely, so a matching buffer
            // complete also does nothing.
            if (_nielsenStarted) {
                pauseIfNeeded(getVideoHead(data), getIsInAd(data), getStreamType(data), true);
                _playbackBuffering = true;
            }

            return null;
        }
    };

    private ICallback _cmdBufferComplete = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdBufferComplete()");
            if (!_canProcess()) {
                return null;
            }

            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag,
                    "#_cmdBufferComplete(), recover from buffer stop.");

            // Only a buffer that this plugin recorded is recovered, which keeps an unmatched
            // buffer complete from resuming anything.
            if (_nielsenStarted && _playbackBuffering) {
                _playbackBuffering = false;
                resumeIfNeeded(getIsInAd(data), getVideoHead(data), getStreamType(data), true);
            }

            return null;
        }
    };

    private ICallback _cmdTimedMetadata = new ICallback() {
        @Override
        public Object call(Object data) {
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_cmdTimedMetadata()");
            if (!_canProcess()) {
                return null;
            }

            // Forwards a non-empty String ID3 payload from "_eventData"; other types are ignored
            // and an empty one is only logged. Whether it reaches the SDK depends on
            // isMTVRSupported when the command runs.
            if (data != null) {
                Map<String, Object> id3Info = (HashMap<String, Object>) data;

                if (id3Info != null) {
                    Object eventData = id3Info.get(AdobeNielsenPlugin.KEY_EVENT_DATA);

                    if (eventData instanceof String) {
                        String id3Data = (String) eventData;

                        if (id3Data == null || id3Data.length() == 0) {
                            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag,
                                    "#onTimedMetadata: ID3 with Nielsen tracking data" + " " + "NOT"
                                            + " " + "found:" + " " + id3Data + ")");
                        } else {
                            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag,
                                    "#onTimedMetadata: ID3 with Nielsen tracking data" + " " + "found:" + " "
                                            + id3Data + ")");

                            callNielsenCommand(NielsenCommand.SEND_ID3, id3Data);
                        }
                    }
                }
            }

            return null;
        }
    };

    private ICallback _onTick = new ICallback() {
        @Override
        public Object call(Object data) {
            // Runs every timer interval. It uses the plugin's own ad-break flag, not the player's
            // isInAd, for the playhead, except when the player has already left the ad.
            if (!_canProcess()) {
                return null;
            }

            if (data != null && _nielsenAppSDK != null) {
                Double videoHead = getVideoHead(data);
                Boolean isInAd = getIsInAd(data);
                String streamType = getStreamType(data);

                // The break flag says ad but the player says content, which covers an ad break
                // that ended without a matching ad complete; content tracking begins here.
                if (_playbackPlayingAdBreak && !isInAd) {
                    AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag,
                            "#Switch to content from ad." + " " + "Playhead:" + " " + _playhead);

                    beginTracking(false, videoHead, streamType, null);
                    _playbackPlayingAdBreak = false;
                } else {
                    setPlayhead(videoHead, _playbackPlayingAdBreak, streamType, null);
                    setNielsenPlayheadPosition(_playbackPlayingAdBreak);
                }
            }

            return null;
        }
    };

    private ICallback _onError = new ICallback() {
        public Object call(Object data) {
            // A player tracking error closes the session just as video complete does.
            AdobeNielsenPlugin.this._logger.debug(AdobeNielsenPlugin.this._logTag, "#_onError()");
            if (!_canProcess()) {
                return null;
            }

            setPlayhead(getVideoHead(data), getIsInAd(data), getStreamType(data), null);
            endTracking();

            return null;
        }
    };

    private ICallback _cmdHeartbeatPluginError = new ICallback() {
        @Override
        public Object call(Object data) {
            // A heartbeat error first ends any running session that had its settings loaded. It
            // then enters the error state, announces it as an ERROR event and passes the same
            // ErrorInfo to the delegate.
            if (!_canProcess()) {
                return null;
            }

            // end the active tracking session before entering the error state
            if (_nielsenAppSDK != null && _configLoaded == true && _nielsenStarted == true) {
                endTracking();
            }

            // From here on _canProcess returns false, so every handler is skipped until video
            // unload clears _errorInfo.
            _errorInfo = new ErrorInfo("Internal error", "HeartbeatPlugin is in ERROR state.");
            _trigger(ERROR, _errorInfo);

            if (_delegate != null) {
                _delegate.onError(_errorInfo);
            }

            return null;
        }
    };

    private ICallback _cmdNielsenPlay = new ICallback() {
        @Override
        public Object call(Object data) {
            // The queued SDK callbacks below re-check the static reference when they run, because
            // it can change between queueing and execution.
            if (_nielsenAppSDK != null) {
                _nielsenAppSDK.play((String) data);
            }
            return null;
        }
    };

    private ICallback _cmdNielsenStop = new ICallback() {
        @Override
        public Object call(Object data) {
            if (_nielsenAppSDK != null) {
                _nielsenAppSDK.stop();
            }
            return null;
        }
    };

    private ICallback _cmdNielsenEnd = new ICallback() {
        @Override
        public Object call(Object data) {
            if (_nielsenAppSDK != null) {
                _nielsenAppSDK.end();
            }
            return null;
        }
    };

    private ICallback _cmdNielsenLoadMetadata = new ICallback() {
        @Override
        public Object call(Object data) {
            if (_nielsenAppSDK != null) {
                _nielsenAppSDK.loadMetadata((String) data);
            }
            return null;
        }
    };

    private ICallback _cmdNielsenLoadOCRMetadata = new ICallback() {
        @Override
        public Object call(Object data) {
            // OCR metadata is applied only when the loaded settings enable OCR and the value is a
            // String.
            if (_nielsenAppSDK != null && _settings.isOCRSupported && data != null && (data instanceof String)) {
                _nielsenAppSDK.loadMetadata((String) data);
            }
            return null;
        }
    };

    private ICallback _cmdNielsenSetPlayhead = new ICallback() {
        @Override
        public Object call(Object data) {
            if (_nielsenAppSDK != null) {
                // The value arrives as the boxed long _playhead from setNielsenPlayheadPosition.
                _nielsenAppSDK.setPlayheadPosition((Long) data);
            }
            return null;
        }
    };

    private ICallback _cmdNielsenSendID3 = new ICallback() {
        @Override
        public Object call(Object data) {
            // ID3 is sent only when the loaded settings enable MTVR and the payload is a String.
            if (_nielsenAppSDK != null && _settings.isMTVRSupported && data != null && (data instanceof String)) {
                _nielsenAppSDK.sendID3((String) data);
            }
            return null;
        }
    };

    private ICallback _cmdNielsenDisableApi = new ICallback() {
        @Override
        public Object call(Object data) {
            if (_nielsenAppSDK != null) {
                // The value is the Boolean passed by setupNielsen or disableNielsenAPI; true turns
                // the SDK's API off.
                _nielsenAppSDK.appDisableApi(((Boolean) data).booleanValue());
            }
            return null;
        }
    };

    /**
     * Resets per-video state and clears the error. _nielsenStarted, _contentMetadataLoaded,
     * _playbackPlayingAdBreak, _playbackCloseToContentEnd, the settings and the queue are not
     * cleared here, so the idle path relies on endTracking and the load path on its own lines.
     */
    private void restartNielsenPlugin() {
        _playhead = 0;
        _aaData = null;
        _contextData = null;
        _errorInfo = null;

        _nielsenPaused = false;
        _nielsenTimerPaused = false;
        _firstPlay = false;
        _nielsenCompleted = false;
        _nielsenContentCompleted = false;
        _playbackPaused = false;
        _playbackSeeking = false;
        _playbackBuffering = false;
        _adStartTS = 0;
        _adPausedStartTS = 0;
        _adPausedTime = 0;
    }

}
