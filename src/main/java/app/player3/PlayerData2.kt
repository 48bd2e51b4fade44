/*
 * Holds one player item decoded by Gson from JSON. Each property is bound to a JSON key through
 * @SerializedName, and every property is nullable with a null default, so keys that are absent
 * stay null. The nested ContentType enum lists the JSON strings that Gson maps to enum constants.
 * The computed percentViewed combines two sources: the watch progress found through FavoriteLookup
 * by v4ID, and the decoded percentViewedBff value, with zero as the last fallback.
 */
package app.player3

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffInstance
import com.cylara.data.model.api.bff.GradientColor
import favorites.FavoriteLookup
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, and keys missing from the JSON then leave their properties null instead of
 * failing. Callers must null-check each field, including locked and allowSkipButtons, which are
 * Boolean? rather than Boolean.
 */
data class PlayerData2(

	@SerializedName("v4ID")
	val v4ID: String? = null,

	@SerializedName("contentType")
	val contentType: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("permalink")
	val permalink: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("secondaryTitle")
	val secondaryTitle: String? = null,

	@SerializedName("secondaryGenre")
	val secondaryGenre: String? = null,

	@SerializedName("programmingType")
	val programmingType: String? = null,

	@SerializedName("pid")
	val pid: String? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("airDate")
	val airDate: String? = null,

	@SerializedName("brandDisplayTitle")
	val brandDisplayTitle: String? = null,

	@SerializedName("brandMachineName")
	val brandMachineName: String? = null,

	@SerializedName("colorBrandLogo")
	val colorBrandLogo: String? = null,

	@SerializedName("whiteBrandLogo")
	val whiteBrandLogo: String? = null,

	@SerializedName("resourceId")
	val resourceId: String? = null,

	@SerializedName("regionEntitlementId")
	val regionEntitlementId: String? = null,

	@SerializedName("channelId")
	val channelId: String? = null,

	@SerializedName("sport")
	val sport: String? = null,

	@SerializedName("league")
	val league: String? = null,

	@SerializedName("offerType")
	val offerType: String? = null,

	@SerializedName("tuneIn")
	val tuneIn: String? = null,

	@SerializedName("gradientStart")
	val gradientStart: GradientColor? = null,

	@SerializedName("gradientEnd")
	val gradientEnd: GradientColor? = null,

	@SerializedName("tertiaryTitle")
	val tertiaryTitle: String? = null,

	@SerializedName("liveEntitlement")
	val liveEntitlement: String? = null,

	@SerializedName("entitlement")
	val entitlement: String? = null,

	@SerializedName("locked")
	val locked: Boolean? = null,

	@SerializedName("endTime")
	val endTime: Date? = null,

        @SerializedName("backgroundImage")
        val backgroundImage: String? = null,

	@SerializedName("headerTitle")
	val headerTitle: String? = null,

	@SerializedName("duration")
	val duration: Int? = null,

	@SerializedName("rating")
	val rating: String? = null,

	@SerializedName("ratingAdvisories")
	val ratingAdvisories: List<String>? = null,

	@SerializedName("nielsenSfCode")
	val nielsenSfCode: String? = null,

	@SerializedName("ariaLabel")
	val ariaLabel: String? = null,

	@SerializedName("mpxGuid")
	val mpxGuid: String? = null,

	@SerializedName("seasonNumber")
	val seasonNumber: String? = null,

	@SerializedName("episodeNumber")
	val episodeNumber: String? = null,

	@SerializedName("genre")
	val genre: String? = null,

	@SerializedName("amazonGenre")
	val amazonGenre: String? = null,

	// ----------------------------------------------------------------------------------
	// percentViewed prefers the locally stored watch progress over this value
	// ----------------------------------------------------------------------------------
	@SerializedName("percentViewed")
	val percentViewedBff: Float? = null,

	@SerializedName("watchDuration")
	val watchDuration: Int? = null,

	@SerializedName("watchDurationInMilliseconds")
	val watchDurationInMilliseconds: Int? = null,

	@SerializedName("copyright")
	val copyright: String? = null,

	@SerializedName("dayPart")
	val dayPart: String? = null,

	@SerializedName("shortDescription")
	val shortDescription: String? = null,

	@SerializedName("sunset")
	val sunset: String? = null,

	@SerializedName("keywords")
	val keywords: ArrayList<String>? = null,

	@SerializedName("seriesShortTitle")
	val seriesShortTitle: String? = null,

	@SerializedName("seriesUrlAlias")
	val seriesUrlAlias: String? = null,

	@SerializedName("lightPrimaryColor")
	val lightPrimaryColor: String? = null,

	@SerializedName("mpxAccountId")
	val mpxAccountId: String? = null,

	@SerializedName("mpxAdPolicy")
	val mpxAdPolicy: String? = null,

	@SerializedName("allowMobileWebPlayback")
	val allowMobileWebPlayback: Boolean? = null,

	@SerializedName("startRecapTiming")
	val startRecapTiming: Int? = null,

	@SerializedName("endRecapTiming")
	val endRecapTiming: Int? = null,

	@SerializedName("startTeaserTiming")
	val startTeaserTiming: Int? = null,

	@SerializedName("endTeaserTiming")
	val endTeaserTiming: Int? = null,

	@SerializedName("startIntroTiming")
	val startIntroTiming: Int? = null,

	@SerializedName("endIntroTiming")
	val endIntroTiming: Int? = null,

    @SerializedName("cuePoint")
    val cuePoint: Int? = null,

    @SerializedName("externalAdvertiserId")
    val externalAdvertiserId: String? = null,

    @SerializedName("tmsId")
    val tmsId: String? = null,

    @SerializedName("movieShortTitle")
    val movieShortTitle: String? = null,

    @SerializedName("allowSkipButtons")
    val allowSkipButtons: Boolean? = null,

    @SerializedName("skipButtonsDuration")
    val skipButtonsDuration: Int? = null,

    @SerializedName("goToButtonText")
    val goToButtonText: String? = null,

    @SerializedName("goToButtonDestination")
    val goToButtonDestination: String? = null
	) : BffInstance()
{
	// Gson reads and writes each constant's @SerializedName text, while type is a separate string
	// for code to use. For NOT_SET the two differ in case, "Not set" against "Not Set", so
	// matching on type and matching on the JSON text are not interchangeable.
	enum class ContentType(val type: String) {
		@SerializedName("Full Episode")
		FULL_EPISODE("Full Episode"),
		@SerializedName("Movie")
		MOVIE("Movie"),
		@SerializedName("Clip")
		CLIP("Clip"),
		@SerializedName("Short-Form VOD")
		SFVOD("Short-Form VOD"),
		@SerializedName("Live")
		LIVE("Live"),
		@SerializedName("Single Live Event")
		SLE("Single Live Event"),
		@SerializedName("Full Event Replay")
		FER("Full Event Replay"),
		@SerializedName("Excerpt")
		EXCERPT("Excerpt"),
		@SerializedName("Highlight")
		HIGHLIGHT("Highlight"),
		@SerializedName("Preview")
		PREVIEW("Preview"),
		@SerializedName("Trailer")
		TRAILER("Trailer"),
		// also matches a literal "null" value
		@SerializedName(value = "Not set", alternate = ["null"])
		NOT_SET("Not Set")
	}

	// This property has no backing field, so Gson neither reads nor writes it. Each read runs the
	// lookup again instead of caching a result.
	val percentViewed: Float
		get() {
			// Without a v4ID there is nothing to look up, so the getter goes straight to the
			// decoded value.
			v4ID?.let {
				// Both findUserWatch and its percentViewed may yield null, and either null skips
				// the early return below.
				val percent = FavoriteLookup.findUserWatch(it)?.percentViewed
				// Because let is inline, this return leaves the getter itself, not just the
				// lambda. For example, a stored 0.75 returns 0.75 even when percentViewedBff is
				// 0.2.
				percent?.let { return it }
			}
			// This is reached when v4ID is null or no stored progress is found. For example, a
			// percentViewedBff of 0.4 gives 0.4, and a null percentViewedBff gives 0f.
			return percentViewedBff ?: 0f
		}
        
}
