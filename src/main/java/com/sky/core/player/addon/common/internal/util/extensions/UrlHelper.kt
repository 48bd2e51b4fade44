package com.sky.core.player.addon.common.internal.util.extensions

object UrlHelper {
    fun getQueryParam(url: String, param: String): String {
        val queryParamsList = url.split("?").last().split("&")

        return queryParamsList.find {
            val queryParamArray = it.split("=")
            // Only the first matching param counts; a missing param, or one with no "=" value,
            // yields an empty string.
            queryParamArray[0] == param
        }?.split("=", limit = 2)?.getOrNull(1) ?: ""
    }
}
