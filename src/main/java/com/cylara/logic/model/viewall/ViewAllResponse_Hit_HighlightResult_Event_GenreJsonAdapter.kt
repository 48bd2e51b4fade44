/*
 * Converts Genre highlight entries between JSON and Kotlin with a three-member layout: matchLevel
 * and value as strings, matchedWords as a list of arbitrary JSON values. fromJson tracks which
 * names appeared in a three-bit mask so that absent members can take the model's defaults. It uses
 * the direct constructor only when all three appear. toJson writes the three names back
 * unconditionally.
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
class ViewAllResponse_Hit_HighlightResult_Event_GenreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.Genre>() {
    /**
     * Index 0, 1 and 2 from selectName map to matchLevel, matchedWords and value, and to bits 0, 1
     * and 2 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchLevel", "matchedWords", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "matchLevel")

    /**
     * Element type is non-null Any. The list comes from Moshi's collection adapter over its Object
     * adapter, so a number inside arrives as a Double and an object as a Map.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "matchedWords")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Event.Genre>? = null

    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Event.Genre")
            append(')') }

    override fun fromJson(reader: JsonReader):
            ViewAllResponse.Hit.HighlightResult.Event.Genre {
        var matchLevel: String? = null
        var matchedWords: List<Any>? = null
        var value_: String? = null
        // All bits start set; each branch clears the bit for its member. A final value equal to -1
        // means the JSON object had none of the three names.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matchLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // If the key repeats, the later array replaces the earlier one; clearing an
                    // already-cleared bit has no effect.
                    matchedWords = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // An unmatched name is left unread by selectName, so it is consumed first and
                    // its value, however deeply nested, is then skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Requires bits 0 to 2 cleared. Example: an object holding only value gives -1 and ~4 =
        // 0xfffffffb, which differs from 0xfffffff8, so matchLevel and matchedWords are defaulted
        // through the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.Event.Genre(
                matchLevel = matchLevel,
                matchedWords = matchedWords,
                value = value_
            )
        } else {
            // The first parse with a missing member looks this constructor up by its three member
            // types plus the int mask and marker, then stores it for later calls.
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Event.Genre> =
                this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Event.Genre::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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
            value_: ViewAllResponse.Hit.HighlightResult.Event.Genre?) {
        // A null Genre throws here rather than producing JSON null; nullable call sites need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are always emitted in the options order; a null member is passed on to the
        // nullable adapter instead of being left out here.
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
