/*
 * Holds two optional Gson-mapped strings keyed "en" and "es", null by default.
 */
package app.config4

import com.google.gson.annotations.SerializedName

data class ForkCopy(
    @SerializedName("en") private val en: String? = null,
    @SerializedName("es") private val es: String? = null
)
