/*
 * Wraps the user's type and id data under the JSON key data.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("data") val data: RelationshipData)
