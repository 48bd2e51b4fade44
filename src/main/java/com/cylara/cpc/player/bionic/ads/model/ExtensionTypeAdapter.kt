/*
 * A Gson deserializer that builds an Extension from a JSON object. It reads type as a string and
 * parses the content string as XML through the injected TextParser. Malformed XML yields null
 * content after logging, so one bad payload does not fail the whole extension.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import app.logging.Log2

import app.xml.TextParser

import app.xml.model.XmlContent

class ExtensionTypeAdapter(
    private val xmlParser: TextParser,
) : JsonDeserializer<Extension> {

    private fun parseSafely(parser: TextParser, xmlText: String): XmlContent? {
        val xmlContent = try {
            parser.parse(xmlText)
        } catch (throwable: Throwable) {
            Log2.error("TrackingAdapter", throwable, "[parseSafely] failed: %s", throwable)
            null
        }

        return xmlContent
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Extension {
        // A missing element or a non-object element throws, which aborts this deserialization.
        // Absent keys and JSON null values both become null fields.
        val jsonObject = if (json == null || !json.isJsonObject) {
            throw IllegalStateException("unexpected json: $json")
        } else json.asJsonObject

        val type = if (jsonObject.has(Extension.TYPE)) {
            jsonObject.get(Extension.TYPE)?.takeUnless { it.isJsonNull }?.asString
        } else null

        val content = if (jsonObject.has(Extension.CONTENT)) {
            // Only the XML parse is guarded here, so content that has no string form throws from
            // asString.
            jsonObject.get(Extension.CONTENT)?.takeUnless { it.isJsonNull }?.asString?.let { string ->
                parseSafely(xmlParser, string)
            }
        } else null

        return Extension(type = type, content = content)
    }
}
