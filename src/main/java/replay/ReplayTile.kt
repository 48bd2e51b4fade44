/*
 * Holds the data for one replay tile as Gson maps it from JSON, each property bound to the JSON
 * key of the same name. Every field is nullable, so any may be missing, and the class is
 * Serializable and also acts as a Tile and an end-card tag data source.
 */
package replay

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.EndCardTagData
import com.cylara.data.model.api.bff.Tile
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * absent from the JSON leave locked as false and duration as 0, while an explicit JSON null still
 * sets them to null.
 */
data class ReplayTile(
    @SerializedName("v4ID") val v4ID: String? = null,
    @SerializedName("ariaLabel") val ariaLabel: String? = null,
    @SerializedName("brandDisplayTitle") val brandDisplayTitle: String? = null,
    @SerializedName("colorBrandLogo") val colorBrandLogo: BffImage? = null,
    @SerializedName("image") val image: BffImage? = null,
    @SerializedName("pid") val pid: String? = null,
    @SerializedName("relativePath") val relativePath: String? = null,
    @SerializedName("resourceId") val resourceId: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("secondaryTitle") val secondaryTitle: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("whiteBrandLogo") val whiteBrandLogo: BffImage? = null,
    @SerializedName("tertiaryTitle") val tertiaryTitle: String? = null,
    @SerializedName("labelBadge") val labelBadge: String? = null,
    @SerializedName("programmingType") val programmingType: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("secondaryGenre") val secondaryGenre: String? = null,
    @SerializedName("liveEntitlement") val liveEntitlement: String? = null,
    @SerializedName("entitlement") val entitlement: String? = null,
    @SerializedName("locked") val locked: Boolean? = false,
    @SerializedName("duration") val duration: Int? = 0
) : Serializable, EndCardTagData, Tile {

    // Returns false for every tile, whatever its duration or other fields hold.
    fun shouldShowProgress(): Boolean = false

    // Likewise returns false for every tile, reading no field.
    fun isInWatchedState(): Boolean = false

    companion object {
        private const val VIDEO_WATCHED_PERCENT_PROGRESS = 0.95
    }
}
