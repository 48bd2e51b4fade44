/*
 * Declares the common shape of a playout response as a sealed class whose subclasses carry the
 * session, asset, protection and tracking data for one PlaybackType. The internal companion builds
 * a minimal response from stream URLs. The first URL seeds the session and the asset format, the
 * remaining URLs become CDN endpoints, and the PlaybackType picks the subclass. copyWith rebuilds
 * whichever subclass it is called on, replacing only the session, asset, stream variables and
 * resolver the caller passes. Two private sentinel values let it tell an omitted asset or
 * stream-variable list apart from an explicit null.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.StreamVariable
import com.sky.core.player.sdk.common.ovp.OVP.Asset
import com.sky.core.player.sdk.common.ovp.OVP.Capabilities
import com.sky.core.player.sdk.common.ovp.OVP.Cdn
import com.sky.core.player.sdk.common.ovp.OVP.Protection
import com.sky.core.player.sdk.common.ovp.OVP.Session
import com.sky.core.player.sdk.data.DrmType
import app.solvaria.StreamUrlResolver

/**
 * copyWith is an expression-bodied when with no else branch, so it must cover every subclass;
 * adding a subclass means adding a branch there.
 */
sealed class PlayoutResponse {
    /**
     * Declared var, so the session can be reassigned on an existing instance as well as replaced
     * through copyWith.
     */
    abstract var session: OVP.Session
    abstract val asset: OVP.Asset?
    abstract val protection: OVP.Protection
    /**
     * fromUrlAndType chooses the subclass from this value, so each subclass reports the type it
     * was built for.
     */
    abstract val assetType: PlaybackType
    abstract val adInstructions: OVP.AdInstructions?
    abstract val heartbeat: OVP.Heartbeat?
    abstract val bookmark: OVP.Bookmark?
    abstract val contentId: String?
    abstract val streamVariables: List<StreamVariable>?
    abstract val thirdPartyData: OVP.ThirdParty?
    abstract val serviceKey: String?
    abstract val containsMandatoryPinEvents: Boolean
    abstract val nielsenTrackingType: OVP.NielsenTrackingType?
    abstract val variantResolution: StreamUrlResolver

    /**
     * Both factories are internal and produce responses with no ads, bookmark, heartbeat or
     * licence token.
     */
    internal companion object {
        /**
         * Internal. Do not use externally. Create a minimal PlayoutResponse instance from multiple urls, streaming type and DRM type.
         */
        fun fromUrlAndType(
            streamUrls: List<String>,
            assetType: PlaybackType = PlaybackType.VOD,
            drmType: DrmType = DrmType.None,
            licenseAcquisitionUrl: String? = null
        ): PlayoutResponse {
            // The first url is the manifest; the remaining ones become CDN entries
            fun populateAsset(
                streamUrls: List<String>,
                firstUrl: String,
                drmType: DrmType
            ) = Asset(
                endpoints = streamUrls.drop(1).map { Cdn(url = it, null, "None") },
                format = Capabilities.fromManifestUrl(firstUrl, drmType)
            )

            // Only the DRM type and the optional acquisition URL are known here, so the token and
            // user id stay null.
            val protection = Protection(
                type = drmType,
                licenceToken = null,
                userId = null,
                licenceAcquisitionUrl = licenseAcquisitionUrl
            )
            // The inferred type is Nothing?, so this always passes null to the subclasses that
            // take ad instructions.
            val adInstructions = null
            // first() throws NoSuchElementException when streamUrls is empty, before any response
            // is built.
            val primaryUrl = streamUrls.first()
            // The same primary URL fills both Session.Original arguments.
            val session = Session.Original(primaryUrl, primaryUrl)

            // Example: Linear with ["a", "b", "c"] gives a LivePlayoutResponse whose format comes
            // from "a" and whose endpoints are CDN entries for "b" and "c".
            return when (assetType) {
                // VOD and Clip both map to VodPlayoutResponse, so the Clip type is not kept in the
                // result.
                PlaybackType.VOD, PlaybackType.Clip -> VodPlayoutResponse(
                    session = session,
                    protection = protection,
                    asset = populateAsset(streamUrls, primaryUrl, drmType),
                    adInstructions = adInstructions,
                    bookmark = null,
                )

                // Live and single-event responses take no ad instructions or bookmark here.
                PlaybackType.Linear -> LivePlayoutResponse(
                    session = session,
                    protection = protection,
                    asset = populateAsset(streamUrls, primaryUrl, drmType),
                )

                PlaybackType.SingleLiveEvent -> SingleLiveEventPlayoutResponse(
                    session = session,
                    protection = protection,
                    asset = populateAsset(streamUrls, primaryUrl, drmType),
                )

                PlaybackType.FullEventReplay -> FullEventReplayPlayoutResponse(
                    session = session,
                    protection = protection,
                    asset = populateAsset(streamUrls, primaryUrl, drmType),
                    adInstructions = adInstructions,
                    bookmark = null,
                )

                // Preview is given no protection argument, so drmType reaches it only through the
                // asset format and licenseAcquisitionUrl is dropped.
                PlaybackType.Preview -> PreviewPlayoutResponse(
                    session = session,
                    asset = populateAsset(streamUrls, primaryUrl, drmType),
                    bookmark = null,
                )

                else -> {
                    // Any PlaybackType not listed above ends here.
                    throw IllegalArgumentException("Unhandled asset type ${assetType.name}")
                }
            }
        }

        /**
         * Internal. Do not use externally. Create a minimal PlayoutResponse instance from a manifest url, streaming type and DRM type.
         */
        @JvmStatic
        fun fromUrlAndType(
            manifestUrl: String,
            assetType: PlaybackType = PlaybackType.VOD,
            drmType: DrmType = DrmType.None,
            licenseAcquisitionUrl: String? = null
        ) = fromUrlAndType(listOf(manifestUrl), assetType, drmType, licenseAcquisitionUrl)

        /**
         * Compared by identity (===), so a caller's Asset with equal contents still counts as an
         * override, and passing null clears the asset.
         */
        private val DO_NOT_OVERRIDE_ASSET: Asset = Asset(
            emptyList(), Capabilities("", "", OVP.VideoCodec.Unknown, OVP.AudioCodec.Unknown, "")
        )
        /**
         * Same identity check as the asset sentinel, so passing null sets streamVariables to null.
         */
        private val DO_NOT_OVERRIDE_STREAM_VARS: List<StreamVariable> = listOf(StreamVariable("", emptyMap()))
    }

    // Returns a copy with the given values; the sentinel defaults keep the current ones
    internal fun copyWith(
        session: OVP.Session? = null,
        asset: OVP.Asset? = DO_NOT_OVERRIDE_ASSET,
        variantResolution: StreamUrlResolver? = null,
        streamVariables: List<StreamVariable>? = DO_NOT_OVERRIDE_STREAM_VARS
    ) = when (this) {
        is LivePlayoutResponse -> {
            // Session and variantResolution use null to mean keep the current value, so copyWith
            // cannot clear them. Example: copyWith(session = null, asset = null) keeps the session
            // but sets asset to null.
            copy(
                session = session ?: this.session,
                asset = if (asset === DO_NOT_OVERRIDE_ASSET) this.asset else asset,
                variantResolution = variantResolution ?: this.variantResolution,
                streamVariables = if (streamVariables === DO_NOT_OVERRIDE_STREAM_VARS) {
                    this.streamVariables
                } else {
                    streamVariables
                }
            )
        }

        is SingleLiveEventPlayoutResponse -> {
            this.copy(
                session = session ?: this.session,
                asset = if (asset === DO_NOT_OVERRIDE_ASSET) this.asset else asset,
                variantResolution = variantResolution ?: this.variantResolution,
                streamVariables = if (streamVariables === DO_NOT_OVERRIDE_STREAM_VARS) {
                    this.streamVariables
                } else {
                    streamVariables
                }
            )
        }

        is VodPlayoutResponse -> {
            this.copy(
                session = session ?: this.session,
                asset = if (asset === DO_NOT_OVERRIDE_ASSET) this.asset else asset,
                variantResolution = variantResolution ?: this.variantResolution,
                streamVariables = if (streamVariables === DO_NOT_OVERRIDE_STREAM_VARS) {
                    this.streamVariables
                } else {
                    streamVariables
                }
            )
        }

        is FullEventReplayPlayoutResponse -> {
            this.copy(
                session = session ?: this.session,
                asset = if (asset === DO_NOT_OVERRIDE_ASSET) this.asset else asset,
                variantResolution = variantResolution ?: this.variantResolution,
                streamVariables = if (streamVariables === DO_NOT_OVERRIDE_STREAM_VARS) {
                    this.streamVariables
                } else {
                    streamVariables
                }
            )
        }

        is PreviewPlayoutResponse -> {
            this.copy(
                session = session ?: this.session,
                asset = if (asset === DO_NOT_OVERRIDE_ASSET) this.asset else asset,
                variantResolution = variantResolution ?: this.variantResolution,
                streamVariables = if (streamVariables === DO_NOT_OVERRIDE_STREAM_VARS) {
                    this.streamVariables
                } else {
                    streamVariables
                }
            )
        }

        is DownloadResponse -> {
            // Download responses go through the same replacement rules as the playback subclasses.
            this.copy(
                session = session ?: this.session,
                asset = if (asset === DO_NOT_OVERRIDE_ASSET) this.asset else asset,
                variantResolution = variantResolution ?: this.variantResolution,
                streamVariables = if (streamVariables === DO_NOT_OVERRIDE_STREAM_VARS) {
                    this.streamVariables
                } else {
                    streamVariables
                }
            )
        }
    }
}
