/*
 * Holds a named navigation set mapped by Gson; its entry list is null when the JSON omits it.
 */
package com.cylara.commonui.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteGlobalNavigation(
    @SerializedName("name") val name: String,
    @SerializedName("appNavigation") val appNavigation: List<NavItem>?
)
