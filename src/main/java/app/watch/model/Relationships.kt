/*
 * Groups the brand and user relationships, and both are declared non-null.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName

data class Relationships(
        @SerializedName("brand") val brand: Brand,
        @SerializedName("user") val user: User)
