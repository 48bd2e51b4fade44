/*
 * Reads and writes GeoRequestBody as a JSON object whose four string keys are all required.
 * fromJson matches keys through the name table and keeps each value in a nullable local. Only
 * after the object closes does it check that every key was seen.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GeoRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GeoRequestBody>() {
    /**
     * The when branches use these positions, so the order here must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("device", "serviceZip", "adobeMvpdId", "channelName")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "device")

    override fun fromJson(reader: JsonReader): GeoRequestBody {
        reader.beginObject()
        var device: String? = null
        var serviceZip: String? = null
        var adobeMvpdId: String? = null
        var channelName: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values; a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null fails at once with an unexpected-null error naming the
                // property.
                0 -> device = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> serviceZip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceZip", "serviceZip", reader)
                2 -> adobeMvpdId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adobeMvpdId", "adobeMvpdId", reader)
                3 -> channelName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelName", "channelName", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the lambda throws Moshi's
        // missing-property error itself, so requireNotNull never builds its own message. For
        // example, {"device":"tv"} fails on serviceZip.
        return GeoRequestBody(
            device = requireNotNull(device) { throw Util.missingProperty("device", "device", reader) },
            serviceZip = requireNotNull(serviceZip) { throw Util.missingProperty("serviceZip", "serviceZip", reader) },
            adobeMvpdId = requireNotNull(adobeMvpdId) { throw Util.missingProperty("adobeMvpdId", "adobeMvpdId", reader) },
            channelName = requireNotNull(channelName) { throw Util.missingProperty("channelName", "channelName", reader) }
        )
    }

    /**
     * Refuses a null body; since the four fields are non-null, all four keys are always written
     * with string values.
     */
    override fun toJson(writer: JsonWriter, body: GeoRequestBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device"); stringAdapter.toJson(writer, body.device)
        writer.name("serviceZip"); stringAdapter.toJson(writer, body.serviceZip)
        writer.name("adobeMvpdId"); stringAdapter.toJson(writer, body.adobeMvpdId)
        writer.name("channelName"); stringAdapter.toJson(writer, body.channelName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GeoRequestBody"})"
}
