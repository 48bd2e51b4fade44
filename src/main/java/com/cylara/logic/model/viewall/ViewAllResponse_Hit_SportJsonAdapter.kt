/*
 * Maps ViewAllResponse.Hit.Sport to and from a JSON object carrying machineName and title, two
 * nullable strings read and written through one shared adapter. Parsing loops over the object's
 * members, records each known one in a two-bit mask and picks a constructor from that mask after
 * endObject. Writing always emits both members in the order machineName, title.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_SportJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.Hit.Sport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("machineName", "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "machineName")
    @Volatile private var constructorRef: Constructor<ViewAllResponse.Hit.Sport>? = null

    /**
     * 47 = 21 for "GeneratedJsonAdapter(" + 25 for "ViewAllResponse.Hit.Sport" + 1 for ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.Sport").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.Sport {
        // Starting at -1 sets every bit; a cleared bit marks a member that was read, and only the
        // low two bits are ever cleared.
        var mask0: Int = -1
        reader.beginObject()

        var getdocs: String? = null
        var debugging_level: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    getdocs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1.inv())
                }
                1 -> {
                    debugging_level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10.inv())
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            ViewAllResponse.Hit.Sport(
                    getdocs,
                    debugging_level)
        } else {
            // Absent fields go through the synthetic constructor that applies the defaults
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<ViewAllResponse.Hit.Sport> = this.constructorRef ?:
            ViewAllResponse.Hit.Sport::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    getdocs,
                    debugging_level,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.Sport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("machineName")
        nullableStringAdapter.toJson(writer, value_.machineName)
        writer.name("title")
        // Moshi's JsonWriter drops a name whose value is null unless serializeNulls is enabled, so
        // a null title may leave only machineName in the output.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
