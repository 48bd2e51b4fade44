/*
 * Holds one video story tile that Gson fills from JSON, with Java serialization support. Every
 * field is nullable and defaults to null, so a key missing from the response leaves its field
 * null.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches each field by its SerializedName key, not its property name: "videoID" fills
 * videoId, "title" fills seriesTitle and "watched" fills isWatched. isWatched, ariaLabel and
 * onClickAriaLabel are var, so they can be changed after parsing, and because the data-class
 * equals and hashCode cover them, such a change alters equality.
 */
data class VideoStoryTile(

    @SerializedName("instanceID")
    val instanceID: String? = null,

    @SerializedName("v4ID")
    val v4ID: String? = null,

    @SerializedName("playablePublicUrl")
    val playablePublicUrl: String? = null,

    @SerializedName("videoID")
    val videoId: String? = null,

    @SerializedName("titleLogo")
    val titleLogo: BffImage? = null,

    @SerializedName("gradientStart")
    val gradientStart: GradientColor? = null,

    @SerializedName("gradientEnd")
    val gradientEnd: GradientColor? = null,

    @SerializedName("lightPrimaryColor")
    val lightPrimaryColor: GradientColor? = null,

    @SerializedName("darkPrimaryColor")
    val darkPrimaryColor: GradientColor? = null,

    @SerializedName("whiteBrandLogo")
    val whiteBrandLogo: String? = null,

    @SerializedName("colorBrandLogo")
    val colorBrandLogo: String? = null,

    @SerializedName("brandDisplayTitle")
    val brandDisplayTitle: String? = null,

    @SerializedName("titleKeyArt")
    val titleKeyArt: String? = null,

    @SerializedName("title")
    val seriesTitle: String? = null,

    @SerializedName("season")
    val season: String? = null,

    @SerializedName("watched")
    var isWatched: Boolean? = null,

    @SerializedName("ariaLabel")
    var ariaLabel: String? = null,

    @SerializedName("onClickAriaLabel")
    var onClickAriaLabel: String? = null,

    @SerializedName("lastModified")
    val lastModified: String? = null,

    @SerializedName("cta")
    val cta: CtaItem? = null,

    @SerializedName("secondaryTitle")
    val secondaryTitle: String? = null,

    @SerializedName("tertiaryTitle")
    val tertiaryTitle: String? = null

) : Serializable {

    // Only checks the type: it returns true for any VideoStoryTile whatever its field values, and
    // false for null or other types.
    fun canEqual(other: Any?): Boolean = other is VideoStoryTile
}
