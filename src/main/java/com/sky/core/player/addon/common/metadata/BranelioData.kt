/*
 * Holds an id and URL and renders them as a JSON object with the fixed apiFramework value and the
 * URL nested under companion; id is not written, and toString returns the same JSON.
 */
package com.sky.core.player.addon.common.metadata

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonObject

data class BranelioData(val id: String, val url: String) {
    /**
     * Function toJSONString.
     * @returns [String] - A string representing the object in Json format
     */
    fun toJSONString() = buildJsonObject {
        put("apiFramework", JsonPrimitive(API_FRAMEWORK))

        putJsonObject("companion") {
            put("url", JsonPrimitive(url))
        }
    }.toString()

    /**
     * Overrides the data-class toString, so string templates and logging produce the JSON.
     */
    override fun toString() = toJSONString()

    companion object {
        const val API_FRAMEWORK = "branelio"
    }
}
