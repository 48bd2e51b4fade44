/*
 * Extension functions that fill the JSON payload sent to the cast receiver with ad-tracking
 * parameters, site-section ad parameters, live program metadata, a rating image URL and
 * flag-controlled bypass and failover payloads. Each one writes straight into the receiver and
 * overwrites keys of the same name. Call order matters because fillAdsParams and fillBionicParams
 * both write com_did_x, so the later call wins. Ad ids and limited-ad flags come from
 * CloudpathShared, and flag values come from LaunchDarklyManager. The three functions that take a
 * media item return without writing anything when it is null or does not qualify.
 */
package com.cylara.cpc.player.ottchromecast

import android.content.Context
import android.os.Build
import app.device.getAndroidId
import app.device.isAmazonDevice
import app.logging.Log2
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.config.Default
import com.cylara.cpc.core.config.Module
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.player.PlaybackPayload
import java.util.Locale
import org.json.JSONObject

private const val TAG = "Chromecast-Player"
private const val NATIONAL_STREAM_FAILOVER_CHANNEL = "nbc"

internal fun JSONObject.addFailoverPayload(channel: String?) {
	// Each flag is checked on its own for the channel, so any combination of the three payloads
	// can be added. Each raw value is turned into text and parsed again, so text that is not a
	// JSON object makes the JSONObject constructor throw.
	if (LaunchDarklyManager.isNationalStreamFailoverEnabled(channel)) put("failoverPayload", JSONObject(LaunchDarklyManager.nationalStreamFailoverRaw().toString()))
	if (LaunchDarklyManager.isLiveGmoServicesBypassEnabled(channel)) put("liveGmoServicesBypassPayload", JSONObject(LaunchDarklyManager.liveGmoServicesBypassRaw().toString()))
	if (LaunchDarklyManager.isLiveProgramBoundaryBypassEnabled(channel)) put("programBoundaryBypassPayload", JSONObject(LaunchDarklyManager.liveProgramBoundaryBypassRaw().toString()))
}

internal fun JSONObject.fillAdsParams(context: Context?) {
	// The platform is checked separately for the flag and the id, so both always come from the
	// same platform.
	val isLimitedAds: Boolean = if (isAmazonDevice()) CloudpathShared.isAmazonLimitedAds else CloudpathShared.isGoogleLimitedAds
	var adIdParam: String? = if (isAmazonDevice()) CloudpathShared.amazonAdId else CloudpathShared.googleAdId
	this.put("uoo", if (isLimitedAds) "1" else "0")
	this.put("_fw_is_lat", if (isLimitedAds) "1" else "0")
	// The fallback order is the platform ad id, then the Android ID (only when ads are not limited
	// and a context is given), then "none". For example, not limited with a null id and a null
	// context gives "none".
	if (!isLimitedAds && adIdParam == null && context != null) adIdParam = context.getAndroidId()  // in case ad id is null for some reason
	// Limited ads force "none" even when an id is present.
	if (isLimitedAds) adIdParam = "none"
	this.put("com_did_x", adIdParam ?: "none") // if still null then none
	Log2.verbose(TAG, "[fillAdsParams] adsParams: %s", this)
}

internal fun JSONObject.fillBionicParams(
	item: CPMediaItem?,
	module: Module?,
	isTablet: Boolean,
	authHeader: String?,
	privacyValue: String?,
	androidID: String,
	contentType: PlaybackPayload.ContentType,
) {
	// A null item passes this check, because null == false is false, and is stopped on the next
	// line. VOD items continue only when the content type is SLE.
	if (item?.isLive == false && contentType != PlaybackPayload.ContentType.SLE) return
	if (item == null || module?.specificConfig?.freewheel?.zefault == null) return
	val isCustomSession: Boolean = item.isOverrideSettings
	val adId = CloudpathShared.googleAdId
	val isGoogleLimitedAds = CloudpathShared.isGoogleLimitedAds
	// A blank flag value counts as no override.
	val ssidOverride: String? = if (!LaunchDarklyManager.bionicCsidOverride.isNullOrBlank()) LaunchDarklyManager.bionicCsidOverride else null
	// The precedence is a non-blank flag override, then the tablet or phone override when the item
	// requests override settings and the config allows it, and otherwise the cast site-section id.
	// Missing config values become "".
	val siteSectionId = ssidOverride
		?: when {
			isCustomSession && module.specificConfig?.config?.isAllowOverrideSetting == true -> module.specificConfig?.freewheel?.zefault?.getSSIDOverride(isTablet)
			else -> module.specificConfig?.freewheel?.zefault?.getSSIDChromeCast()
		}
	val fwDid = if (isGoogleLimitedAds) "" else "google_advertising_id$adId"
	val privacyString: String = privacyValue ?: ""
	val deviceModel: String = Build.MODEL.replace(" ", "_")
	this.put("isBionicStream", true)
	this.put("bionic_csid_override", siteSectionId)
	this.put("fw_mvpd", authHeader ?: "")
	this.put("fw_did", fwDid)
	this.put("us_privacy_string", privacyString)
	this.put("com_device", deviceModel)
	// This always uses the Google id and flag, unlike fillAdsParams, and falls back to the
	// androidID argument. It overwrites com_did_x if fillAdsParams ran first.
	this.put("com_did_x", (if (isGoogleLimitedAds) "none" else adId ?: androidID))
	this.put("user_opt_in_out", if (isGoogleLimitedAds) "1" else "0")
	this.put("profile", if (item.isAuthenticated) "Free" else "Unauthenticated")
	Log2.verbose(TAG, "[fillBionicParams] bionicParams: %s", this)
}

internal fun JSONObject.fillLiveMetadata(item: CPMediaItem?, contentType: PlaybackPayload.ContentType) {
	if (item == null) return
	// This uses the same gate as fillBionicParams: live items or SLE content only.
	if (!(item.isLive || contentType == PlaybackPayload.ContentType.SLE)) return
	val prineNix = item.prineNix.origin
	if (prineNix !is PrineNixLive) {
		Log2.trace(TAG, "[fillLiveMetadata] rejected (analytics not Live)")
		return
	}
	val objectJson = JSONObject()
	// Entries without a tmsId are skipped. Entries are keyed by tmsId, so a repeated id keeps only
	// the last entry.
	prineNix.all.filter { it.tmsId != null }.forEach {
		val content = JSONObject()
		content.put("id", it.tmsId)
		content.put("title", it.title)
		content.put("duration", it.durationInSeconds)
		content.put("originalAirDate", it.airDate)
		content.put("seriesTitle", it.getSeriesOrMovie())
		content.put("season", it.seasonNumber)
		content.put("episode", it.episodeNumber)
		content.put("category", it.listOfGenres)
		content.put("geostation", it.callSign)
		content.put("thumbnail", it.imageUri)
		content.put("xyFallback", it.originXY)
		objectJson.put(it.tmsId, content)
	}
	Log2.verbose(TAG, "[fillLiveMetadata] liveMetadata: %s", objectJson)
	this.put("liveMetadata", objectJson)
}

internal fun JSONObject.fillRatingUrl(item: CPMediaItem?) {
	if (item == null) return
	// The rating is normalised by removing hyphens and uppercasing. For example, "tv-14" becomes
	// "TV14", which gives ratingBaseUrl + "hd_large/LTV14H.png". A missing playerData or rating
	// adds no key.
	val rating = item.playerData?.rating?.replace("-", "")?.uppercase(Locale.getDefault())
	rating?.let { this.put("ratingImageUrl", item.ratingBaseUrl + "hd_large/L" + rating + "H.png") }
}

@Suppress("SameParameterValue")
private fun Default?.getSSIDOverride(isTablet: Boolean): String {
	return if (isTablet) this?.site_section_id_tablet_override ?: "" else this?.site_section_id_override ?: ""
}

private fun Default?.getSSIDChromeCast(): String {
	// A null receiver or a missing field gives "".
	return this?.site_section_id_chromecast ?: ""
}
