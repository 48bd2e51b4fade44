/*
 * Gson model of placeholder ranges plus an optional components list, null when absent.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class ComponentsForPlaceholders(
    @SerializedName("placeholderRanges") val ranges: List<MachineRange>,
    @SerializedName("components") val components: List<BffSection>? = null) {

}
