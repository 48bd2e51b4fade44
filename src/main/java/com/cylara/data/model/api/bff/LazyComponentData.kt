/*
 * Describes a component to be loaded later by a named query. queryName defaults to an empty string
 * rather than null, and the JSON key "queryVariables" fills variables, which defaults to an empty
 * map.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LazyComponentData(
    @SerializedName("instanceID") val instanceID: String? = null,
    @SerializedName("queryName") val queryName: String = "",
    @SerializedName("entryField") val entryField: String? = null,
    @SerializedName("queryVariables") val variables: Map<String, Any?> = mapOf(),
    @SerializedName("path") val path: List<String>? = null

) : Serializable
