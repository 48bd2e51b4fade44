/*
 * Holds the shared string keys, the event and error enums, and the process-wide mutable values
 * that other player code reads and writes, plus a few stateless helpers. Events leave through
 * sendBroadcastWithEvent, which wraps an event enum and an optional payload in an in-process
 * broadcast. That broadcast's action and bundle key are both the event type's name, so senders and
 * receivers must agree on the enums declared here. The helpers classify the device and the
 * content, compute an HMAC-SHA256 hex digest, and merge two configuration objects by reflection.
 * The mutable fields are plain statics with no locking, so any caller can overwrite them at any
 * time.
 */
package com.cylara.cpc.cloudpathshared

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging.Log2
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.R
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.PlayerDataVod
import java.io.Serializable
import java.lang.reflect.Field
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@SuppressLint("StaticFieldLeak")
object CloudpathShared {
    /**
     * Tag for getAppVersion's error log, while broadcasts are logged under TAG_BROADCAST instead.
     */
    const val TAG = "CPC"
    const val NA = "N/A"
    const val TIME_DELAY: Long = 1000
    const val yes = "yes"
    const val TAG_BROADCAST = "Cloudpath-Broadcast"

    const val vod = "vod"
    const val live = "live"
    const val cloudpathVersion = "4.10.71.2"
    const val CONFIG_SERVER_VERSION_3_0 = "3.0"
    const val CONFIG_SERVER_VERSION_2_4 = "2.4"
    const val CONFIG_FILE_VERSION = "android"

    const val ip = "IP"

    const val comscore = "comscore"
    const val nol_devDebug = "nol_devDebug"
    const val stackTrace = 2

    /**
     * Null until the first sendBroadcastWithEvent call with a non-null context, then overwritten
     * on each such call.
     */
    @SuppressLint("StaticFieldLeak")
    var broadCastManager: LocalBroadcastManager? = null

    const val VODObject = "VODObject"
    /**
     * Bundle key under which sendBroadcastWithEvent stores the optional payload, while the event
     * itself goes under the event type's name.
     */
    const val info = "data"

    // Nielsen play key
    @JvmField
    var appName: String? = null
    const val nielsenAppId = "appId"
    const val nielsenAppName = "appName"

    // SSO
    const val comcastId = "Comcast_SSO"
    const val mvpdKey = "mvpd"
    @JvmField
    var mvpdId: String? = null
    @JvmField
    var mvpdAdvertisingKey: String? = null

    const val cloudpathUserEntitlement = "cloudpathUserEntitlement"
    const val cloudpathProgramMetadata = "cloudpathProgramMetadata"

    const val videoInitiate = "videoInitiate"

    const val tveAuthorized = "tve-authorized"
    const val tvePreviewAuthorized = "tve-preview-authorized"
    const val authorized = "Authorized"
    const val entitled = "entitled"

    const val CPSiteSectionID = "CPSiteSectionID"
    const val CPFreeRecord = "FreeRecord"
    const val CPRecord = "Record"
    const val CPExternalVOD = "ExternalVOD"
    const val CPLive = "Live"

    const val CPNumAdsKey = "CPNumAdsKey"
    const val CPAdBreakTypeKey = "CPAdBreakTypeKey"
    const val CPAdBreakIdKey = "CPAdBreakIdKey"
    const val CPAdDurationKey = "CPAdDurationKey"
    const val CPAdPodDurationKey = "CPAdPodDurationKey"
    const val CPAdIndexKey = "CPAdIndexKey"
    const val CPAdIdKey = "CPAdIdKey"
    const val CPAdPositionsKey = "CPAdPositionsKey"
    const val CPCreativeRenditionId = "CPCreativeRenditionId"
    const val CPAdTitle = "CPAdTitle"
    const val CPAdName = "CPAdName"
    const val CPAdStartTime = "CPAdStartTime"
    const val CPAdTrackingURL = "CPADTrackingURL"
    const val CPAdURL = "CPAdURL"
    const val CPAdMetadata = "CPAdMetadata"
    const val CPIsBeginKey = "CPIsBeginKey"
    const val CPEventPlayer = "CPEventPlayer"

    const val CPAuthErrorDescription = "CPAuthErrorDescription"
    const val CPAuthErrorCode = "CPAuthErrorCode"
    const val CPAuthTrackingEventType = "CPAuthTrackingEventType"
    const val CPAuthTrackingEventData = "CPAuthTrackingEventData"
    const val CPAuthMVPDId = "CPAuthMVPDId"
    const val CPAuthZToken = "CPAuthZToken"
    const val CPBitrate = "CPBitrate"

    // Errors items
    const val errorMessage = "Message"
    /**
     * Has the same value as errorMessage, so both constants address the same map or bundle entry.
     */
    const val message = "Message"
    const val code = "code"
    const val notAuthorizedCode = "not_authorized_code"
    const val notAuthorizedReason = "not_authorized_reasons"

    const val mvpdGeoStationRights = "has_mvpd_geo_station_rights"
    const val mvpdHomeStationRights = "has_mvpd_home_station_rights"
    const val isRetranrights = "has_retrans_home_station_rights"
    const val manual = "Manual"
    const val auth = "auth"
    const val authz = "authorized"
    const val vodEpisode = "VOD Episode"
    const val vodClip = "VOD Clip"

    const val customMetaData = "custom_metadata"
    const val authenticationComplete = "AuthenticationComplete"
    const val baseAuth = "BaseAuthModule"
    const val backUpAuth = "BackUpAuthModule"

    // Device
    const val sfCode = "sfcode"
    const val clientId = "clientid"
    const val deviceName = "Device Name"

    // stitch vendors
    const val stitch_vendor_cts = "CTS"
    const val stitch_vendor_emt = "EMT"

    const val player_vendor_bionic = "Bionic"
    const val player_vendor_cloudpath = "Cloudpath"
    const val cpPlayer = "Cloudpath Player"

    const val subBrand = "vcid"
    /**
     * Starts empty, and nothing in this object assigns it.
     */
    @JvmField
    var adAdmBaseUrl = ""
    const val defaultValue = "Default"
    const val unknown = "unknown"
    const val newProgram = "BionicNewProgram"
    const val currentEvent = "current_event"
    const val currentLiveEventID = "id"
    const val currentLiveEventData = "eventData"

    const val mutedAutoPlay = "mutedAutoPlay"

    // geo lookup
    const val geoLookupType = "geoLookupType"
    const val geoStation = "geo-station"

    // home lookup
    const val homeLookupType = "homeLookupType"
    const val homeStation = "home-station"

    // get stream location
    const val streamLocationKey = "streamLocationKey"
    const val geoLatKey = "geoLat"
    const val geoLongKey = "geoLong"
    const val geoZipKey = "geoZip"
    const val serviceZipKey = "serviceZip"
    const val countryCodeKey = "countryCode"

    const val videoScreen = "videoScreen"
    const val mediaTokenKey = "mediaTokenKey"
    const val mediaToken = "mediaToken"
    const val resumeFromKey = "resumeFromKey"
    const val videoFormat = "videoFormat"
    const val videoMaxWidthOverride = "videoMaxWidthOverride"
    const val videoMaxHeightOverride = "videoMaxHeightOverride"

    // TV Ratings
    const val tv_g = "TV-G"

    /**
     * Empty by default, and this object never assigns it.
     */
    @JvmField
    var appSessionId = ""
    const val videoInitStart = "start"
    const val videoInitBackground = "background"
    @JvmField
    var mParticleId = ""

    // Ads
    const val externalAdvertiseIdKey = "externalAdvertiseIdKey"
    const val externalURL = "externalURL"
    // mParticle and user agent
    @JvmField
    var userAgent = ""
    @JvmField
    var idmid = ""
    const val normal = "Normal"
    const val full = "full"
    const val free = "free"
    const val mediaMetadata = "mediaMetadata"
    const val overrideSettings = "OverrideSettings"
    const val cable = "Cable"

    const val heartbeat = "heartbeat"
    const val startTeaseSequence = "startTeaseSequence"
    const val endTeaseSequence = "endTeaseSequence"
    const val startPreviouslyOnSequence = "startPreviouslyOnSequence"
    const val endPreviouslyOnSequence = "endPreviouslyOnSequence"
    const val startTitleSequence = "startTitleSequence"
    const val endTitleSequence = "endTitleSequence"

    // app Version
    const val appVersion = "appVersion"
    const val adsFriendlyObstruction = "adsFriendlyObstruction"

    const val TMS_ID = "tmsId"
    const val isBraneLio = "branelioAd"

    // MVPD UTL
    const val CPAuthMVPDUrl = "CPAuthMVPDUrl"
    const val CPAuthResourceId = "CPAuthResourceId"
    // MARK: - App Info
    @JvmField
    var callsign: String? = null
    @JvmField
    var googleAdId: String? = null
    @JvmField
    var amazonAdId: String? = null

    /**
     * Defaults to false, and nothing in this object reads or writes it.
     */
    @JvmField
    var isGoogleLimitedAds: Boolean = false // for IFA settings
    @JvmField
    var isAmazonLimitedAds: Boolean = false // for Amazon optout settings

    /**
     * Computes HMAC-SHA256 of value's bytes under the raw key secretBytes and returns it as
     * lowercase hex, so the 32-byte MAC becomes a 64-character string. value is encoded with the
     * platform default charset before hashing. A null key makes the SecretKeySpec constructor
     * throw IllegalArgumentException, which is not one of the declared checked exceptions.
     */
    @JvmStatic
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun generateHash(value: String, secretBytes: ByteArray?): String {
        val hashToHex: String?

        // get an hmac_sha256 key from the raw key bytes
        val signingKey = SecretKeySpec(secretBytes, "HmacSHA256")

        // get an hmac_sha256 Mac instance and initialize with the signing key
        val mac = Mac.getInstance(signingKey.algorithm)
        // Must run before doFinal, since an uninitialized Mac throws IllegalStateException.
        mac.init(signingKey)

        // compute the hmac on input data bytes
        val rawHmac = mac.doFinal(value.toByteArray())

        // toHexString never returns null, so the non-null assertion on the next line cannot fail.
        hashToHex = toHexString(rawHmac)
        return hashToHex!!
    }

    /**
     * Formats each byte as two hex digits. Formatter treats a negative Byte as unsigned, so -1
     * prints "ff" and 10 prints "0a", giving exactly two characters per byte. An empty array
     * yields an empty string.
     */
    fun toHexString(bytes: ByteArray): String {
        // Reserving two characters per byte means the builder never has to grow.
        val builder = StringBuilder(bytes.size * 2)
        val formatter = Formatter(builder)
        for (b in bytes) {
            formatter.format("%02x", b)
        }
        formatter.close()
        return builder.toString()
    }
    /**
     * Each constant carries its code as text in string, which differs from its enum name, so a
     * lookup by code must compare string rather than name.
     */
    enum class errorCodes(val string: String) {
        location("346"),
        f11("F11")
    }




    // MARK: - Event Types
    enum class CPEventType {
        /**
         * These names become broadcast actions through toString in sendBroadcastWithEvent, so
         * renaming a constant changes the action string that receivers must register for.
         */
        CPEventTypeUnknown, CPContentLoadStatus, CPPlaybackStatus, CPPlaybackProgressObserver, CPAdObserver, CPErrorObserver, CPAuthenticationObserver, CPAuthorizationObserver, CPContentType, CPChromecastState, CPChromecastSession, CPChromecastMediaMetadata, CPSSOMetadataFailed, CPAudienceManagerEvent
    }

    // MARK: - Content Load Status
    enum class CPContentLoadStatus {
        CPContentLoadStatusUnknown, CPContentLoadStatusReady, CPContentLoadStatusPlayerReady, CPContentLoadStatusChromeCastReady, CPContentLoadStatusMediaMetadata, CPContentLoadStatusAdsModuleData, CPContentLoadStatusFailure, CPContentLoadStatusReAuthorize, CPContentLoadStatusAuthZTokenVerified, CloudpathLoadStatusAuthZVerifiedwithIDM, CloudpathLiveTempPassAuthorized, CloudpathLiveTempPassStopped, CloudpathLiveTempPassPaused, CloudpathLiveTempPassResumed, CloudpathLiveTempPassLimitReached, CPContentLoadTitleSequence, CPContentLoadTeaseSequence, CPContentLoadPreviouslyOnSequence
    }

    // MARK: - Playback Status
    enum class CPPlaybackStatus {
        CPPlaybackStatusUnknown, CPPlaybackStatusPlaying, CPPlaybackStatusPaused, CPPlaybackStatusStopped, CPPlaybackStatusSeeking, CPPlaybackStatusCaptionsOn, CPPlaybackStatusCaptionsOff
    }

    // MARK: - Playback Progress Observer Events
    enum class CPPlaybackProgressObserver {
        /**
         * Each trailing number equals the constant's ordinal, and inserting or reordering a
         * constant shifts every later ordinal.
         */
        CPPlaybackProgressObserverUnknown,  // 0
        CPPlaybackProgressObserverStarted,  // 1
        CPPlaybackProgressObserverFirstFrame,  // 2
        CPPlaybackProgressObserverReachedTheEnd,  // 3
        CPPlaybackProgressObserverBuffering,  // 4
        CPPlaybackProgressObserverBitrateChanged,  // 5
        CPPlaybackProgressObserverNewProgramPlaymaker,  // 6
        CPPlaybackProgressObserverAuthKillSwitchOn,  // 7
        CPPlaybackProgressObserverAuthKillSwitchOff,  // 8
        CPPlaybackProgressObserverEndCard,  // 9
        CPPlaybackProgressObserverTrickplay,  // 10
        CPPlaybackProgressObserverStartTitle,  // 11
        CPPlaybackProgressObserverEndTitle,  // 12
        CPPlaybackProgressObserverStartTease,  // 13
        CPPlaybackProgressObserverEndTease,  // 14
        CPPlaybackProgressObserverStartPreviouslyOn,  // 15
        CPPlaybackProgressObserverEndPreviouslyOn // 16
    }

    // MARK: - Audience Manager Events
    enum class CPAudienceManager {
        CP_AUDIENCE_MANAGER
    }

    // MARK: - Ad Observer Events
    enum class CPAdObserver {
        /**
         * The trailing numbers match the ordinals only while the declaration order is kept.
         */
        CPAdObserverUnknown,  //= 0,
        CPAdObserverAdBreak,  //= 1,
        CPAdObserverAdBreakInstance,  //= 2,
        CPAdObserverAdPoints,  //= 3,
        CPAdObserverAdBreakEnded,  //= 4,
        CPAdObserverAdBreakInstanceEnded,  //= 5,
        CPAdObserverMicrositeOpen,  //= 6,
        CPAdObserverMicrositeClose,  //= 7,
        CPAdObserverPauseAdShow //= 8,
    }

    // MARK: - Content Type
    enum class CPContentType {
        CPContentTypeAds,  //= 0,
        CPContentTypeMaster,  //= 1,
        CPContentTypeSlate //= 2,
    }

    // MARK: - Chromecast States
    enum class CPChromecastState {
        /** Connected to ChromeCast  */
        CPChromecastStateConnected,  //= 0,
        /** Trying to Connect to ChromeCast  */
        CPChromecastStateConnecting,  //= 1,
        /** Disconnect to ChromeCast  */
        CPChromecastStateDisconnected,  //= 2,
        /** Device not found. Or Cast not enabled  */
        CPChromecastStateNoDeviceAvailable,  //= 3,
        /** Reciver ID not available in MPX file  */
        CPChromecastStateRecieverIDNotAvailable,  //= 4,
        /** Sender onMessageReceived, when the current application is termed has stopped, or is about to be destroyed.  */
        CPChromecastStateSenderOnMessageReceived //= 5
    }

    // MARK: - Chromecast Media Metadata
    enum class CPChromecastMediaMetadata {
        CPChromecastMediaMetadataUnknown, CPChromecastMediaMetadataProgramChanged, CPChromecastMediaMetadataLoaded
    }

    /**
     * These constants share the CPChromecastState prefix but belong to a separate enum, so a value
     * of one type never equals a value of the other.
     */
    enum class CPChromecastSession {
        CPChromecastStateSessionStarting, CPChromecastStateSessionStarted, CPChromecastStateSessionStartFailed, CPChromecastStateSessionSuspended, CPChromecastStateSessionResuming, CPChromecastStateSessionResumed, CPChromecastStateSessionResumedNotSuspended, CPChromecastStateSessionResumeFailed, CPChromecastStateSessionEnding, CPChromecastStateSessionEnded
    }

    // MARK: - Error Observer Events
    enum class CPErrorObserver {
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
        SkyPlayerLemonadeInvalidResponse,
        SkyPlayerLemonadeInvalidPayload,
        SkyPlayerLemonadeExpiredPid,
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

    // MARK: - Error Models
    enum class CPErrorCode {
        /** error code blank */
        NA
    }

    /**
     * None takes ordinal 0, so the ordinal of OMNITURE_CODE_Fn is n, and NA comes last.
     */
    enum class CPErrorOmnitureCode {
        None,
        OMNITURE_CODE_F1,
        OMNITURE_CODE_F2,
        OMNITURE_CODE_F3,
        OMNITURE_CODE_F4,
        OMNITURE_CODE_F5,
        OMNITURE_CODE_F6,
        OMNITURE_CODE_F7,
        OMNITURE_CODE_F8,
        OMNITURE_CODE_F9,
        OMNITURE_CODE_F10,
        OMNITURE_CODE_F11,
        /** no Omniture code for the error */
        NA
    }

    enum class CPErrorFeature {
        Authentication,  //= 0,
        Concurrency,  //= 1,
        FreeEpisodeTrial,  //= 2,
        Cloudpath,  //= 3,
        ContentLoad,  //= 4,
        TVEEntitlement,  //= 5,
        Authorization,  //= 6,
        BionicPlayer,  //= 7,
        CloudpathPlayer,  //= 8,
        Chromecast,  //= 9,
        Trickplay //= 10
    }

    // MARK: - Error Content Types
    enum class CPErrorContentType {
        Live,  //= 0,
        LongForm,  //= 1,
        ShortForm,  //= 2,
        ExternalVOD,  //= 3,
        Unknown //= 4
    }

    // MARK: - Severity Types
    enum class CPErrorSeverity {
        Fatal,  //= 0,
        NonFatal,  //= 1,
        Expected //= 2
    }

    // MARK: - Error Sources
    enum class CPErrorSource {
        Adobe, Bionic, Access, Cloudpath, MPX, DPIM
    }

    // MARK: - LogLevel Types
    enum class LogLevel {
        /**
         * Ordinals follow the trailing numbers, so comparing ordinals orders the levels as listed,
         * with LogLevelOff last.
         */
        LogLevelInfo,  //= 0,
        LogLevelDebug,  //= 1,
        LogLevelWarning,  //= 2,
        LogLevelError,  //= 3,
        LogLevelFatal,  //= 4,
        LogLevelOff   //= 5
    }

    // MARK: - Video position
    enum class Quartile {
        /**
         * The five positions are declared in playback order, so ordinal comparison follows that
         * order.
         */
        START,
        FIRST, SECOND, THIRD, COMPLETE
    }

    enum class StreamLocation {
        east, west
    }

    /**
     * This is a var rather than a const, so callers can replace the class name at run time.
     */
    var CloudpathErrorClassName = "CloudpathError"


    // VOD Ads
    @JvmStatic
    fun fwVideoViewTimes(): HashMap<Int, Int> {
        // Each call builds a new map with nine fixed entries, so a caller that changes it affects
        // no other caller. For example, key 60 maps to 30, and a key not in the table, such as 45,
        // returns null.
        val fwTimes = HashMap<Int, Int>()
        fwTimes[0] = 0
        fwTimes[5] = 5
        fwTimes[15] = 10
        fwTimes[30] = 15
        fwTimes[60] = 30
        fwTimes[120] = 60
        fwTimes[240] = 120
        fwTimes[420] = 180
        fwTimes[720] = 300
        return fwTimes
    }

    /**
     * Maps an event name to an error content type. mediaItem never changes the result, so null is
     * accepted, and LongForm and ShortForm are never returned.
     */
    @JvmStatic
    fun getContentType(eventID: String, mediaItem: CPMediaItem?): CPErrorContentType {
        when {
            // An empty eventID skips the name checks and yields Unknown.
            eventID.isNotEmpty() -> {
                return when (eventID) {
                    // Both "Live" and "CPEventPlayer" count as Live content, while a name such as
                    // "Record" or "FreeRecord" falls through to Unknown.
                    CPLive, CPEventPlayer -> {
                        CPErrorContentType.Live
                    }
                    CPExternalVOD -> {
                        CPErrorContentType.ExternalVOD
                    }
                    else -> {
                        // the VOD flag is read but does not change the result
                        val isVOD = (mediaItem?.playerData as? PlayerDataVod)?.component16()
                        CPErrorContentType.Unknown
                    }
                }
            }
            else -> {
                return CPErrorContentType.Unknown
            }
        }
    }

    /**
     * Picks a type label from the event name. "CPEventPlayer" and "Live" are returned unchanged,
     * and "ExternalVOD" always gives "VOD Clip" whatever the flag. Any other value, including
     * null, is decided by isFullEpisode: null with true gives "VOD Episode".
     */
    @JvmStatic
    fun setType(eventId: String?, isFullEpisode: Boolean): String {
        var type = ""
        when (eventId) {
            CPEventPlayer -> {
                type = CPEventPlayer
            }
            CPExternalVOD -> {
                type = vodClip
            }
            CPLive -> {
                type = CPLive
            }
            else -> {
                type = if (isFullEpisode) vodEpisode else vodClip
            }
        }
        return type
    }

    // Check pod position
    @JvmStatic
    fun convivaPodPosition(position: String?): String {
        // Any position other than the preroll and postroll names, including null or an unknown
        // string, is reported as "Mid-roll".
        var podPosition = "Mid-roll"
        when (position) {
            "CPAdBreakTypePreroll" -> podPosition = "Pre-roll"
            "CPAdBreakTypePostroll" -> podPosition = "Post-roll"
        }
        return podPosition
    }

    // merge local and remote modules: remote values win, except for fields starting with "enable"
    @JvmStatic
    fun <T> mergeModules(local: T, remote: T): T {
        // local must be non-null, or the !! throws NullPointerException. remote is read through
        // local's class, so it must be an instance of that class, or Field.get throws
        // IllegalArgumentException.
        val kClass: Class<*> = local!!::class.java
        // Needs an accessible no-argument constructor, or newInstance throws. Any field the loop
        // does not set keeps whatever that constructor assigned.
        val instance = kClass.newInstance()
        // declaredFields leaves out inherited fields, so superclass state comes only from the
        // fresh instance's constructor.
        val fields: Array<Field> = kClass.declaredFields
        fields.forEach {
            it.isAccessible = true
            var localVal: Any? = it.get(local)
            val remoteVal = it.get(remote)
            // A null local value skips the field, so its remote value is not copied. Example:
            // local enableAds=true with remote false keeps true, local url "a" with remote "b"
            // becomes "b", and a remote null leaves "a".
            if (localVal != null) {
                if (!it.name.startsWith("enable") && remoteVal != null) {
                    localVal = remoteVal
                }
                // Writes only to the new instance, so neither local nor remote is modified.
                it.set(instance, localVal)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }

    /**
     * Returns the first label that matches, in a fixed priority: the cast check, a TV hardware
     * feature flag, leanback support, a case-insensitive manufacturer match, the isTab resource,
     * and finally "android". With a null context every context check fails, so only the cast and
     * manufacturer checks can pick a label.
     */
    @JvmStatic
    fun getDevice(context: Context?): String {
        return when {
            // Checked first, so whenever wasChromecastConnected is true the device checks below
            // are never reached.
            ChromecastData.getInstance().wasChromecastConnected() -> {
                "chromecast"
            }
            // Runs before the leanback check, so a device with both features gets "firetv" rather
            // than "androidtv".
            context?.packageManager?.hasSystemFeature("amazon.hardware.fire_tv") == true -> {
                "firetv"
            }
            isTelevision(context) -> {
                "androidtv"
            }
            // Reached only when no TV feature matched, so a tablet from that manufacturer gets
            // "kindletab" before the isTab resource is read.
            Build.MANUFACTURER.equals("Amazon", ignoreCase = true) -> {
                "kindletab"
            }
            // A null context or resources gives false here, which falls through to the generic
            // label.
            context?.resources?.getBoolean(R.bool.isTab) == true -> {
                "androidtab"
            }
            else -> {
                "android"
            }
        }
    }

    /**
     * True only when the package manager reports the leanback software feature, and a null context
     * or package manager gives false.
     */
    private fun isTelevision(context: Context?): Boolean {
        return when {
            context?.packageManager?.hasSystemFeature("android.software.leanback") == true -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns the stored userAgent when it is non-empty and a fixed generic browser string
     * otherwise, so callers never receive an empty value.
     */
    @JvmStatic
    fun getUserAgent(): String {
        return if (!userAgent.isNullOrEmpty()) {
            userAgent
        } else "Mozilla/5.0 (Linux; Android 11)"
    }


    /**
     * Sends an in-process broadcast whose action is eventType's name. The bundle holds event under
     * that same name and, when data is non-null, data under the key in info. event and data must
     * be Serializable or null, or the casts throw ClassCastException. Only receivers registered
     * with LocalBroadcastManager for that action in this process get the intent.
     */
    @JvmStatic
    fun sendBroadcastWithEvent(
        context: Context?,
        eventType: CPEventType,
        event: Any?,
        data: Any?
    ) {
        // A null context returns before logging, so nothing is sent or recorded.
        if (context == null) return

        Log2.verbose(
            TAG_BROADCAST,
            "[sendBroadcastWithEvent] eventType: %s, event: %s, data: %s",
            eventType,
            event,
            data
        )
        // getInstance returns one manager per application, so reassigning the field on each call
        // keeps the same manager.
        broadCastManager = LocalBroadcastManager.getInstance(context)
        broadCastManager?.also {
            // The action and the bundle key use the same string, so a receiver can read the event
            // back with eventType.toString().
            val intent = Intent(eventType.toString())
            val bundle = Bundle()
            // A null event is stored as a null entry under the key rather than left out.
            bundle.putSerializable(eventType.toString(), event as Serializable?)

            // A null payload leaves no entry under info, so receivers must handle its absence.
            if (data != null) {
                bundle.putSerializable(info, data as Serializable?)
            }

            intent.putExtras(bundle)
            it.sendBroadcast(intent)
        }
    }

    /**
     * Returns versionName from the package manager. It returns null when context is null, when the
     * package is not found (logged under TAG), or when versionName itself is null.
     */
    @JvmStatic
    fun getAppVersion(context: Context?): String? {
        var appVersion: String? = null
        try {
            // The safe-call chain evaluates context.packageName only after context has proved
            // non-null.
            val pInfo = context?.packageManager?.getPackageInfo(context.packageName, 0)
            appVersion = pInfo?.versionName
        } catch (secl: PackageManager.NameNotFoundException) {
            Log.e(TAG, secl.toString())
        }
        return appVersion
    }

    /**
     * Chosen by an exact, case-sensitive manufacturer match, unlike getDevice, which ignores case.
     * Every other manufacturer gets "2.4", and since this is a getter with no backing field, the
     * value is recomputed on each read.
     */
    @JvmStatic
    val configServerVersion: String
        get() {
            return if (Build.MANUFACTURER == "Facebook") {
                CONFIG_SERVER_VERSION_3_0
            } else {
                CONFIG_SERVER_VERSION_2_4
            }
        }
}
