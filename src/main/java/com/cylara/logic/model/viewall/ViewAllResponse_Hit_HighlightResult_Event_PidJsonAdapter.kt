/*
 * Handles Pid highlight entries as JSON objects with matchLevel, matchedWords and value, two
 * strings sharing one adapter and a list of arbitrary JSON values. While reading, each recognised
 * name clears its bit in a presence mask. A complete object goes to the primary constructor; an
 * incomplete one goes to a reflectively obtained constructor that fills in defaults and is cached
 * after first use. Writing emits the same three names in order.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ViewAllResponse_Hit_HighlightResult_Event_PidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.Pid>() {
    /**
     * The position of each name here is the selectName result handled by the when below and the
     * mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchLevel", "matchedWords",
        "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "matchLevel")

    /**
     * Holds non-null Any elements decoded by Moshi's Object adapter, so numbers come back as
     * Double, objects as Map and nested arrays as List.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "matchedWords")

    /**
     * Cached lazily by fromJson; volatile makes a stored constructor visible to other threads, and
     * two racing parses simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Event.Pid>? = null

    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Event.Pid")
            append(')') }

    override fun fromJson(reader: JsonReader):
            ViewAllResponse.Hit.HighlightResult.Event.Pid {
        var matchLevel: String? = null
        var matchedWords: List<Any>? = null
        var value_: String? = null
        // Bit 0 tracks matchLevel, bit 1 matchedWords and bit 2 value. A present name clears its
        // bit even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matchLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    matchedWords = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Consumes the unmatched name that selectName left in place, then skips its
                    // value so parsing continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with just matchedWords yields -1 and ~2 = 0xfffffffd, not 0xfffffff8,
        // so the else branch supplies defaults for matchLevel and value.
        if (mask0 == 0xfffffff8.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.Event.Pid(
                matchLevel = matchLevel,
                matchedWords = matchedWords,
                value = value_
            )
        } else {
            // The parameter types must match the model's default-filling constructor exactly:
            // String, List, String, the int mask and the marker. Otherwise the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Event.Pid> =
                this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Event.Pid::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                matchLevel,
                matchedWords,
                value_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: ViewAllResponse.Hit.HighlightResult.Event.Pid?) {
        // Null input is refused with an exception; a nullable value must be written through the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object always carries all three names in fixed order. How null members are rendered
        // is left to the nullable adapters and the writer's serializeNulls setting.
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
