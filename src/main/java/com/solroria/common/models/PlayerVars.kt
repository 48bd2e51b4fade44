/*
 * Holds the player's configuration as one mutable object where every field has a default, and
 * merges two such objects field by field. The defaults are constants in the companion object. The
 * constructor uses them, and mergePlayerVars passes the same values to getOrAlt so it can tell
 * whether a field on the receiver was left untouched. The merge prefers the receiver's values and
 * uses the argument's only where the receiver still holds the default, building a fresh PlayerVars
 * for the result.
 */
package com.solroria.common.models

import com.solroria.common.constants.AdLevel
import com.solroria.common.constants.AuthProvider
import com.solroria.common.constants.CdnTokenAuthService
import com.solroria.common.constants.DeviceKind
import com.solroria.common.constants.DrmTokenAuthService
import com.solroria.common.constants.LogLevel
import com.solroria.common.constants.PollDataSourcesLevel

/**
 * Every property is a var with a default, so callers can build one with named arguments and set
 * only what they need. For merging, a property counts as unset exactly when it equals its default.
 */
open class PlayerVars(
        var initialBitrate: Int? = null,
        var reserveMaxBitrate: Boolean = DEFAULT_RESERVE_MAX_BITRATE,
        var reserveBitrateIndex: Int = DEFAULT_RESERVE_BITRATE_INDEX,
        var providerId: String? = null,
        var resource: String? = null,
        var token: String? = null,
        var drmToken: String? = null,
        var cdnShortToken: String? = null,
        var drmShortToken: String? = null,
        var startTime: Int = DEFAULT_START_TIME,
        var sourceUrl: String? = null,
        var logLevel: LogLevel? = LogLevel.fromOrdinal(DEFAULT_LOG_LEVEL),
        var autoPlay: Boolean = DEFAULT_AUTO_PLAY,
        var liveDistanceThreshold: Int = DEFAULT_LIVE_DISTANCE_THRESHOLD,
        var enableConviva: Boolean = DEFAULT_ENABLE_CONVIVA,
        var touchstone: Boolean = DEFAULT_TOUCHSTONE,
        var touchstoneUrl: String? = null,
        var convivaCid: String? = null,
        var convivaAppName: String? = null,
        var convivaAppVersion: String? = null,
        var mvpd: String? = null,
        var qos: Boolean = DEFAULT_QOS,
        var adLevel: AdLevel = AdLevel.fromOrdinal(DEFAULT_AD_LEVEL),
        var adSettings: AdSettings = AdSettings(),
        var stationValue: String = DEFAULT_STATION_VALUE,
        var specialMidrolls: Boolean = DEFAULT_SPECIAL_MIDROLLS,
        var vmapRetryCount: Int = DEFAULT_VMAP_RETRY_COUNT,
        var vmapRetryDelay: Int = DEFAULT_VMAP_RETRY_DELAY,
        var vmapWrapperLimit: Int = DEFAULT_VMAP_WRAPPER_LIMIT,
        var maxAdDistance: Int = DEFAULT_MAX_AD_DISTANCE,
        var fatalErrorRetryMax: Int = DEFAULT_FATAL_ERROR_RETRY_MAX,
        var leapPollInterval: Int = DEFAULT_LEAP_POLL_INTERVAL,
        var isSSL: Boolean = DEFAULT_IS_SSL,
        var cdnTokenAuthService: CdnTokenAuthService = CdnTokenAuthService.fromString(DEFAULT_CDN_TOKEN_AUTH_SERVICE),
        var drmTokenAuthService: DrmTokenAuthService = DrmTokenAuthService.fromString(DEFAULT_DRM_TOKEN_AUTH_SERVICE),
        var cdnTokenAuthEndpoint: String = DEFAULT_CDN_TOKEN_AUTH_ENDPOINT,
        var drmTokenAuthEndpoint: String = DEFAULT_DRM_TOKEN_AUTH_ENDPOINT,
        var cdnTokenAuthEndpointVersion: String = DEFAULT_CDN_TOKEN_AUTH_ENDPOINT_VERSION,
        var drmTokenAuthEndpointVersion: String = DEFAULT_DRM_TOKEN_AUTH_ENDPOINT_VERSION,
        var pollDataSourcesLevel: PollDataSourcesLevel = PollDataSourcesLevel.fromString(DEFAULT_POLL_DATA_SOURCES_LEVEL),
        var authProvider: AuthProvider = AuthProvider.fromString(DEFAULT_AUTH_PROVIDER),
        var entitlementDelegateTimeout: Int = DEFAULT_ENTITLEMENT_DELEGATE_TIMEOUT,
        var drmLicenseServerUrl: String = DEFAULT_DRM_LICENSE_SERVER_URL,
        var viewerId: String? = null,
        var application: String? = null,
        var daiType: DAIType = DEFAULT_DAI_TYPE,
        var platform: String = DEFAULT_PLATFORM,
        var provider: String = DEFAULT_PROVIDER,
        var adBreakStartTimeTolerance: Int = DEFAULT_AD_BREAK_START_TIME_TOLERANCE,
        @Suppress("MemberVisibilityCanBePrivate") var suppressClickThrough: Boolean = DEFAULT_SUPPRESS_CLICK_THROUGH,
        @Suppress("MemberVisibilityCanBePrivate") var vodAsset: Boolean = DEFAULT_VOD_ASSET,
        var enableVam: Boolean = DEFAULT_ENABLE_VAM,
        var vamIpv6: Boolean = DEFAULT_VAM_IPV6,
        var generateRandomScteIdentifier: Boolean = DEFAULT_GENERATE_RANDOM_SCTE_IDENTIFIER,
        var offlinePersistentContentKey: String? = null,
        var useCachedVmapTimerDuration: Int = DEFAULT_USE_CACHED_VMAP_TIMER_DURATON,
        var defaultAudioLanguageCode: LanguageNameCode? = null,
        var defaultSubtitleLanguageCode: LanguageNameCode? = null,
        var playbackPollTime: Long = DEFAULT_PLAYBACK_POLL_TIME,
        var stallInterval: Long = DEFAULT_STALL_INTERVAL,
        var stallCountMax: Int = DEFAULT_STALL_COUNT_MAX,
        var useBuiltInControls: Boolean = DEFAULT_USE_BUILT_IN_CONTROLS,
        var adControlsEnabled: Boolean = DEFAULT_AD_CONTROLS_ENABLED,
        var device: String = DEFAULT_DEVICE,
        var deviceModel: String = DEFAULT_DEVICE_MODEL,
        var mediaRequestTimeoutInterval: Int = DEFAULT_MEDIA_REQUEST_TIMEOUT_INTERVAL,
        var ignoredSCTEAdMessageTypes: Array<String> = DEFAULT_IGNORED_SCTE_AD_MESSAGE_TYPES,
        var allowDPIAdCues: Boolean = DEFAULT_ALLOW_DPI_AD_CUES,
        var bufferOptions: BufferOptions = DEFAULT_BUFFER_OPTIONS
) {


    // Defaults shared by the constructor and mergePlayerVars; changing one here changes both what
    // a new object holds and what the merge treats as unset.
    companion object {
        /**
         * Computed once, when the companion is first initialized, from the running device's kind,
         * and falls back to an empty string when no kind is found; being computed at runtime, it
         * can't be const.
         */
        val DEFAULT_PLATFORM: String = DeviceKind.getThisDeviceKind()?.platform ?: ""
        const val DEFAULT_TOUCHSTONE = false
        const val DEFAULT_START_TIME = 0
        const val DEFAULT_RESERVE_MAX_BITRATE = false
        const val DEFAULT_VMAP_RETRY_COUNT = 3
        const val DEFAULT_VMAP_RETRY_DELAY = 1000
        const val DEFAULT_VMAP_WRAPPER_LIMIT = 5
        const val DEFAULT_LIVE_DISTANCE_THRESHOLD = 45
        const val DEFAULT_SPECIAL_MIDROLLS = true
        const val DEFAULT_ENABLE_CONVIVA = true
        const val DEFAULT_IS_SSL = false
        const val DEFAULT_RESERVE_BITRATE_INDEX = 1
        const val DEFAULT_CDN_TOKEN_AUTH_SERVICE = "nbcsg"
        const val DEFAULT_DRM_TOKEN_AUTH_SERVICE = "nbcsg"
        const val DEFAULT_CDN_TOKEN_AUTH_ENDPOINT_VERSION = "v1"
        const val DEFAULT_DRM_TOKEN_AUTH_ENDPOINT_VERSION = "v1"
        const val DEFAULT_MAX_AD_DISTANCE = 600
        const val DEFAULT_STATION_VALUE = "XXXX"
        const val DEFAULT_AD_LEVEL = 0
        const val DEFAULT_CDN_TOKEN_AUTH_ENDPOINT = "https://tokens.service.example"
        const val DEFAULT_DRM_TOKEN_AUTH_ENDPOINT = "https://tokens.service.example"
        const val DEFAULT_LEAP_POLL_INTERVAL = 60
        const val DEFAULT_POLL_DATA_SOURCES_LEVEL = "liveOnly"
        const val DEFAULT_AUTH_PROVIDER = "adobe-pass"
        const val DEFAULT_ENTITLEMENT_DELEGATE_TIMEOUT = 30
        const val DEFAULT_DRM_LICENSE_SERVER_URL = "https://widevine.license.drm.example/widevine/api/license"
        /**
         * Not a compile-time constant, so this is a plain val rather than const.
         */
        val DEFAULT_DAI_TYPE = DAIType.ALL
        const val DEFAULT_LOG_LEVEL = 2
        const val DEFAULT_AUTO_PLAY = true
        const val DEFAULT_QOS = false
        const val DEFAULT_FATAL_ERROR_RETRY_MAX= 3
        const val DEFAULT_PROVIDER = "playmaker csai"
        const val DEFAULT_AD_BREAK_START_TIME_TOLERANCE = 5
        const val DEFAULT_SUPPRESS_CLICK_THROUGH = false
        const val DEFAULT_VOD_ASSET = false
        const val DEFAULT_ENABLE_VAM = false
        const val DEFAULT_VAM_IPV6 = false
        const val DEFAULT_GENERATE_RANDOM_SCTE_IDENTIFIER = false
        const val DEFAULT_USE_CACHED_VMAP_TIMER_DURATON = 300
        const val DEFAULT_PLAYBACK_POLL_TIME = 200L
        /**
         * Written as 15 * 1000L, giving 15000 as a Long to match the Long stallInterval field.
         */
        const val DEFAULT_STALL_INTERVAL = 15 * 1000L
        const val DEFAULT_STALL_COUNT_MAX = 3
        const val DEFAULT_USE_BUILT_IN_CONTROLS = false
        const val DEFAULT_AD_CONTROLS_ENABLED = false
        const val DEFAULT_DEVICE = ""
        const val DEFAULT_DEVICE_MODEL = ""
        const val DEFAULT_MEDIA_REQUEST_TIMEOUT_INTERVAL = 5
        /**
         * One shared empty array is the constructor default, but the merge compares by contents,
         * so any empty array, not only this instance, counts as unset.
         */
        val DEFAULT_IGNORED_SCTE_AD_MESSAGE_TYPES = arrayOf<String>()
        const val DEFAULT_ALLOW_DPI_AD_CUES = true
        /**
         * A single BufferOptions instance is the default for every PlayerVars built without one,
         * so an untouched field holds the very object getOrAlt compares against.
         */
        val DEFAULT_BUFFER_OPTIONS = BufferOptions()
    }

    // Keeps this value unless it still equals the default, in which case the other value is taken.
    private fun <T> T.getOrAlt(other: T, default: T): T {
        // when(this) compares with equals, so a null receiver matches a null default. For example,
        // startTime 0 merged with an argument of 30 gives 30, while startTime 10 stays 10.
        return when(this) {
            default -> other
            else -> this
        }
    }

    // Arrays compare by identity under ==, so this overload checks contents instead. Kotlin picks
    // it over the generic one for Array<String> receivers because it is more specific.
    private fun Array<String>.getOrAlt(other: Array<String>, default: Array<String>): Array<String> {
        return when {
            // An empty receiver matches the empty default and takes other, e.g. [] merged with
            // ["x"] gives ["x"]; a non-empty receiver is kept whole and never combined with other.
            contentEquals(default) -> other
            else -> this
        }
    }

    // Returns this when the argument is null. Otherwise it returns a new object in which each
    // field keeps the receiver's value unless that value still equals its default. A receiver
    // field set explicitly to its default value therefore looks unset and yields to the argument.
    // When both sides hold the default, the result holds it too.
    fun mergePlayerVars(playerVars: PlayerVars?): PlayerVars {
        playerVars?.let {
            // Starting from a plain PlayerVars means the result is never a subclass instance, even
            // when this one is, so subclass-only state is not carried over.
            val vars = PlayerVars()
            // Nullable fields use null as the default, so the receiver's value wins whenever it is
            // non-null and the argument's value is used otherwise.
            vars.initialBitrate = initialBitrate.getOrAlt(it.initialBitrate, null)
            vars.reserveMaxBitrate = reserveMaxBitrate.getOrAlt(it.reserveMaxBitrate, DEFAULT_RESERVE_MAX_BITRATE)
            vars.reserveBitrateIndex = reserveBitrateIndex.getOrAlt(it.reserveBitrateIndex, DEFAULT_RESERVE_BITRATE_INDEX)
            vars.providerId = providerId.getOrAlt(it.providerId, null)
            vars.resource = resource.getOrAlt(it.resource, null)
            vars.token = token.getOrAlt(it.token, null)
            vars.drmToken = drmToken.getOrAlt(it.drmToken, null)
            vars.cdnShortToken = cdnShortToken.getOrAlt(it.cdnShortToken, null)
            vars.drmShortToken = drmShortToken.getOrAlt(it.drmShortToken, null)
            vars.startTime = startTime.getOrAlt(it.startTime, DEFAULT_START_TIME)
            vars.sourceUrl = sourceUrl.getOrAlt(it.sourceUrl, null)
            vars.logLevel = logLevel.getOrAlt(it.logLevel, LogLevel.fromOrdinal(DEFAULT_LOG_LEVEL))
            // For booleans whose default is true, such as autoPlay: a receiver holding true takes
            // the argument's value, while a receiver holding false stays false whatever the
            // argument holds.
            vars.autoPlay = autoPlay.getOrAlt(it.autoPlay, DEFAULT_AUTO_PLAY)
            vars.liveDistanceThreshold = liveDistanceThreshold.getOrAlt(it.liveDistanceThreshold, DEFAULT_LIVE_DISTANCE_THRESHOLD)
            vars.enableConviva = enableConviva.getOrAlt(it.enableConviva, DEFAULT_ENABLE_CONVIVA)
            vars.touchstone = touchstone.getOrAlt(it.touchstone, DEFAULT_TOUCHSTONE)
            vars.touchstoneUrl = touchstoneUrl.getOrAlt(it.touchstoneUrl, null)
            vars.convivaCid = convivaCid.getOrAlt(it.convivaCid, null)
            vars.convivaAppName = convivaAppName.getOrAlt(it.convivaAppName, null)
            vars.convivaAppVersion = convivaAppVersion.getOrAlt(it.convivaAppVersion, null)
            vars.mvpd = mvpd.getOrAlt(it.mvpd, null)
            vars.qos = qos.getOrAlt(it.qos, DEFAULT_QOS)
            vars.adLevel = adLevel.getOrAlt(it.adLevel, AdLevel.fromOrdinal(DEFAULT_AD_LEVEL))
            // Ad settings are not compared against a default here; the nested object is combined
            // through its own mergeAdSettings.
            vars.adSettings = adSettings.mergeAdSettings(it.adSettings)
            vars.stationValue = stationValue.getOrAlt(it.stationValue, DEFAULT_STATION_VALUE)
            vars.specialMidrolls = specialMidrolls.getOrAlt(it.specialMidrolls, DEFAULT_SPECIAL_MIDROLLS)
            vars.vmapRetryCount = vmapRetryCount.getOrAlt(it.vmapRetryCount, DEFAULT_VMAP_RETRY_COUNT)
            vars.vmapRetryDelay = vmapRetryDelay.getOrAlt(it.vmapRetryDelay, DEFAULT_VMAP_RETRY_DELAY)
            vars.vmapWrapperLimit = vmapWrapperLimit.getOrAlt(it.vmapWrapperLimit, DEFAULT_VMAP_WRAPPER_LIMIT)
            vars.maxAdDistance = maxAdDistance.getOrAlt(it.maxAdDistance, DEFAULT_MAX_AD_DISTANCE)
            vars.fatalErrorRetryMax = fatalErrorRetryMax.getOrAlt(it.fatalErrorRetryMax, DEFAULT_FATAL_ERROR_RETRY_MAX)
            vars.leapPollInterval = leapPollInterval.getOrAlt(it.leapPollInterval, DEFAULT_LEAP_POLL_INTERVAL)
            vars.isSSL = isSSL.getOrAlt(it.isSSL, DEFAULT_IS_SSL)
            // The default is rebuilt with the same fromString call the constructor uses, so an
            // untouched field compares equal to it.
            vars.cdnTokenAuthService = cdnTokenAuthService.getOrAlt(it.cdnTokenAuthService, CdnTokenAuthService.fromString(DEFAULT_CDN_TOKEN_AUTH_SERVICE))
            vars.drmTokenAuthService = drmTokenAuthService.getOrAlt(it.drmTokenAuthService, DrmTokenAuthService.fromString(DEFAULT_DRM_TOKEN_AUTH_SERVICE))
            vars.cdnTokenAuthEndpoint = cdnTokenAuthEndpoint.getOrAlt(it.cdnTokenAuthEndpoint, DEFAULT_CDN_TOKEN_AUTH_ENDPOINT)
            vars.drmTokenAuthEndpoint = drmTokenAuthEndpoint.getOrAlt(it.drmTokenAuthEndpoint, DEFAULT_DRM_TOKEN_AUTH_ENDPOINT)
            vars.cdnTokenAuthEndpointVersion = cdnTokenAuthEndpointVersion.getOrAlt(it.cdnTokenAuthEndpointVersion, DEFAULT_CDN_TOKEN_AUTH_ENDPOINT_VERSION)
            vars.drmTokenAuthEndpointVersion = drmTokenAuthEndpointVersion.getOrAlt(it.drmTokenAuthEndpointVersion, DEFAULT_DRM_TOKEN_AUTH_ENDPOINT_VERSION)
            vars.pollDataSourcesLevel = pollDataSourcesLevel.getOrAlt(it.pollDataSourcesLevel, PollDataSourcesLevel.fromString(DEFAULT_POLL_DATA_SOURCES_LEVEL))
            vars.authProvider = authProvider.getOrAlt(it.authProvider, AuthProvider.fromString(DEFAULT_AUTH_PROVIDER))
            vars.entitlementDelegateTimeout = entitlementDelegateTimeout.getOrAlt(it.entitlementDelegateTimeout, DEFAULT_ENTITLEMENT_DELEGATE_TIMEOUT)
            vars.drmLicenseServerUrl = drmLicenseServerUrl.getOrAlt(it.drmLicenseServerUrl, DEFAULT_DRM_LICENSE_SERVER_URL)
            vars.viewerId = viewerId.getOrAlt(it.viewerId, null)
            vars.application = application.getOrAlt(it.application, null)
            vars.daiType = daiType.getOrAlt(it.daiType, DEFAULT_DAI_TYPE)
            // DEFAULT_PLATFORM is read from the device once, so a receiver built by the
            // constructor matches it and takes the argument's platform.
            vars.platform = platform.getOrAlt(it.platform, DEFAULT_PLATFORM)
            vars.provider = provider.getOrAlt(it.provider, DEFAULT_PROVIDER)
            vars.adBreakStartTimeTolerance = adBreakStartTimeTolerance.getOrAlt(it.adBreakStartTimeTolerance, DEFAULT_AD_BREAK_START_TIME_TOLERANCE)
            vars.suppressClickThrough = suppressClickThrough.getOrAlt(it.suppressClickThrough, DEFAULT_SUPPRESS_CLICK_THROUGH)
            vars.vodAsset = vodAsset.getOrAlt(it.vodAsset, DEFAULT_VOD_ASSET)
            vars.enableVam = enableVam.getOrAlt(it.enableVam, DEFAULT_ENABLE_VAM)
            vars.vamIpv6 = vamIpv6.getOrAlt(it.vamIpv6, DEFAULT_VAM_IPV6)
            vars.generateRandomScteIdentifier = generateRandomScteIdentifier.getOrAlt(it.generateRandomScteIdentifier, DEFAULT_GENERATE_RANDOM_SCTE_IDENTIFIER)
            vars.offlinePersistentContentKey = offlinePersistentContentKey.getOrAlt(it.offlinePersistentContentKey, null)
            vars.useCachedVmapTimerDuration = useCachedVmapTimerDuration.getOrAlt(it.useCachedVmapTimerDuration, DEFAULT_USE_CACHED_VMAP_TIMER_DURATON)
            vars.defaultAudioLanguageCode = defaultAudioLanguageCode.getOrAlt(it.defaultAudioLanguageCode, null)
            vars.defaultSubtitleLanguageCode = defaultSubtitleLanguageCode.getOrAlt(it.defaultSubtitleLanguageCode, null)
            vars.stallInterval = stallInterval.getOrAlt(it.stallInterval, DEFAULT_STALL_INTERVAL)
            vars.stallCountMax = stallCountMax.getOrAlt(it.stallCountMax, DEFAULT_STALL_COUNT_MAX)
            vars.useBuiltInControls = useBuiltInControls.getOrAlt(it.useBuiltInControls, DEFAULT_USE_BUILT_IN_CONTROLS)
            vars.adControlsEnabled = adControlsEnabled.getOrAlt(it.adControlsEnabled, DEFAULT_AD_CONTROLS_ENABLED)
            vars.device = device.getOrAlt(it.device, DEFAULT_DEVICE)
            vars.deviceModel = deviceModel.getOrAlt(it.deviceModel, DEFAULT_DEVICE_MODEL)
            vars.mediaRequestTimeoutInterval = mediaRequestTimeoutInterval.getOrAlt(it.mediaRequestTimeoutInterval, DEFAULT_MEDIA_REQUEST_TIMEOUT_INTERVAL)
            // Merged after mediaRequestTimeoutInterval rather than next to stallInterval; order
            // does not matter because each assignment reads only its own pair of fields.
            vars.playbackPollTime = playbackPollTime.getOrAlt(it.playbackPollTime, DEFAULT_PLAYBACK_POLL_TIME)
            // Resolves to the Array<String> overload, so an empty list of ignored message types on
            // the receiver is replaced by the argument's list.
            vars.ignoredSCTEAdMessageTypes = ignoredSCTEAdMessageTypes.getOrAlt(it.ignoredSCTEAdMessageTypes, DEFAULT_IGNORED_SCTE_AD_MESSAGE_TYPES)
            vars.allowDPIAdCues = allowDPIAdCues.getOrAlt(it.allowDPIAdCues, DEFAULT_ALLOW_DPI_AD_CUES)
            // Only a value equal to the shared default instance counts as unset; any other
            // BufferOptions on the receiver is kept.
            vars.bufferOptions = bufferOptions.getOrAlt(it.bufferOptions, DEFAULT_BUFFER_OPTIONS)
            return vars
        }
        // With a null argument nothing is copied, and the caller gets this same instance back, so
        // later changes through either reference affect both.
        return this
    }
}
