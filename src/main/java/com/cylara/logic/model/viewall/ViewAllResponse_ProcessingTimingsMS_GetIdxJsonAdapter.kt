/*
 * Handles the JSON form of ViewAllResponse.ProcessingTimingsMS.GetIdx, a nested load object plus
 * an integer total. Reading collects whichever of the two members appear and skips the rest. When
 * both are present it builds the result through the primary constructor. When one is missing it
 * uses a defaults constructor that is looked up by reflection once and cached in constructorRef.
 * Writing emits load, then total.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


class ViewAllResponse_ProcessingTimingsMS_GetIdxJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.ProcessingTimingsMS.GetIdx>() {
    private val options: JsonReader.Options = JsonReader.Options.of("load", "total")
    /**
     * load is delegated to whatever adapter Moshi resolves for the Load type, so that adapter
     * parses Load's own fields.
     */
    private val nullableLoadAdapter: JsonAdapter<ViewAllResponse.ProcessingTimingsMS.GetIdx.Load?> =
            moshi.adapter(ViewAllResponse.ProcessingTimingsMS.GetIdx.Load::class.java, emptySet(), "load")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")
    @Volatile private var constructorRef: Constructor<ViewAllResponse.ProcessingTimingsMS.GetIdx>? =
            null

    /**
     * 64 is 21 for "GeneratedJsonAdapter(", 42 for the qualified type name and 1 for ')'.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.ProcessingTimingsMS.GetIdx").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.ProcessingTimingsMS.GetIdx {
        var mask0: Int = -1
        reader.beginObject()

        var getdocs: ViewAllResponse.ProcessingTimingsMS.GetIdx.Load? = null
        var debugging_level: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    getdocs = nullableLoadAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1.inv())
                }
                1 -> {
                    // A JSON null for total still clears bit 1, so the result holds null rather
                    // than the default.
                    debugging_level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. An empty object {} leaves the mask at -1,
        // so the defaults constructor supplies both load and total.
        return if (mask0 == 0xfffffffc.toInt()) {
            ViewAllResponse.ProcessingTimingsMS.GetIdx(
                    getdocs,
                    debugging_level)
        } else {
            // Absent fields go through the synthetic constructor that applies the defaults
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<ViewAllResponse.ProcessingTimingsMS.GetIdx> =
                    this.constructorRef ?:
                    ViewAllResponse.ProcessingTimingsMS.GetIdx::class.java.getDeclaredConstructor(
                            ViewAllResponse.ProcessingTimingsMS.GetIdx.Load::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // newInstance wraps any exception thrown by the constructor in an
            // InvocationTargetException.
            localConstructor.newInstance(
                    getdocs,
                    debugging_level,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.ProcessingTimingsMS.GetIdx?) {
        if (value_ == null) {
            // Nulls are refused rather than written, and the message points callers to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("load")
        nullableLoadAdapter.toJson(writer, value_.load)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
