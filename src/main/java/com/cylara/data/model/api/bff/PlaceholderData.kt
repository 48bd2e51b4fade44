/*
 * Carries what a placeholder needs in order to be filled: instance and machine names, query name,
 * entry field and query variables. placeholderTypeContents defaults to VIDEO_TILE when
 * construction omits it.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class PlaceholderData(
    @SerializedName("instanceID") val instanceId: String?,
    @SerializedName("machineName") val machineName: String?,
    @SerializedName("placeholderTypeContents") val placeholderTypeContents: Item.ComponentType? = Item.ComponentType.VIDEO_TILE,
    @SerializedName("queryVariables") val queryVariables: QueryVariables?,
    @SerializedName("queryName") val queryName: String?,
    @SerializedName("entryField") val entryField: String?
)
