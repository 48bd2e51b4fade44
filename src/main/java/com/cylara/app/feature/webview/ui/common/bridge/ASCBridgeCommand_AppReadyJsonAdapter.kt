/*
 * Converts ASCBridgeCommand.AppReady to and from JSON with Moshi. fromJson walks one JSON object
 * and matches each name against options by index. It reads both fields through one shared nullable
 * String adapter. toJson writes the fields in a fixed order: type, then subject.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ASCBridgeCommand_AppReadyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ASCBridgeCommand.AppReady>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is type and 1 is subject.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "subject")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    override fun fromJson(reader: JsonReader): ASCBridgeCommand.AppReady {
        // Fields missing from the JSON stay null, so {} yields AppReady(type = null, subject =
        // null).
        var type: String? = null
        var subject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. For example,
            // {"type":"a","extra":1} reads type and then skips the extra name and its value,
            // giving AppReady("a", null).
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> subject = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ASCBridgeCommand.AppReady(
            type = type,
            subject = subject
        )
    }

    override fun toJson(writer: JsonWriter, value: ASCBridgeCommand.AppReady?) {
        // Only a null object is rejected here; null fields inside a non-null value are still
        // passed to stringAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact length of the built text: 21 characters for the prefix, 25
     * for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ASCBridgeCommand.AppReady").append(')')
    }
}
