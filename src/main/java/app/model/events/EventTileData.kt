/*
 * Holds one event's details as Gson-mapped fields: identifier, title, description, start and end
 * times typed as Date, the start and end of a background gradient as strings, a brand identifier,
 * a white logo and a genre. Every field is nullable and defaults to null, so missing keys leave it
 * null.
 */
package app.model.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class EventTileData(
        @SerializedName("pid") val pid: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("startTime") val startTime: Date? = null,
        @SerializedName("endTime") val endTime: Date? = null,
        @SerializedName("backgroundGradientStart") val backgroundGradientStart: String? = null,
        @SerializedName("backgroundGradientEnd") val backgroundGradientEnd: String? = null,
        @SerializedName("brandV4ID") val brandV4ID: String? = null,
        @SerializedName("whiteBrandLogo") val whiteBrandLogo: String? = null,
        @SerializedName("genre") val genre: String? = null

) : Serializable
