/*
 * Builds a new JSONArray holding the elements of an existing one, read index by index.
 */
package com.cylara.cpc.player.helper

import org.json.JSONArray

fun copy(jsonArray: JSONArray): JSONArray {
    return JSONArray(ArrayList<Any>(jsonArray.length()).apply {
        repeat(jsonArray.length()) { index ->
            jsonArray.opt(index)?.let {
                add(it)
            }
        }
    })
}
