/*
 * Reads and writes ViewAllResponse.Hit.HighlightResult.Sport.Title, an object with matchLevel,
 * matchedWords and value members. fromJson accepts the members in any order, matches each name to
 * its index in options, fills a local variable and tracks presence in a three-bit mask. toJson
 * emits the three members in a fixed order. One string adapter serves both matchLevel and value.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_HighlightResult_Sport_TitleJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Sport.Title>() {
    /**
     * The order here fixes the indices that selectName returns, so cases 0, 1 and 2 below must
     * keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchLevel", "matchedWords", "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "matchLevel")
    /**
     * matchedWords elements are read through Moshi's adapter for Any, so they come back as plain
     * JSON values such as strings, numbers, maps or lists rather than a typed class.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Any::class.java), emptySet(), "matchedWords")
    /**
     * Filled on the first parse that lacks a member and reused after that; Volatile lets other
     * threads see the cached constructor, and a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Sport.Title>? =
            null

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Sport.Title").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.HighlightResult.Sport.Title {
        var mask0: Int = -1
        reader.beginObject()

        var getdocs: String? = null
        var debugging_level: List<Any>? = null
        var drop_evidence_memory: String? = null
        // A member repeated in the input is read again and the later value wins; its bit is
        // already cleared, so the mask is unaffected.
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
                    debugging_level = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10.inv())
                }
                2 -> {
                    drop_evidence_memory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b100.inv())
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three members were seen. For input
        // with only "value", the mask is 0xfffffffb, and bits 0 and 1 tell the defaults
        // constructor to fill matchLevel and matchedWords.
        return if (mask0 == 0xfffffff8.toInt()) {
            ViewAllResponse.Hit.HighlightResult.Sport.Title(
                    getdocs,
                    debugging_level,
                    drop_evidence_memory)
        } else {
            // Absent fields go through the synthetic constructor that applies the defaults
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Sport.Title> =
                    this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Sport.Title::class.java.getDeclaredConstructor(
                            String::class.java,
                            MutableList::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    getdocs,
                    debugging_level,
                    drop_evidence_memory,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.HighlightResult.Sport.Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchLevel")
        nullableStringAdapter.toJson(writer, value_.matchLevel)
        writer.name("matchedWords")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.matchedWords)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
