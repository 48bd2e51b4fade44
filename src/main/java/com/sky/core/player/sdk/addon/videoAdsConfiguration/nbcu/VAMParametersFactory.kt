/*
 * Assembles a VAMParameters from the user metadata, session data, optional asset metadata and
 * device context, plus the ids and player name given to the constructor. createFrom is the only
 * public entry point. It copies most fields directly and hands the rules that depend on playback
 * type or data-protection scopes to private helpers. The factory holds no mutable state, so each
 * call depends only on its arguments and the constructor values. A device platform name outside
 * the five known values makes createFrom throw IllegalArgumentException.
 */
package com.sky.core.player.sdk.addon.videoAdsConfiguration.nbcu

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.data.VACVariant
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.DataProtectionScope
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("LongParameterList", "TooManyFunctions")
internal class VAMParametersFactory(
    private val deviceContext: DeviceContext,
    private val playerName: String,
    private val obfuscatedFreewheelProfileId: String,
    private val obfuscatedFreewheelPersonaId: String,
    private val obfuscatedmParticleProfileId: String,
) {
    /**
     * Gives a channel name only for linear-style playback and for Vod whose asset subtype is
     * VodChannel; every other type yields null.
     */
    private fun deriveChannelName(
        sessionData: SessionData,
        assetMetadata: AssetMetadata?,
    ): String? {
        // This when has no else branch, so a new CommonPlaybackType value must be put into one of
        // these groups before the code compiles.
        return when (sessionData.playbackType) {
            CommonPlaybackType.SingleLiveEvent,
            CommonPlaybackType.VodStb,
            CommonPlaybackType.Clip,
            CommonPlaybackType.FullEventReplay,
            CommonPlaybackType.Preview,
            CommonPlaybackType.Download,
            -> {
                null
            }
            CommonPlaybackType.Linear,
            CommonPlaybackType.LiveStb,
            -> {
                // Null asset metadata or a missing channel name yields null here.
                assetMetadata?.channelName
            }
            CommonPlaybackType.Vod -> {
                // A null assetMetadata fails the comparison, so Vod without asset metadata also
                // yields null.
                if (assetMetadata?.subType == AssetMetadata.SubType.VodChannel)
                    assetMetadata.channelName
                else null
            }
        }
    }

    // "AndroidTV", "FireTV", "iOS", "tvOS", "Android"
    private fun derivePlatformName(
        deviceContext: DeviceContext,
    ): String {
        // Both sides are lowercased, so matching ignores case: "firetv" and "FireTV" both map to
        // "FIRETV".
        val platformName = deviceContext.platformName.lowercase()
        // Any other value throws, and the message quotes the platform name in its original casing.
        return when (platformName) {
            PLATFORM_FIRE_TV.lowercase() -> "FIRETV"
            PLATFORM_ANDROID_TV.lowercase() -> "ANDROIDTV"
            PLATFORM_ANDROID.lowercase() -> "ANDROID"
            PLATFORM_IOS.lowercase() -> "IOS"
            PLATFORM_TVOS.lowercase() -> "TVOS"
            else -> throw IllegalArgumentException("${deviceContext.platformName} is not a valid platform")
        }
    }

    /**
     * Decides the stream subtype from the playback type: always null for SingleLiveEvent, a fixed
     * constant for FullEventReplay, and otherwise the asset's own subtype string.
     */
    private fun deriveStreamSubType(
        sessionData: SessionData,
        assetMetadata: AssetMetadata?,
    ): String? {
        return when (sessionData.playbackType) {
            CommonPlaybackType.SingleLiveEvent -> {
                null
            }
            CommonPlaybackType.Linear,
            CommonPlaybackType.LiveStb,
            CommonPlaybackType.Vod,
            CommonPlaybackType.VodStb,
            CommonPlaybackType.Clip,
            CommonPlaybackType.Preview,
            CommonPlaybackType.Download,
            -> {
                assetMetadata?.subType?.subType
            }
            CommonPlaybackType.FullEventReplay -> {
                // The constant is returned only when asset metadata exists; with null asset
                // metadata FullEventReplay also yields null.
                assetMetadata?.let { STREAM_SUB_TYPE_FER }
            }
        }
    }

    /**
     * Live playback types ignore videoDurationInMillis and report a fixed duration; all other
     * types convert the user metadata duration to seconds.
     */
    private fun deriveVideoDuration(
        userMetadata: UserMetadata,
        sessionData: SessionData,
    ): Long {
        return when (sessionData.playbackType) {
            CommonPlaybackType.SingleLiveEvent,
            CommonPlaybackType.Linear,
            CommonPlaybackType.LiveStb,
            -> {
                DEFAULT_DURATION_FOR_LIVE // 600 seconds for all live streams
            }

            CommonPlaybackType.Vod,
            CommonPlaybackType.VodStb,
            CommonPlaybackType.Clip,
            CommonPlaybackType.FullEventReplay,
            CommonPlaybackType.Preview,
            CommonPlaybackType.Download,
            -> {
                // Conversion truncates toward zero, so 90500 ms gives 90 seconds.
                userMetadata.videoDurationInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
            }
        }
    }

    /**
     * Yields true or null, never false, so the parameter is simply absent when GDPR does not
     * apply.
     */
    private fun gdprApplies(userMetadata: UserMetadata): Boolean? = if (isGDPR(userMetadata)) true else null

    /**
     * Reads the consent string only when a GDPR scope exists; a missing key or a value that is not
     * a String gives null.
     */
    private fun gdprConsentString(userMetadata: UserMetadata): String? =
        userMetadata.takeIf {
            isGDPR(it)
        }?.dataProtection
            ?.get(DataProtectionScope.GDPR)
            ?.get(DataProtectionScope.DetailKey.GDPRConsentStringKey)
            ?.let { value ->
                value as? String
            }

    /**
     * Position in the playlist as text, e.g. position 3 becomes "3"; it is suppressed for
     * VodChannel assets, where deriveChannelName supplies a channel name instead.
     */
    private fun getPlaylistClipPosition(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        assetMetadata: AssetMetadata?,
    ): String? =
        when (sessionData.playbackType) {
            CommonPlaybackType.Vod -> {
                if (assetMetadata?.subType == AssetMetadata.SubType.VodChannel) {
                    null
                } else {
                    userMetadata.playlist?.positionInPlaylist?.toString()
                }
            }
            else -> {
                userMetadata.playlist?.positionInPlaylist?.toString()
            }
        }

    /**
     * Same rule as getPlaylistClipPosition: a VodChannel Vod gets no playlist identifier, and any
     * other type passes it through, or null when there is no playlist.
     */
    private fun getPlaylistName(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        assetMetadata: AssetMetadata?,
    ): String? =
        when (sessionData.playbackType) {
            CommonPlaybackType.Vod -> {
                if (assetMetadata?.subType == AssetMetadata.SubType.VodChannel) {
                    null
                } else {
                    userMetadata.playlist?.playlistIdentifier
                }
            }
            else -> {
                userMetadata.playlist?.playlistIdentifier
            }
        }

    /**
     * Any GDPR entry counts, even one whose detail map holds no consent string.
     */
    private fun isGDPR(userMetadata: UserMetadata) = userMetadata.dataProtection?.get(DataProtectionScope.GDPR) != null

    /**
     * GDPR takes precedence: when a GDPR scope exists the US privacy value is dropped, so at most
     * one privacy regime is sent.
     */
    private fun usPrivacyDataProtection(userMetadata: UserMetadata): String? {
        if (isGDPR(userMetadata)) return null
        // With no US_PRIVACY scope the result is null; with the scope present but no String under
        // the key, the fixed default literal is used.
        return userMetadata.dataProtection?.get(DataProtectionScope.US_PRIVACY)?.let {
            val usPrivacy =
                it[DataProtectionScope.DetailKey.USPrivacyKey] as? String
                    ?: "1YYN"

            usPrivacy
        }
    }

    /**
     * Builds the parameter set in one pass and makes no calls beyond the listed helpers and field
     * reads. vacVariant defaults to null, while every other argument must be supplied.
     */
    @Suppress("CyclomaticComplexMethod")
    fun createFrom(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        assetMetadata: AssetMetadata?,
        isPrefetch: Boolean,
        livePrerollEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        vacVariant: VACVariant? = null,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
    ): VAMParameters {
        val brand = userMetadata.brand
        // This is the only step that can throw, so an unknown platform aborts the call before any
        // parameters are returned.
        val platformName = derivePlatformName(deviceContext)
        val applicationName = deviceContext.applicationName
        val applicationVersion = deviceContext.applicationVersion
        val applicationBuildId = deviceContext.applicationBuildId
        val applicationBundleId = deviceContext.applicationBundleId
        val sdkName = deviceContext.sdkName
        val sdkVersion = deviceContext.sdkVersion
        val playerName = playerName
        val playerVersion = deviceContext.playerVersion
        val userAgent = deviceContext.userAgent
        // Depends on playback type; see deriveVideoDuration for the live and on-demand cases.
        val videoDuration = deriveVideoDuration(userMetadata, sessionData)
        val coppaApplies = userMetadata.coppaApplies
        val deviceAdvertisingId = userMetadata.deviceAdvertisingId
        val deviceAdvertisingTrackingConsent = userMetadata.deviceAdvertisingTrackingConsent
        val deviceAdvertisingIdType = userMetadata.deviceAdvertisingIdType
        val latitude = userMetadata.location?.latitude
        val longitude = userMetadata.location?.longitude
        val postalCode = userMetadata.location?.postalCode
        val adCompatibilityEncodingProfile = sessionData.adCompatibilityEncodingProfile
        val adServerContentId = sessionData.adServerContentId
        val cdnName = sessionData.cdnName
        val type = sessionData.playbackType.type
        val streamSubType = deriveStreamSubType(
            sessionData = sessionData,
            assetMetadata = assetMetadata,
        )
        // The profile id is passed unchanged, while the persona id and the mParticle id below turn
        // an empty value into null.
        val freewheelProfileId = obfuscatedFreewheelProfileId
        val freewheelPersonaId =
            obfuscatedFreewheelPersonaId.takeUnless { it.isEmpty() }
        // playerDimensions is read as a pair with height first and width second.
        val videoHeight = sessionData.playerDimensions.first
        val videoWidth = sessionData.playerDimensions.second
        val clipsWatchedInSession =
            userMetadata.bingeCount?.toString()
        val appInForeground =
            userMetadata.isMiniPlayer
        // Each segment list is joined with the pipe separator, so ["a","b"] becomes "a|b" and an
        // empty list becomes an empty string, never null.
        val accountContentSegments =
            userMetadata.accountSegment.joinToString(SEGMENT_SEPARATOR)
        val contentSegments =
            userMetadata.contentSegment.joinToString(SEGMENT_SEPARATOR)
        val personaSegments =
            userMetadata.personaSegment.joinToString(SEGMENT_SEPARATOR)
        // Channel name and the two playlist values depend on the same VodChannel test, so a
        // VodChannel Vod carries a channel name and no playlist data.
        val channelName = deriveChannelName(sessionData, assetMetadata)
        val playlistName = getPlaylistName(userMetadata, sessionData, assetMetadata)
        val playlistClipPosition = getPlaylistClipPosition(userMetadata, sessionData, assetMetadata)
        val vacVariantId = vacVariant?.identifier
        val freewheelCuratorId = userMetadata.fwCuratorId
        val isBranelioEnabled = userMetadata.branelioEnabled
        val appleAppTrackingTransparencyStatus =
            userMetadata.appleAppTrackingTransparencyStatus?.toString()
        // A null mvpdHash is replaced by the fixed literal, so this field is never null.
        val authenticationStatus = userMetadata.mvpdHash ?: "D2C"
        val mParticleProfileId =
            obfuscatedmParticleProfileId.takeUnless { it.isEmpty() }
        val appBrand = userMetadata.appBrand
        // usPrivacy is null whenever gdprApplies is true, because both read the same GDPR presence
        // test.
        val usPrivacy = usPrivacyDataProtection(userMetadata)
        val gdprApplies = gdprApplies(userMetadata)
        val gdprConsent = gdprConsentString(userMetadata)
        val gppString = userMetadata.gpp
        val gppIds = userMetadata.gppSid

        return VAMParameters(
            brand = brand,
            platform = platformName,
            streamType = type,
            streamSubType = streamSubType,
            adCompatibilityEncodingProfile = adCompatibilityEncodingProfile,
            adServerContentId = adServerContentId,
            videoDurationInSeconds = videoDuration,
            playerHeightPixels = videoHeight,
            playerWidthPixels = videoWidth,
            mvpdHash = authenticationStatus,
            mParticleId = mParticleProfileId,
            appBrand = appBrand,
            obfuscatedFreewheelProfileId = freewheelProfileId,
            obfuscatedFreewheelPersonaId = freewheelPersonaId,
            coppaApplies = coppaApplies,
            deviceAdvertisingId = deviceAdvertisingId,
            deviceAdvertisingIdType = deviceAdvertisingIdType,
            deviceAdvertisingTrackingConsent = deviceAdvertisingTrackingConsent,
            httpUserAgent = userAgent,
            appBundleId = applicationBundleId,
            appName = applicationName,
            appVersion = applicationVersion,
            appBuild = applicationBuildId,
            sdkName = sdkName,
            sdkVersion = sdkVersion,
            playerName = playerName,
            playerVersion = playerVersion,
            cdnName = cdnName,
            bingeCount = clipsWatchedInSession,
            isMiniPlayer = appInForeground,
            accountSegment = accountContentSegments,
            contentSegment = contentSegments,
            personaSegment = personaSegments,
            channelName = channelName,
            playlistName = playlistName,
            playlistClipPosition = playlistClipPosition,
            locationLatitude = latitude,
            locationLongitude = longitude,
            locationPostalCode = postalCode,
            variantId = vacVariantId,
            curator = freewheelCuratorId,
            isPrefetch = isPrefetch,
            livePrerollEnabled = livePrerollEnabled,
            isFrameAdsEnabled = isFrameAdsEnabled,
            branelioEnabled = isBranelioEnabled,
            appleAppTrackingTransparencyStatus = appleAppTrackingTransparencyStatus,
            usPrivacy = usPrivacy,
            gdprApplies = gdprApplies,
            gdprConsentString = gdprConsent,
            territory = territory,
            audioLanguage = selectedAudio,
            subtitleLanguage = selectedSubtitle,
            gpp = gppString,
            gppSid = gppIds,
        )
    }

    /**
     * Constants shared by the helpers; the segment separator and the FullEventReplay subtype text
     * are sent as-is in the parameters.
     */
    companion object {
        private const val SEGMENT_SEPARATOR = "|"
        private const val STREAM_SUB_TYPE_FER = "fullEventReplay"
        private const val DEFAULT_DURATION_FOR_LIVE = 600L

        /**
         * Matched case-insensitively in derivePlatformName, so only their spelling matters, not
         * their casing.
         */
        private const val PLATFORM_ANDROID_TV = "AndroidTV"
        private const val PLATFORM_FIRE_TV = "FireTV"
        private const val PLATFORM_IOS = "iOS"
        private const val PLATFORM_TVOS = "tvOS"
        private const val PLATFORM_ANDROID = "Android"
    }
}
