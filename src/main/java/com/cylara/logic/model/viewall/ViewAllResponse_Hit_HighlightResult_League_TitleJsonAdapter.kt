/*
 * Maps a ViewAllResponse.Hit.HighlightResult.League.Title to and from a JSON object with the keys
 * matchLevel, matchedWords and value. While reading, fromJson clears one bit of mask0 per known
 * key and skips all other names. It builds the result directly when all three keys appeared, and
 * otherwise through a defaults constructor looked up by reflection and kept in constructorRef.
 * toJson writes the three fields out.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class ViewAllResponse_Hit_HighlightResult_League_TitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.League.Title>() {
    /**
     * Looked up on the first read that lacks a key and reused afterwards; if two threads race, the
     * lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.League.Title>? = null

    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson; unknown names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchLevel",
            "matchedWords",
            "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "matchLevel")

    /**
     * Elements come from Moshi's Object adapter, so a JSON number arrives as a Double.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "matchedWords")

    /**
     * 70 = 21 prefix characters + 48 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.League.Title").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.HighlightResult.League.Title? {
        var matchLevel: String? = null
        var matchedWords: List<Any>? = null
        var _value: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value and leaves its bit cleared.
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
                    _value = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2; with both earlier keys seen, the mask reaches -8.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without matchedWords ends at -6 instead of -8 and takes the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.League.Title(
                    matchLevel = matchLevel,
                    matchedWords = matchedWords,
                    value = _value
            )
        }
        // Some properties were missing, so the defaults constructor fills them in.
        val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.League.Title> =
                this.constructorRef ?: ViewAllResponse.Hit.HighlightResult.League.Title::class.java
                        .getDeclaredConstructor(String::class.java, List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Bits still set mark the parameters that get their declared defaults; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(matchLevel, matchedWords, _value, mask0, null)
    }

    /**
     * Names are written in this fixed order whatever the input order was; a null Title throws.
     */
    override fun toJson(writer: JsonWriter, title: ViewAllResponse.Hit.HighlightResult.League.Title?) {
        if (title == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchLevel")
        nullableStringAdapter.toJson(writer, title.matchLevel)
        writer.name("matchedWords")
        nullableListOfNullableAnyAdapter.toJson(writer, title.matchedWords)
        writer.name("value")
        nullableStringAdapter.toJson(writer, title.value)
        writer.endObject()
    }
}
