/*
 * Gson model of the main data object, combining a type string, its attributes and its
 * relationships.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("type") val type:String,
        @SerializedName("attributes") val attributes: Attributes,
        @SerializedName("relationships") val relationships: Relationships
)
