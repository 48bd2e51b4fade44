/*
 * Type and nullable id of a related resource, kept Serializable so the Brand that holds it can be
 * serialized.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelationshipData(
    @SerializedName("type") val type:String,
    @SerializedName("id") val id:String?
) : Serializable
