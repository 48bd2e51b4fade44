/*
 * Builds one ad request URL from a list of ad cues by filling placeholder templates from the ad
 * settings in AdOptions, and parses VMAP documents fetched from a URL. getAdTagUriForAdCues sorts
 * the cues and has buildBaseAdTagUri fill the global and user sections from the first cue. It then
 * appends one section per cue from buildAdSection and its preroll or midroll helper, followed by
 * the companion section. On mobile or tablet devices the base part also gets the sections from
 * buildNielsenSection and buildComscoreSection. A missing required template makes its part come
 * back empty with a logged warning rather than an exception.
 */
package com.solroria.main.ads.adapters

import com.solroria.androidadinsertion.DeviceKind
import com.solroria.androidadinsertion.model.adprovider.HashGenerator
import com.solroria.common.models.AdOptions
import com.solroria.common.models.AdSettings
import com.solroria.common.models.PlayerVars
import com.solroria.main.ads.models.AdCue
import com.solroria.videoadvertising.common.ParserConfig
import com.solroria.videoadvertising.vmap.VmapParser
import com.solroria.videoadvertising.vmap.VmapParserFactory
import com.solroria.videoadvertising.vmap.models.Vmap
import timber.log.Timber
import java.net.URLEncoder
import java.util.concurrent.CancellationException

internal class FWAdManager : AdManagerDelegate {
    companion object {
        const val LOG_TAG = "[FWAdManager]"
        /**
         * Opt-out value that makes buildBaseAdTagUri blank the device id placeholder.
         */
        private const val USER_OPT_OUT_TRUE = "1"
    }

    /**
     * A single parser is made at construction and reused by every parseVmapFromUrl call.
     */
    private val vmapParser = VmapParserFactory.createVmapParser(ParserConfig())

    /**
     * Builds the per-cue section: the base ad section template with slot, ad unit, playhead and
     * targeting filled in, followed by the preroll or midroll extra. Returns an empty string when
     * the template is missing or the asset is flagged as VOD, so such cues add nothing to the
     * final URL.
     */
    private fun buildAdSection(adCue: AdCue, isLive: Boolean, playerVars: PlayerVars): String {
        val adSettings = playerVars.adSettings

        if (adSettings.baseAdSectionFormat.isEmpty()) {
            Timber.w("$LOG_TAG > missing adSettings.baseAdSectionFormat, returning empty AdSection")
            return ""
        }

        // return empty string if the video asset is VOD
        if (playerVars.vodAsset) {
            return ""
        }

        val ptgt = adSettings.ptgt

        // Midroll slot ids are the configured prefix joined with the cue index, e.g. prefix "mid"
        // and index 2 give "mid2", so each midroll slot differs.
        val slId = if (adCue.preroll) {
            adSettings.prerollSlotId
        } else {
            "${adSettings.midrollSlotId}${adCue.index}"
        }

        // Live midrolls always use playhead 0; VOD midrolls prefer the configured position and
        // otherwise use the cue's start time in seconds.
        val playhead = if (adCue.preroll) {
            adSettings.prerollTimePosition
        } else {
            if (isLive) {
                "0"
            } else {
                if (adSettings.midrollTimePosition != "") {
                    adSettings.midrollTimePosition
                } else {
                    adCue.timeRange.start.asSeconds().toString()
                }
            }
        }

        val slau = if (adCue.preroll) {
            adSettings.prerollAdUnit
        } else {
            adSettings.midrollAdUnit
        }

        // Each replace swaps every occurrence of its placeholder, and values are inserted as they
        // are, without URL encoding.
        return with(adSettings.baseAdSectionFormat) {
            replace("{SLID}", slId)
                .replace("{SLAU}", slau)
                .replace("{PLAYHEAD}", playhead)
                .replace("{PTGT}", ptgt)
        }.let {
            if (adCue.preroll) {
                it + buildAdSectionPreroll(adCue, adSettings)
            } else {
                it + buildAdSectionMidroll(adCue, adSettings)
            }
        }
    }

    /**
     * Fills the midroll extra template. Max and min duration both fall back to the cue's own
     * length in seconds, and the sequence value falls back to the cue index, so a configured value
     * applies to every cue alike.
     */
    private fun buildAdSectionMidroll(adCue: AdCue, adSettings: AdSettings): String {
        val maxd = if (adSettings.maxd != "") {
            adSettings.maxd
        } else {
            adCue.duration.asSeconds().toString()
        }

        val mind = if (adSettings.mind != "") {
            adSettings.mind
        } else {
            adCue.duration.asSeconds().toString()
        }

        val cpsq = if (adSettings.cpsq != "") {
            adSettings.cpsq
        } else {
            "${adCue.index}"
        }

        return adSettings.adSectionFormatMidroll
            .replace("{MAXD}", maxd)
            .replace("{MIND}", mind)
            .replace("{CPSQ}", cpsq)
    }

    private fun buildAdSectionPreroll(adCue: AdCue, adSettings: AdSettings): String {
        // No extra data for preroll
        return adSettings.adSectionFormatPreroll
    }

    /**
     * Builds the shared head of the URL from one cue: scheme and server url, then the global and
     * user section templates with their placeholders filled. Returns an empty string, with a
     * warning, when the server url or either section template is missing.
     */
    private fun buildBaseAdTagUri(
        adCue: AdCue,
        isLive: Boolean,
        isClip: Boolean,
        duration: Long,
        width: Int,
        height: Int,
        options: AdOptions
    ): String {
        val playerVars = options.playerVars
        val adSettings = playerVars.adSettings

        if (adSettings.serverUrl.isEmpty()) {
            Timber.w("$LOG_TAG > missing adSettings.serverUrl, returning empty baseAdTagUri")
            return ""
        }

        if (adSettings.globalSectionFormat.isEmpty()) {
            Timber.w("$LOG_TAG > missing adSettings.globalSectionFormat, return empty baseAdTagUri")
            return ""
        }

        if (adSettings.userSectionFormat.isEmpty()) {
            Timber.w("$LOG_TAG > missing adSettings.userSectionFormat, returning empty baseAdTagUri")
            return ""
        }

        val uuid = options.uuid

        // profileId
        val profileId = if (options.contentType == "hls") {
            adSettings.profileID
        } else {
            adSettings.profileIDCMAF
        }

        // mvpd
        val mvpd = playerVars.mvpd

        // assetId
        val processedAssetId = if (adCue.assetId.isNullOrEmpty()) {
            if (adSettings.assetId != "") {
                adSettings.assetId
            } else {
                options.assetId
            }
        } else {
            adCue.assetId
        }

        // nwid
        val nwID = adSettings.nwID

        val sfid = adSettings.sfid

        // chrContext value
        val chrContext = adSettings.chrContext

        // afid
        val afid = adSettings.afid

        // station id
        val stationValue = options.stationValue

        // addr
        val addr = if (adSettings.addr != "") {
            adSettings.addr
        } else {
            options.ipAddr
        }

        // coordinates
        val coordinates = adSettings.coordinates

        // duration
        val durationValue = if (isLive) {
            adSettings.videoDuration
        } else {
            duration.toString()
        }

        // ui version
        val version = options.playerVersion

        // mode
        val mode = if (isLive) {
            adSettings.liveMode
        } else {
            adSettings.vodMode
        }

        // metr
        val metr = adSettings.metr

        // playerWidth and playerHeight
        val finalPlayerWidth =
            if (adSettings.playerWidth != "0") adSettings.playerWidth else "$width"
        val finalPlayerHeight =
            if (adSettings.playerHeight != "0") adSettings.playerHeight else "$height"

        val userAgent = "Mozilla/5.0 (Linux; U; Android 4.2.2; en-us; AFTB Build/JDQ39) " +
                "AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"

        val finalUserOptOut =
            if (adSettings.uoo != "") adSettings.uoo else options.uoo

        // When the user has opted out the device id is emptied, whatever is configured.
        val finalDid =
            if (finalUserOptOut == USER_OPT_OUT_TRUE) "" else if (adSettings.did != "") adSettings.did else options.did

        // Only the exact value "vast" selects the VAST response; anything else, including empty,
        // selects VMAP.
        val responseType = adSettings.responseType.let {
            when (it) {
                "vast" -> adSettings.vastResponse
                else -> adSettings.vmapResponse
            }
        }

        var csidValue = adSettings.csid

        var params = adSettings.params

        // The hash is taken from the csid before the special midroll and preroll suffixes below
        // are appended, so those suffixes do not change pvrn.
        val pvrn = if (adSettings.pvrn != "") {
            adSettings.pvrn
        } else {
            Math.abs(HashGenerator(csidValue).hashCode()).toString()
        }

        val vprn = if (adSettings.vprn != "") {
            adSettings.vprn
        } else {
            Math.abs(HashGenerator(processedAssetId ?: "").hashCode()).toString()
        }

        val fwAppBundle = adSettings.fwAppBundle

        // If encoding fails the user agent placeholder becomes empty rather than the request
        // failing.
        val urlUserAgent = try {
            URLEncoder.encode(userAgent, "UTF-8")
        } catch (e: Throwable) {
            null
        }

        // Special midrolls parameters
        adCue.caid?.let {
            if (it.cueType != "standard" && options.playerVars.specialMidrolls) {
                if (it.cueType == "affiliate") {
                    csidValue = "${csidValue}_$stationValue"
                }

                if (!it.key.isNullOrEmpty() && !it.value.isNullOrEmpty()) {
                    if (params.isEmpty()) {
                        params = "&${it.key}=${it.value}"
                    }
                }
            }
        }

        // Append context value to csid for preroll ads
        if (adCue.preroll && chrContext.isNotEmpty()) {
            csidValue = "${csidValue}_${chrContext}"
        }

        // Clip is checked before live, so a live clip still gets the VOD clip flags; non-clip VOD
        // content uses the flagsFer values.
        val flags =
            if (isClip) {
                if (adCue.preroll) adSettings.flagsVodClipPreroll else adSettings.flagsVodClipMidroll
            } else {
                if (isLive) {
                    if (adCue.preroll) adSettings.flagsLivePreroll else adSettings.flagsLiveMidroll
                } else {
                    if (adCue.preroll) adSettings.flagsFerPreroll else adSettings.flagsFerMidroll
                }
            }

        // Placeholders are only replaced in the section formats, not in the server url
        val adTagUri =
            "${if (playerVars.isSSL) "https" else "http"}://${adSettings.serverUrl}" +
                with("${adSettings.globalSectionFormat}${adSettings.userSectionFormat}") {
                    // A placeholder that has no replace call here stays in the text unchanged.
                    replace("{NWID}", nwID)
                        .replace("{MODE}", mode)
                        .replace("{RESPONSETYPE}", responseType)
                        .replace("{PROFILEID}", profileId)
                        .replace("{CSID}", csidValue)
                        .replace("{ASSETID}", processedAssetId ?: "")
                        .replace("{DURATION}", durationValue)
                        .replace("{PVRN}", pvrn)
                        .replace("{VPRN}", vprn)
                        .replace("{FLAG}", flags)
                        .replace("{METR}", metr)
                        .replace("{AFID}", afid)
                        .replace("{SFID}", sfid)
                        .replace("{VERSION}", version)
                        .replace("{USERAGENT}", urlUserAgent ?: "")
                        .replace("{MVPD}", mvpd ?: "")
                        .replace("{PARAMS}", params)
                        .replace("{UUID}", uuid)
                        .replace("{COORDINATES}", coordinates)
                        .replace("{ADDR}", addr)
                        .replace("{WIDTH}", finalPlayerWidth)
                        .replace("{HEIGHT}", finalPlayerHeight)
                        .replace("{DID}", finalDid)
                        .replace("{UOO}", finalUserOptOut)
                        .replace("{FWAPPBUNDLE}", fwAppBundle)
                }

        // The device form decides whether the two extra sections are appended; any form other than
        // mobile or tablet gets the URL alone.
        val device = DeviceKind.getThisDeviceKind()

        return when (device.form) {
            "mobile", "tablet" -> {
                // Append Nielsen and Comscore section only for mobile / tablet format
                adTagUri + buildNielsenSection(playerVars) + buildComscoreSection(options)
            }
            else -> adTagUri
        }
    }

    /**
     * Joins the configured companion fragments with no separator, or returns empty when companions
     * are turned off.
     */
    private fun buildCompanionSection(adSettings: AdSettings): String {
        return if (adSettings.includeCompanions) {
            adSettings.companions.joinToString("")
        } else {
            ""
        }
    }

    /**
     * Fills this section's template with device group, platform and app id, returning empty with a
     * warning when the template is missing.
     */
    private fun buildNielsenSection(playerVars: PlayerVars): String {
        val adSettings = playerVars.adSettings

        if (adSettings.nielsenSectionFormat.isEmpty()) {
            Timber.w("$LOG_TAG > missing adSettings.nielsenSectionFormat, return empty NielsenSection")
            return ""
        }

        // An empty configured group is derived from the device form: mobile maps to PHONE, tablet
        // to TABLET and anything else to TV.
        val deviceGroup = when (adSettings.nielsenDeviceGroup) {
            "" -> {
                when (DeviceKind.getThisDeviceKind().form) {
                    "mobile" -> NielsenDeviceGroup.PHONE.device
                    "tablet" -> NielsenDeviceGroup.TABLET.device
                    else -> NielsenDeviceGroup.TV.device
                }
            }
            else -> adSettings.nielsenDeviceGroup
        }

        val platform = adSettings.nielsenPlatform
        val appId = adSettings.nielsenFwApId

        return adSettings.nielsenSectionFormat
            .replace("{DEVICEGROUP}", deviceGroup)
            .replace("{PLATFORM}", platform)
            .replace("{APPID}", appId)
    }

    /**
     * Fills this section's template. {IDFA} gets the options uuid, and the device falls back to
     * this device's model, or to empty when that is null.
     */
    private fun buildComscoreSection(options: AdOptions): String {
        val adSettings = options.playerVars.adSettings

        if (adSettings.comscoreSectionFormat.isEmpty()) {
            Timber.w("$LOG_TAG > missing adSettings.comscoreSectionFormat, returning empty ComscoreSection")
            return ""
        }

        val implementationType = adSettings.comscoreImplType
        val platform = adSettings.comscorePlatform
        val adSettingsComscoreDevice = adSettings.comscoreDevice

        val comscoreDevice =
            if (adSettingsComscoreDevice != "") adSettingsComscoreDevice else DeviceKind.getThisDeviceKind().model
        val idfa = options.uuid

        return adSettings.comscoreSectionFormat
            .replace("{IDFA}", idfa)
            .replace("{IMPL}", implementationType)
            .replace("{PLATFORM}", platform)
            .replace(
                "{DEVICE}",
                comscoreDevice ?: ""
            )
    }

    /**
     * Returns the complete ad tag URL for the cues, or an empty string when there are none. Cues
     * are ordered by their own comparison before use.
     */
    override fun getAdTagUriForAdCues(
        adCues: List<AdCue>,
        isLive: Boolean,
        isClip: Boolean,
        contentDuration: Long,
        playerWidth: Int,
        playerHeight: Int,
        options: AdOptions
    ): String {
        if (adCues.isEmpty()) {
            Timber.w("$LOG_TAG > adCues array is empty, returning empty AdTagUri")
            return ""
        }

        // The base part is built from the first cue after sorting, so that cue's preroll flag and
        // caid decide the csid suffixes and flags for the whole URL.
        val adCues = adCues.sorted()

        val baseAdTagUri = buildBaseAdTagUri(
            adCues.first(),
            isLive,
            isClip,
            contentDuration,
            playerWidth,
            playerHeight,
            options
        )

        // reduce needs a non-empty list, which the early return above ensures; each cue
        // contributes one section in sorted order.
        val adSections = adCues.map {
            buildAdSection(it, isLive, options.playerVars)
        }.reduce { acc, currentSection -> acc + currentSection }

        val companionSection = buildCompanionSection(options.playerVars.adSettings)

        // Trim only removes whitespace at the ends of the joined parts.
        return (baseAdTagUri + adSections + companionSection).trim()
    }

    /**
     * Returns the parsed VMAP, or null if parsing throws any other exception. Cancellation is
     * rethrown so a cancelled coroutine stops instead of being treated as a failed parse.
     */
    override suspend fun parseVmapFromUrl(url: String): Vmap? {
        var vmap: Vmap? = null
        try {
            vmap = vmapParser.parseFromContentsOfUrl(url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a failed parse yields null
        }
        return vmap
    }
}
