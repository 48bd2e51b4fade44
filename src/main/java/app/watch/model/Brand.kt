/*
 * Java-serializable wrapper holding the brand's relationship data under the JSON key data.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Brand(
    @SerializedName("data") val data: RelationshipData
) : Serializable
