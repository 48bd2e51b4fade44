/*
 * Converts between a JSON object of height, path and width and
 * ViewAllResponse.Hit.Brand.StaticPreviewImage. The two sizes go through a boxed Int adapter and
 * path goes through a String adapter. The parsing loop records each name seen in a mask. If all
 * three were seen, the ordinary constructor runs; otherwise a defaults constructor, found by
 * reflection once and kept in constructorRef, fills the gaps.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_Brand_StaticPreviewImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.Brand.StaticPreviewImage>() {
    /**
     * Index order 0, 1, 2 matches the when branches and the mask values 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "path", "width")

    /**
     * Used for both height and width; a JSON null gives null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.Brand.StaticPreviewImage>? = null

    /**
     * 66 = 21-character prefix + 44-character type name + 1.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.Brand.StaticPreviewImage")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.Brand.StaticPreviewImage {
        var height: Int? = null
        var path: String? = null
        var width: Int? = null
        // One bit per property, cleared when the property is read; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all clear. An object with height and width but no path clears 1
        // and 4 only, giving -6, so path takes its default.
        if (mask == -8) {
            return ViewAllResponse.Hit.Brand.StaticPreviewImage(height, path, width)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameters are Integer, String, Integer, then the int mask and
                // DefaultConstructorMarker that identify the Kotlin defaults constructor.
                constructorRef = ViewAllResponse.Hit.Brand.StaticPreviewImage::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Arguments whose bit is still set are ignored by that constructor in favour of their
            // defaults.
            return constructorRef.newInstance(height, path, width, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.Brand.StaticPreviewImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as height, path, width, regardless of input order.
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
