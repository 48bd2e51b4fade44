/*
 * Holds one navigation entry mapped by Gson from fixed JSON keys: its id, selection flag and page
 * URL.
 */
package com.cylara.commonui.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NavItem(
    @SerializedName("navId") val navId: String,
    @SerializedName("isSelected") val isSelected: Boolean,
    @SerializedName("webViewUrl") val webViewUrl: String
)
