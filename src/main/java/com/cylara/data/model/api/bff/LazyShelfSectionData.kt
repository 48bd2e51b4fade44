package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a lazy shelf needs to load its items later: the query to run and its variables. Gson fills
 * these fields by their serialized names.
 */
data class LazyShelfSectionData(
    @SerializedName("instanceID") val instanceID: String? = null,
    @SerializedName("queryName") val queryName: String = "",
    @SerializedName("entryField") val entryField: String? = null,
    @SerializedName("queryVariables") val variables: Map<String, Any?> = mapOf(),
    @SerializedName("path") val path: List<String>? = null
) : Serializable
