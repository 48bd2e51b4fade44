/*
 * Turns a JSON object with an optional "title" member into a
 * ViewAllResponse.Hit.HighlightResult.Sport and back, handing the nested title to an adapter
 * obtained from Moshi. fromJson records in a bitmask which members appeared. It then calls either
 * the primary constructor or a defaults constructor that is looked up by reflection and cached.
 * toJson always writes the single title member.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_HighlightResult_SportJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Sport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")
    private val nullableTitleAdapter: JsonAdapter<ViewAllResponse.Hit.HighlightResult.Sport.Title?> =
            moshi.adapter(ViewAllResponse.Hit.HighlightResult.Sport.Title::class.java, emptySet(), "title")
    @Volatile private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Sport>? =
            null

    /**
     * Capacity 63 is the exact length: 21 for "GeneratedJsonAdapter(", 41 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Sport").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.HighlightResult.Sport {
        // All bits start set; reading title clears bit 0 even when its JSON value is null, so an
        // explicit null overrides the default.
        var mask0: Int = -1
        reader.beginObject()

        var getdocs: ViewAllResponse.Hit.HighlightResult.Sport.Title? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options come back as -1 and are skipped with their values, so
                    // unknown members never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    getdocs = nullableTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning title was present; any other value
        // keeps bit 0 set and asks the defaults constructor to supply title.
        return if (mask0 == 0xfffffffe.toInt()) {
            ViewAllResponse.Hit.HighlightResult.Sport(getdocs)
        } else {
            // Absent fields go through the synthetic constructor that applies the defaults
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Sport> =
                    this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Sport::class.java.getDeclaredConstructor(
                            ViewAllResponse.Hit.HighlightResult.Sport.Title::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    getdocs,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.HighlightResult.Sport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
