/*
 * Converts between JSON objects and Brand highlight values with Moshi, handing the single
 * displayTitle member to the adapter Moshi resolves for DisplayTitle. fromJson records in a bit
 * mask whether displayTitle was seen. It then calls the primary constructor, or, when the key was
 * absent, a reflectively found default-filling constructor cached in constructorRef. toJson writes
 * the one name back.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ViewAllResponse_Hit_HighlightResult_BrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Brand>() {
    /**
     * selectName returns 0 for displayTitle, and bit 0 of mask0 tracks that same member.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayTitle")

    private val nullableDisplayTitleAdapter:
            JsonAdapter<ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle?> =
        moshi.adapter<ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle?>(
            ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle::class.java,
            emptySet(), "displayTitle")

    /**
     * Filled on the first fromJson call that needs defaults and reused afterwards; volatile so
     * other threads see the stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Brand>? = null

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Brand")
            append(')') }

    override fun fromJson(reader: JsonReader):
            ViewAllResponse.Hit.HighlightResult.Brand {
        var displayTitle: ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle? = null
        // Starts with every bit set, and reading displayTitle clears bit 0. An explicit JSON null
        // still clears the bit, so it stays null instead of taking the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayTitle = nullableDisplayTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when displayTitle was read: -1 and 0xfffffffe gives 0xfffffffe. An object
        // without the key leaves -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.Brand(
                displayTitle = displayTitle
            )
        } else {
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Brand> =
                this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Brand::class.java.getDeclaredConstructor(ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor to use the declared default for each
            // parameter whose bit is still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                displayTitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: ViewAllResponse.Hit.HighlightResult.Brand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayTitle")
        nullableDisplayTitleAdapter.toJson(writer, value_.displayTitle)
        writer.endObject()
    }
}
