/*
 * Holds one Gson-deserialized rule entry in which every field is nullable and defaults to null, so
 * absent JSON keys stay null.
 */
package app.config4

import com.google.gson.annotations.SerializedName

/**
 * Only initialTempPassName, matchValue and matchField are public.
 */
data class RulesItem(
    @SerializedName("forkCopy") private val forkCopy: ForkCopy? = null,
    @SerializedName("initialTempPassName") val initialTempPassName: String? = null,
    @SerializedName("rank") private val rank: Int? = null,
    @SerializedName("matchValue") val matchValue: String? = null,
    @SerializedName("matchField") val matchField: String? = null
)
