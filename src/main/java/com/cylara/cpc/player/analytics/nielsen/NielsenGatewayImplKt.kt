/*
 * Converts a string to a JSONObject, treating blank input as an empty object.
 */
@file:JvmName("NielsenGatewayImplKt")

package com.cylara.cpc.player.analytics.nielsen

import org.json.JSONObject

/**
 * Whitespace-only input such as "  " also gives an empty JSONObject. Non-blank invalid JSON makes
 * the JSONObject constructor throw JSONException.
 */
@Throws
internal fun String.toJSONObject(): JSONObject {
  val jsonObject =
    if (this.isBlank()) {
      JSONObject()
    }
    else {
      JSONObject(this)
    }
  return jsonObject
}
