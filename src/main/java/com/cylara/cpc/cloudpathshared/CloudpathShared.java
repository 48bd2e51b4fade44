/*
 * Holds the library's shared string keys, mutable static session values, event enums and small
 * helpers. sendBroadcastWithEvent wraps an enum event and optional data in an Intent whose action
 * is the CPEventType name, and sends it through a LocalBroadcastManager that it also stores in
 * broadCastManager. The static fields such as userAgent, the advertising IDs and appSessionId are
 * plain, unsynchronized statics that any code can overwrite. The helpers classify the device,
 * produce HMAC-SHA256 hex signatures, merge two request objects by reflection and map content-type
 * strings to labels or error categories.
 */
package com.cylara.cpc.cloudpathshared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.PlayerDataVod;
import app.logging.Log2;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Handles all CPC constants
 */
public class CloudpathShared {
    /**
     * Log tag that getAppVersion uses when the package lookup fails.
     */
    public static final String TAG = "CPC";

    public static final String NA = "N/A";
    /**
     * Tag for the verbose log line that sendBroadcastWithEvent writes before each broadcast.
     */
    public static final String TAG_BROADCAST = "Cloudpath-Broadcast";

    /**
     * getContentType uses CPEventPlayer, CPExternalVOD and CPLive as switch labels, while setType
     * compares against literals with the same text, so changing a value here changes only the
     * first method's matching.
     */
    public static final String CPEventPlayer = "CPEventPlayer";
    public static final String VODObject = "VODObject";

    public static final String CPExternalVOD = "ExternalVOD";
    public static final String CPLive = "Live";

    public static final String backUpAuth = "BackUpAuthModule";
    public static final String baseAuth = "BaseAuthModule";
    public static final String authorized = "Authorized";
    public static final String cloudpathUserEntitlement = "cloudpathUserEntitlement";
    public static final String cloudpathProgramMetadata = "cloudpathProgramMetadata";
    /**
     * message and errorMessage hold the same text, so Bundle or map entries stored under either
     * key overwrite each other.
     */
    public static final String message = "Message";
    public static final String authenticationComplete = "AuthenticationComplete";

    public static final String normal = "Normal";
    public static final String errorMessage = "Message";
    /**
     * Keys are case-sensitive, so authz ("authorized") and authorized ("Authorized") name two
     * different entries.
     */
    public static final String auth = "auth";
    public static final String authz = "authorized";
    public static final String cpPlayer = "Cloudpath Player";
    public static final String videoInitiate = "videoInitiate";
    /**
     * setType returns these same two strings for on-demand content.
     */
    public static final String vodClip = "VOD Clip";
    public static final String vodEpisode = "VOD Episode";
    public static final String homeStation = "home-station";
    public static final String geoStation = "geo-station";
    public static final String live = "live";
    public static final String player_vendor_bionic = "Bionic";
    public static final String player_vendor_cloudpath = "Cloudpath";

    public static final String vod = "vod";
    public static final String overrideSettings = "OverrideSettings";
    public static final String isRetranrights = "has_retrans_home_station_rights";
    public static final String mvpdGeoStationRights = "has_mvpd_geo_station_rights";

    public static final String videoInitBackground = "background";
    public static final String videoInitStart = "start";
    public static final String CPIsBeginKey = "CPIsBeginKey";
    public static final String mvpdHomeStationRights = "has_mvpd_home_station_rights";
    public static final String tv_g = "TV-G";
    public static final String isBraneLio = "branelioAd";
    public static final String manual = "Manual";
    public static final String sfCode = "sfcode";
    public static final String notAuthorizedReason = "not_authorized_reasons";
    public static final String notAuthorizedCode = "not_authorized_code";

    public static final String CPCreativeRenditionId = "CPCreativeRenditionId";

    public static final String nielsenAppName = "appName";
    public static final String nielsenAppId = "appId";
    public static final String newProgram = "BionicNewProgram";
    public static final String adsFriendlyObstruction = "adsFriendlyObstruction";
    public static final String countryCodeKey = "countryCode";
    public static final String geoLatKey  = "geoLat";
    public static final String geoLongKey = "geoLong";
    public static final String geoZipKey = "geoZip";
    public static final String geoLookupType = "geoLookupType";
    public static final String serviceZipKey = "serviceZip";
    public static final String homeLookupType = "homeLookupType";
    public static final String currentEvent = "current_event";

    public static final String CPSiteSectionID = "CPSiteSectionID";

    public static final String entitled="entitled";
    public static final String free = "free";
    public static final String full = "full";
    public static final String nol_devDebug = "nol_devDebug";
    public static final String unknown = "unknown";
    public static final String heartbeat = "heartbeat";
    public static final String yes = "yes";
    public static final String info = "data";
    public static final String code = "code";
    public static final String clientId = "clientid";
    public static final String currentLiveEventData = "eventData";
    public static final String currentLiveEventID = "id";
    public static final String comcastId = "Comcast_SSO";
    public static final String customMetaData = "custom_metadata";

    public static final String tveAuthorized = "tve-authorized";
    public static final String tvePreviewAuthorized = "tve-preview-authorized";

    public static final int stackTrace = 2;

    public static final String stitch_vendor_cts = "CTS";
    public static final String stitch_vendor_emt = "EMT";
    public static final String CPAdTrackingURL = "CPADTrackingURL";
    public static final String CPAdIdKey = "CPAdIdKey";
    public static final String CPAdDurationKey = "CPAdDurationKey";
    public static final String CPAdBreakTypeKey = "CPAdBreakTypeKey";
    public static final String CPAdIndexKey = "CPAdIndexKey";
    public static final String CPAdBreakIdKey = "CPAdBreakIdKey";
    public static final String CPAdPodDurationKey = "CPAdPodDurationKey";
    public static final String CPAdPositionsKey = "CPAdPositionsKey";
    public static final String CPBitrate = "CPBitrate";
    public static final String ip = "IP";
    public static final String externalURL = "externalURL";

    public static final String CPAdMetadata = "CPAdMetadata";
    public static final String CPAdTitle = "CPAdTitle";
    public static final String CPAdName = "CPAdName";
    public static final String CPAdStartTime = "CPAdStartTime";
    public static final String CPAdURL = "CPAdURL";
    public static final String CPNumAdsKey = "CPNumAdsKey";

    public static final String streamLocationKey = "streamLocationKey";
    public static final String resumeFromKey = "resumeFromKey";
    public static final String mediaTokenKey = "mediaTokenKey";
    public static final String externalAdvertiseIdKey = "externalAdvertiseIdKey";
    public static final String mediaToken = "mediaToken";
    public static final String mediaMetadata = "mediaMetadata";
    public static final String mutedAutoPlay = "mutedAutoPlay";
    public static final String videoFormat = "videoFormat";
    public static final String startPreviouslyOnSequence = "startPreviouslyOnSequence";
    public static final String endPreviouslyOnSequence = "endPreviouslyOnSequence";
    public static final String startTitleSequence = "startTitleSequence";
    public static final String endTitleSequence = "endTitleSequence";
    public static final String startTeaseSequence = "startTeaseSequence";
    public static final String endTeaseSequence = "endTeaseSequence";
    public static final String videoMaxHeightOverride = "videoMaxHeightOverride";
    public static final String videoMaxWidthOverride = "videoMaxWidthOverride";
    public static final String videoScreen = "videoScreen";
    public static final String appVersion = "appVersion";

    public static final String subBrand = "vcid";

    public static final String mvpdKey = "mvpd";
    public static final String comscore = "comscore";

    /**
     * Starts empty rather than null; getUserAgent treats both empty and null as "not set" and
     * returns its fixed fallback instead.
     */
    public static String userAgent = "";
    /**
     * These statics stay null until some code assigns them, so readers must handle null.
     */
    public static String callsign;
    public static String mvpdId;
    public static String mvpdAdvertisingKey;


    /**
     * The limited-ads flags default to false and the matching ID fields default to null until
     * assigned.
     */
    public static boolean isGoogleLimitedAds = false;
    public static String googleAdId;
    public static boolean isAmazonLimitedAds = false;
    public static String amazonAdId;

    /**
     * Overwritten on every sendBroadcastWithEvent call, so it holds whichever instance the last
     * broadcast obtained, and it stays null before the first broadcast.
     */
    public static LocalBroadcastManager broadCastManager;

    public static final long TIME_DELAY = 1000;
    /**
     * Each constant carries a fixed string, set once by the constructor and read back through
     * getString.
     */
    public  static enum errorCodes {
        location ("346"),
        f11 ("F11");

        private String value;
        errorCodes (String val){
            this.value = val;
        }
        public String getString()
        {
            return value;
        }

     }

    public static final String cable = "Cable";

    /**
     * Declaration order makes each constant's ordinal equal its numeric suffix, with NA at ordinal
     * 0; inserting or reordering constants breaks that match.
     */
    public static enum CPErrorOmnitureCode {
        NA, OMNITURE_CODE_F1, OMNITURE_CODE_F2, OMNITURE_CODE_F3, OMNITURE_CODE_F4, OMNITURE_CODE_F5, OMNITURE_CODE_F6, OMNITURE_CODE_F7, OMNITURE_CODE_F8, OMNITURE_CODE_F9, OMNITURE_CODE_F10, OMNITURE_CODE_F11
    }

    /**
     * These IDs default to empty strings, not null, so callers can concatenate them before they
     * are assigned.
     */
    public static String appSessionId = "";

    public static String mParticleId = "";

    public static String idmid = "";


    public static String appName;

    /*
     * Current state of the Chromecast connection
     */
    public enum CPChromecastState {
        CPChromecastStateConnected,
        CPChromecastStateConnecting,
        CPChromecastStateDisconnected,
        CPChromecastStateNoDeviceAvailable,
        CPChromecastStateRecieverIDNotAvailable,
        CPChromecastStateSenderOnMessageReceived
    }

    /*
     * The sole responsibility of this enum is to notify Top Layer
     * regarding the current status of Chromecast session
     */
    public enum CPChromecastSession {
        CPChromecastStateSessionStarting,
        CPChromecastStateSessionStarted,
        CPChromecastStateSessionStartFailed,
        CPChromecastStateSessionSuspended,
        CPChromecastStateSessionResuming,
        CPChromecastStateSessionResumed,
        CPChromecastStateSessionResumedNotSuspended,
        CPChromecastStateSessionResumeFailed,
        CPChromecastStateSessionEnding,
        CPChromecastStateSessionEnded
    }

    /*
     * The sole responsibility of this enum is to notify Top Layer
     * regarding current status of MetaData Loading for Chromecast
     */
    public enum CPChromecastMediaMetadata {
        CPChromecastMediaMetadataUnknown,
        CPChromecastMediaMetadataProgramChanged,
        CPChromecastMediaMetadataLoaded
    }

    // It is used to get the contentType of the errorMessage
    public enum CPErrorContentType {
        Live, LongForm, ShortForm,ExternalVOD, Unknown
    }

    //It is used to identify the errorType of error Message
    public enum CPErrorSeverity {

        Fatal, NonFatal, Expected
    }

    //It is used to identify the error codes source from where it is generated
    public enum CPErrorSource {
        Adobe, Bionic, Access, Cloudpath, MPX, DPIM
    }

    // It is to know the error basically belongs to which feature
    public enum CPErrorFeature {
        Authentication, Concurrency, FreeEpisodeTrial, Cloudpath, ContentLoad, TVEEntitlement, Authorization, BionicPlayer, CloudpathPlayer, Chromecast, Trickplay
    }

    /**
     * Holds a single placeholder constant, NA.
     */
    public enum CPErrorCode {
        NA
    }

    /**
     * Like every enum, these constants are Serializable, so they pass the cast in
     * sendBroadcastWithEvent when sent as the event object.
     */
    public enum CPErrorObserver {
        CloudpathErrorServiceZipRequired,
        CloudpathErrorEntitledDataIsNullError,
        CloudpathErrorAdMetaDataNotFound,
        CloudpathErrorSiteSectionIdNotFound,
        CloudpathErrorTrickplayNotAvailable,
        CloudpathErrorInvalidCuePoint,
        CloudpathErrorIDMEpisodeTrialNotAvailable,
        CloudpathErrorTempPassNotAvailable,
        CloudPathErrorAuthorization,
        CloudpathErrorContextValidateAuthZ,
        CloudpathErrorServiceZipNotAvailable,
        CloudpathErrorTokenRequestFailedParentalRestriction,
        CloudpathErrorTempPassExpired,
        CloudpathErrorServiceZipNotRecognized,
        CloudpathErrorGeoZipNotRecognized,
        CloudpathErrorRetransStationRights,
        CloudpathErrorRetransMVPDNotAvailableBlacklist,
        CloudpathErrorRetransUserMVPDBlacklisted,
        CloudpathErrorRetransMVPDNotAvailableWhitelist,
        CloudpathErrorRetransChannelRights,
        CloudpathErrorVODRetransRequestFailed,
        CloudpathErrorAccessRequestFailed,
        CloudpathErrorServiceZipBlank,
        CloudpathErrorDeviceNotAllowed,
        CloudpathErrorStreamingUserMVPDBlacklisted,
        CloudPathTVEEntitlementError,
        CloudpathErrorRetransUrlNotAvailable,
        CloudpathErrorContextRatingsImageDownload,
        CloudPathErrorMPX,
        CloudpathErrorDPIMMvpdList,
        CloudpathErrorVideoLoadFailure,
        CloudpathErrorVideoLoadDeveloper,
        CloudpathErrorContentLoadFailure,
        CloudpathErrorExternalVODContentLoadFailure,
        CloudpathErrorManifestRequestFailed,
        CloudpathErrorVideoLoadPlayback,
        CloudpathErrorVideoPlayback,
        CloudpathErrorUnableToGetLiveMetadata,
        CloudpathErrorPermissionDenied,
        CloudpathErrorInitializationFailure,
        CloudpathErrorHeartBeatResponseFailure,
        CloudpathErrorTerminateFailure,
        CloudpathErrorFreeEpisodeNotAuthorized,
        CloudpathErrorFreeEpisodeInvalidResponse,
        CloudpathErrorPlayerNotCreated,
        CloudpathErrorAuthInitializationError,
        CloudpathErrorModuleNotAvailable,
        CloudpathErrorGeneric,
        CloudpathErrorUnexpected,
        CloudpathErrorNoConfiguration,
        CloudpathErrorResponseFailure,
        CloudpathErrorConfigurationAlreadyLoaded,
        CloudpathErrorMetadataUrlNotAvailable,
        CloudpathErrorMetaDataNotAvailable,
        CloudpathErrorUnabletoRetrieveDataForChannelId,
        CloudpathErrorFailedSwitchingToLocalStream,
        PlayerPlayNullException,
        PlayerViewNull,
        PlayerInitializationException,
        PlayerErrorUnexpectedPayload,
        PlayerErrorNullChannel,
        PlayerErrorNullSecret,
        PlayerErrorNullAppKey,
        PlayerErrorNullContext,
        ExoPlayerMediaSourceException,
        ExoPlayerRendererException,
        ExoPlayerUnexpectedException,
        ExoPlayerRemoteException,
        ExoPlayerOutOfMemoryException,
        ExoPlayerExoPlaybackUndefinedException,
        ExoPlayerGenericException,
        PlayMakerFatallyErred,
        PlayMakerErred,
        GeoEndpointCheckTveNotAuthorized,
        ManifestEntitlementNull,
        CloudpathErrorChromeCastReciever,
        CloudpathErrorGooglePlayServicesUpdateRequired,
        CloudpathErrorUnableToRetrieveShowTitle,
        CloudpathErrorInvalidAnvack,
        CloudpathErrorContextPlatformEntries,
        CloudpathErrorStreamingChannelRights,
        CloudPathErrorSsoMetaDataFailed,
        CloudPathErrorUnexpected
    }

    // this enum returns current status of content load progress
    public enum CPContentLoadStatus {
        CPContentLoadStatusUnknown,
        CPContentLoadStatusReady,
        CPContentLoadStatusPlayerReady,
        CPContentLoadStatusChromeCastReady,
        CPContentLoadStatusMediaMetadata,
        CPContentLoadStatusAdsModuleData,
        CPContentLoadStatusFailure,
        CPContentLoadStatusReAuthorize,
        CPContentLoadStatusAuthZTokenVerified,
        CloudpathLoadStatusAuthZVerifiedwithIDM,
        CloudpathLiveTempPassAuthorized,
        CloudpathLiveTempPassStopped,
        CloudpathLiveTempPassPaused,
        CloudpathLiveTempPassResumed,
        CloudpathLiveTempPassLimitReached,
        CPContentLoadTitleSequence,
        CPContentLoadTeaseSequence,
        CPContentLoadPreviouslyOnSequence
    }

    public enum CPContentType {
        CPContentTypeAds,
        CPContentTypeMaster,
        CPContentTypeSlate
    }

    public enum CPAdObserver {
        CPAdObserverUnknown,
        CPAdObserverAdBreak,
        CPAdObserverAdBreakInstance,
        CPAdObserverAdPoints,
        CPAdObserverAdBreakEnded,
        CPAdObserverAdBreakInstanceEnded
    }

    public enum CPPlaybackProgressObserver {
        CPPlaybackProgressObserverUnknown,
        CPPlaybackProgressObserverStarted,
        CPPlaybackProgressObserverFirstFrame,
        CPPlaybackProgressObserverReachedTheEnd,
        CPPlaybackProgressObserverBuffering,
        CPPlaybackProgressObserverBitrateChanged,
        CPPlaybackProgressObserverNewProgramPlaymaker,
        CPPlaybackProgressObserverAuthKillSwitchOn,
        CPPlaybackProgressObserverAuthKillSwitchOff,
        CPPlaybackProgressObserverEndCard,
        CPPlaybackProgressObserverTrickplay,
        CPPlaybackProgressObserverStartTitle,
        CPPlaybackProgressObserverEndTitle,
        CPPlaybackProgressObserverStartTease,
        CPPlaybackProgressObserverEndTease,
        CPPlaybackProgressObserverStartPreviouslyOn,
        CPPlaybackProgressObserverEndPreviouslyOn
    }

    public enum CPAudienceManager {
        CP_AUDIENCE_MANAGER
    }

    public enum CPPlaybackStatus {
        CPPlaybackStatusUnknown,
        CPPlaybackStatusPlaying,
        CPPlaybackStatusPaused,
        CPPlaybackStatusStopped,
        CPPlaybackStatusSeeking,
        CPPlaybackStatusCaptionsOn,
        CPPlaybackStatusCaptionsOff
    }

    // Event types used as broadcast actions
    public enum CPEventType {
        CPEventTypeUnknown,
        CPContentLoadStatus,
        CPPlaybackStatus,
        CPPlaybackProgressObserver,
        CPAdObserver, // ads related events
        CPErrorObserver, // error related events
        CPAuthenticationObserver,
        CPAuthorizationObserver,
        CPContentType,
        CPChromecastState,
        CPChromecastSession,
        CPChromecastMediaMetadata,
        CPSSOMetadataFailed,
        CPAudienceManagerEvent
    }

    /**
     * Declared in playback order from START to COMPLETE, so ordinal comparisons follow progress
     * through the media.
     */
    public enum Quartile {
        START, FIRST, SECOND, THIRD, COMPLETE
    }

    /**
     * Declared from least to most severe, with LogLevelOff last.
     */
    public enum LogLevel {
        LogLevelInfo, LogLevelDebug, LogLevelWarning, LogLevelError, LogLevelFatal, LogLevelOff
    }

    /**
     * Lowercase constant names, so name() and toString() yield "east" and "west".
     */
    public enum StreamLocation {
        east, west
    }

    /**
     * Builds a new nine-entry HashMap on every call, so a caller may change its copy without
     * affecting others. Lookups need an exact key: get(60) returns 30, while get(45) returns null.
     * HashMap iteration is not ordered by key, so callers that walk the keys in ascending order
     * must sort them first.
     */
    public static HashMap<Integer, Integer> fwVideoViewTimes() {
        HashMap<Integer, Integer> fwVideoViewTimes = new HashMap<>();
        fwVideoViewTimes.put(0, 0);
        fwVideoViewTimes.put(5, 5);
        fwVideoViewTimes.put(15, 10);
        fwVideoViewTimes.put(30, 15);
        fwVideoViewTimes.put(60, 30);
        fwVideoViewTimes.put(120, 60);
        fwVideoViewTimes.put(240, 120);
        fwVideoViewTimes.put(420, 180);
        fwVideoViewTimes.put(720, 300);

        return fwVideoViewTimes;
    }

    /**
     * Returns a new object of moduleRequest's runtime class, built with its no-argument
     * constructor, whose fields combine the two inputs. overrideRequest must be non-null and of
     * that same class, because each field is read from it directly. Only fields declared on that
     * exact class are visited, so inherited fields keep whatever the constructor set. Example:
     * base {enableAds=true, url="a"} and override {enableAds=false, url="b"} yield
     * {enableAds=true, url="b"}.
     */
    public static <T> T
    mergeModules(T moduleRequest, T overrideRequest) throws IllegalAccessException, InstantiationException {
        Class<?> clazz = moduleRequest.getClass();
        // Class.newInstance throws InstantiationException or IllegalAccessException when there is
        // no accessible no-argument constructor; both exceptions are declared to the caller.
        T result = (T) clazz.newInstance();
        for (Field field : clazz.getDeclaredFields()) {
            // Needed to read and write private fields through reflection.
            field.setAccessible(true);
            Object value1 = field.get(moduleRequest);
            Object value2 = field.get(overrideRequest);

            // A field that is null in the base is never written, so it keeps the constructor's
            // default even when the override has a value.
            if (value1 != null) {
                // The match is case-sensitive, so "enableAds" keeps the base value while a field
                // named "isEnabled" (capital E) falls through to the override rule.
                if (field.getName().contains("enable")) {
                    field.set(result, value1);
                } else {
                    // For other fields the override wins when non-null; otherwise the base value
                    // is copied.
                    Object value = (value2 != null) ? value2 : value1;
                    field.set(result, value);
                }
            }
        }

        return result;
    }
    /**
     * Maps a content-type key to a display label. Examples: ("ExternalVOD", true) gives "VOD Clip"
     * whatever the flag, ("Live", false) gives "Live", and (null, true) gives "VOD Episode"
     * because null becomes "" and reaches the default branch.
     */
    public static String setType(String contentType, boolean isFullEpisode) {
        // A switch on a null String throws NullPointerException, so null is turned into "" first.
        String resolvedContentType = contentType != null ? contentType : "";
        switch (resolvedContentType) {
            case "ExternalVOD":
                return "VOD Clip";
            case "CPEventPlayer":
                return "CPEventPlayer";
            case "Live":
                return "Live";
            default:
                return isFullEpisode ? "VOD Episode" : "VOD Clip";
        }
    }

    public static final String deviceName = "Device Name";

    public static final String defaultValue = "Default";

    public static final String cloudpathVersion = "4.10.71.2";

    public static String CloudpathErrorClassName = "CloudpathError";

    public static final String CONFIG_FILE_VERSION = "android";

    public static final String CONFIG_SERVER_VERSION_3_0 = "3.0";

    public static final String CONFIG_SERVER_VERSION_2_4 = "2.4";

    public static String adAdmBaseUrl = "";

    /**
     * Returns the stored userAgent, or a fixed fallback string when it is null or empty.
     */
    static public String getUserAgent() {
        if (CloudpathShared.userAgent == null || CloudpathShared.userAgent.isEmpty()) {
            return "Mozilla/5.0 (Linux; Android 11)";
        } else {
            return CloudpathShared.userAgent;
        }
    }

    /**
     * Does nothing when context is null. Both event and data are cast to Serializable, so a
     * non-serializable object throws ClassCastException. When data is null, the "data" key is left
     * out, so receivers must check for its absence. Delivery goes through LocalBroadcastManager
     * and therefore stays inside this app's process.
     */
    static public void sendBroadcastWithEvent(Context context, CPEventType eventType, Object event, Object data) {
        if (null == context) {
            return;
        }
        Log2.verbose(TAG_BROADCAST, "[sendBroadcastWithEvent] eventType: %s, event: %s, data: %s", eventType, event, data);
        // LocalBroadcastManager.getInstance returns one shared instance per application, so
        // repeated calls reuse the same manager.
        broadCastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent(eventType.toString());
        Bundle bundle = new Bundle();
        // The event is stored under the same string as the Intent action, so a receiver reads it
        // back with getSerializable(action).
        bundle.putSerializable(eventType.toString(), (Serializable) event);
        if (null != data) {
            bundle.putSerializable("data", (Serializable) data);
        }
        intent.putExtras(bundle);
        broadCastManager.sendBroadcast(intent);
    }

    /**
     * Returns false on API levels below 21, for a null context or a missing PackageManager;
     * otherwise it reports whether the leanback system feature is present.
     */
    static private boolean isTelevision(Context context) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && (null != context) && (null != context.getPackageManager())
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * Checks run in a fixed order and the first match wins: a past cast connection, then the
     * fire_tv hardware feature, then leanback, then the "Amazon" manufacturer (case-insensitive),
     * then the isTab resource, and finally "android". A TV that once connected to a cast device
     * therefore reports "chromecast". Unlike isTelevision, this method dereferences context
     * directly, so context must be non-null.
     */
    public static String getDevice(Context context) {
        return ChromecastData.getInstance().wasChromecastConnected()
            ? "chromecast" : context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")
            ? "firetv" : isTelevision(context)
                ? "androidtv" : Build.MANUFACTURER.equalsIgnoreCase("Amazon")
                    ? "kindletab" : context.getResources().getBoolean(R.bool.isTab) ? "androidtab" : "android";
    }

    /**
     * Writes two lowercase hex digits per byte. Formatter treats a negative Byte as unsigned for
     * %x, so {0x0A, (byte)0xFF} becomes "0aff"; an empty array gives "". The builder is presized
     * to exactly bytes.length * 2 characters.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(builder);

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        formatter.close();

        return builder.toString();
    }

    /**
     * Computes an HMAC-SHA256 of message under secretKey and returns it through toHexString. The
     * 32-byte MAC always produces a 64-character lowercase hex string.
     */
    public static String generateHash(String message, byte[] secretKey) throws InvalidKeyException, NoSuchAlgorithmException {
        String algorithm = "HmacSHA256";

        Key signingKey = new SecretKeySpec(secretKey, algorithm);

        Mac mac = Mac.getInstance(signingKey.getAlgorithm());

        mac.init(signingKey);

        // getBytes() with no argument uses the platform default charset, so the signature depends
        // on that charset for non-ASCII input.
        byte[] rawHmac = mac.doFinal(message.getBytes());

        return toHexString(rawHmac);
    }

    /**
     * Returns "3.0" only when Build.MANUFACTURER exactly matches one case-sensitive value, and
     * "2.4" for every other device. Unlike getDevice, this comparison does not ignore case.
     */
    static public String getConfigServerVersion() {
        String device = android.os.Build.MANUFACTURER;
        if (device.equals("Facebook"))
            return CloudpathShared.CONFIG_SERVER_VERSION_3_0;
        else
            return CloudpathShared.CONFIG_SERVER_VERSION_2_4;
    }

    /**
     * Maps an ad break type key to a pod position label. Only the exact preroll and postroll keys
     * get their own labels; the midroll key and any unknown string both give "Mid-roll". A null
     * adBreakType throws NullPointerException in the switch.
     */
    public static String convivaPodPosition(String adBreakType) {
        String podPosition;
        switch (adBreakType) {
            case "CPAdBreakTypePreroll":
                podPosition = "Pre-roll";
                break;
            case "CPAdBreakTypePostroll":
                podPosition = "Post-roll";
                break;
            case "CPAdBreakTypeMidroll":
            default:
                podPosition = "Mid-roll";
                break;
        }
        return podPosition;
    }

    /**
     * Returns the package's versionName, or null after logging when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, String.valueOf(e));
        }
        return version;
    }

    public static CPErrorContentType getContentType(@NonNull String error, CPMediaItem cpMediaItem) {


        CPErrorContentType contentType;
        if (!TextUtils.isEmpty(error)) {
            switch (error) {
                case CPExternalVOD:
                    contentType = CPErrorContentType.ExternalVOD;
                    break;
                case CPLive:
                case CPEventPlayer:
                    contentType = CPErrorContentType.Live;
                    break;
                default:
                    // instanceof is false for null player data, so a missing item or missing
                    // player data both give Unknown instead of throwing.
                    if(cpMediaItem != null && cpMediaItem.getPlayerData() instanceof PlayerDataVod){
                        boolean isFullEpisode = ((PlayerDataVod) cpMediaItem.getPlayerData()).isFullEpisode();
                        if(isFullEpisode){
                            contentType = CPErrorContentType.LongForm;
                        }else{
                            contentType = CPErrorContentType.ShortForm;
                        }
                    }
                    else {
                        contentType = CPErrorContentType.Unknown;
                    }

            }
        } else {
            contentType = CPErrorContentType.Unknown;
        }

        return contentType;

    }

    /**
     * Each value here spells its constant's own name, so changing a value silently changes the key
     * that readers must use.
     */
    public static final String CPAuthZToken = "CPAuthZToken";
    public static final String CPAuthMVPDId = "CPAuthMVPDId";
    public static final String CPAuthMVPDUrl = "CPAuthMVPDUrl";
    public static final String CPAuthResourceId = "CPAuthResourceId";

    public static final String CPAuthTrackingEventType = "CPAuthTrackingEventType";
    public static final String CPAuthTrackingEventData = "CPAuthTrackingEventData";

    public static final String CPAuthErrorCode = "CPAuthErrorCode";
    public static final String CPAuthErrorDescription = "CPAuthErrorDescription";

    /**
     * Unlike the keys just above, this value does not match its constant's name: the constant is
     * TMS_ID but the stored key is "tmsId".
     */
    public static final String TMS_ID = "tmsId";

}
