/*
 * Converts between ViewAllResponse.Hit.League and a JSON object holding machineName and title
 * strings, sharing one nullable string adapter for both members. fromJson clears one mask bit per
 * member it finds and uses the primary constructor only when both were present. toJson writes both
 * names in a fixed order whatever their values.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_LeagueJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.Hit.League>() {
    private val options: JsonReader.Options = JsonReader.Options.of("machineName", "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "machineName")
    @Volatile private var constructorRef: Constructor<ViewAllResponse.Hit.League>? = null

    /**
     * 48 is 21 for "GeneratedJsonAdapter(", 26 for "ViewAllResponse.Hit.League" and 1 for ')'.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.League").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.League {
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
                    // getdocs holds machineName and debugging_level holds title; both constructors
                    // receive them in that order.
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
        // 0xfffffffc means bits 0 and 1 were both cleared. If only machineName arrived, the mask
        // is 0xfffffffe with bit 1 still set, so the defaults constructor supplies title.
        return if (mask0 == 0xfffffffc.toInt()) {
            ViewAllResponse.Hit.League(
                    getdocs,
                    debugging_level)
        } else {
            // Absent fields go through the synthetic constructor that applies the defaults
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<ViewAllResponse.Hit.League> = this.constructorRef ?:
            ViewAllResponse.Hit.League::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to set this
            // constructor's signature apart.
            localConstructor.newInstance(
                    getdocs,
                    debugging_level,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.League?) {
        if (value_ == null) {
            // Null input is rejected here; wrapping the adapter with nullSafe() writes a JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("machineName")
        nullableStringAdapter.toJson(writer, value_.machineName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
