/*
 * Reads and writes a ViewAllResponse.Hit.HighlightResult.League as a JSON object whose only known
 * key is title. The value of title is handed to Moshi's adapter for League.Title. One mask bit
 * records whether title appeared: if it did, the primary constructor runs; otherwise a cached
 * reflective defaults constructor does. toJson writes the single title name.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class ViewAllResponse_Hit_HighlightResult_LeagueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.League>() {
    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.League>? = null

    /**
     * The single entry means selectName returns 0 for title and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val nullableTitleAdapter: JsonAdapter<ViewAllResponse.Hit.HighlightResult.League.Title?> =
            moshi.adapter(ViewAllResponse.Hit.HighlightResult.League.Title::class.java, emptySet(), "title")

    /**
     * 64 = 21 prefix characters + 42 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.League").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.HighlightResult.League? {
        var title: ViewAllResponse.Hit.HighlightResult.League.Title? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole unknown value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so the presence value is 0xfffffffe (-2); an object without title
        // stays at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.League(
                    title = title
            )
        }
        // Some properties were missing, so the defaults constructor fills them in.
        val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.League> =
                this.constructorRef ?: ViewAllResponse.Hit.HighlightResult.League::class.java
                        .getDeclaredConstructor(ViewAllResponse.Hit.HighlightResult.League.Title::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // With a mask of -1 the constructor substitutes title's declared default for the passed
        // null.
        return localConstructor.newInstance(title, mask0, null)
    }

    /**
     * A null League throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, league: ViewAllResponse.Hit.HighlightResult.League?) {
        if (league == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableTitleAdapter.toJson(writer, league.title)
        writer.endObject()
    }
}
