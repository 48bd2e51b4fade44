/*
 * Parses and writes ViewAllResponse.ProcessingTimingsMS, whose JSON object nests a getIdx object
 * and a request object beside an integer total. The two nested members are handed to adapters that
 * Moshi supplies for their types. total goes through a boxed Int adapter so that null is allowed.
 * One mask tracks which of the three members were present and decides between the primary
 * constructor and the cached defaults constructor.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


class ViewAllResponse_ProcessingTimingsMSJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.ProcessingTimingsMS>() {
    private val options: JsonReader.Options = JsonReader.Options.of("getIdx", "request", "total")
    private val nullableGetIdxAdapter: JsonAdapter<ViewAllResponse.ProcessingTimingsMS.GetIdx?> =
            moshi.adapter(ViewAllResponse.ProcessingTimingsMS.GetIdx::class.java, emptySet(), "getIdx")
    private val nullableRequestAdapter: JsonAdapter<ViewAllResponse.ProcessingTimingsMS.Request?> =
            moshi.adapter(ViewAllResponse.ProcessingTimingsMS.Request::class.java, emptySet(), "request")
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null; the
     * primitive int adapter would reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")
    @Volatile private var constructorRef: Constructor<ViewAllResponse.ProcessingTimingsMS>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.ProcessingTimingsMS").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.ProcessingTimingsMS {
        var mask0: Int = -1
        reader.beginObject()

        var getdocs: ViewAllResponse.ProcessingTimingsMS.GetIdx? = null
        var debugging_level: ViewAllResponse.ProcessingTimingsMS.Request? = null
        var drop_evidence_memory: Int? = null
        while (reader.hasNext()) {
            // selectName returns the member's index in options, 0 for getIdx, 1 for request and 2
            // for total, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    getdocs = nullableGetIdxAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1.inv())
                }
                1 -> {
                    debugging_level = nullableRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10.inv())
                }
                2 -> {
                    drop_evidence_memory = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0b100.inv())
                }
            }
        }
        reader.endObject()
        // For {"total": 5} only bit 2 is cleared, giving 0xfffffffb instead of 0xfffffff8, so bits
        // 0 and 1 route getIdx and request through their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            ViewAllResponse.ProcessingTimingsMS(
                    getdocs,
                    debugging_level,
                    drop_evidence_memory)
        } else {
            // Absent fields go through the synthetic constructor that applies the defaults
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<ViewAllResponse.ProcessingTimingsMS> =
                    this.constructorRef ?:
                    ViewAllResponse.ProcessingTimingsMS::class.java.getDeclaredConstructor(
                            ViewAllResponse.ProcessingTimingsMS.GetIdx::class.java,
                            ViewAllResponse.ProcessingTimingsMS.Request::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order: the three values, then the mask, then
            // null for the marker.
            localConstructor.newInstance(
                    getdocs,
                    debugging_level,
                    drop_evidence_memory,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.ProcessingTimingsMS?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("getIdx")
        nullableGetIdxAdapter.toJson(writer, value_.getIdx)
        writer.name("request")
        nullableRequestAdapter.toJson(writer, value_.request)
        // total is written as a JSON number, or as null subject to the writer's serializeNulls
        // setting.
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
