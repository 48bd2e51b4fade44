/*
 * Maps a JSON object with height, path and width onto ViewAllResponse.Hit.Brand.ColorBrandLogo and
 * back, using a boxed Int adapter for both dimensions and a String adapter for path. fromJson
 * tracks which of the three names appeared in a mask. When all three did, it calls the constructor
 * directly. Otherwise it goes through the cached defaults constructor, so missing values take
 * their declared defaults.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_Brand_ColorBrandLogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.Brand.ColorBrandLogo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height", "path", "width")

    /**
     * Shared by height and width; the boxed type lets either be null in JSON.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.Brand.ColorBrandLogo>? = null

    /**
     * 62 = 21 for the prefix + 40 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.Brand.ColorBrandLogo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.Brand.ColorBrandLogo {
        var height: Int? = null
        var path: String? = null
        var width: Int? = null
        // One bit per property, cleared when the property is read; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values.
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
        // -8 is -1 with bits 0 to 2 cleared, so all three names were seen. If only path arrived,
        // just bit 1 is cleared, giving -3, and defaults fill height and width.
        if (mask == -8) {
            return ViewAllResponse.Hit.Brand.ColorBrandLogo(height, path, width)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameter list is the three property types followed by the int mask and
                // DefaultConstructorMarker that Kotlin adds for default arguments; it is looked up
                // once and then kept in constructorRef.
                constructorRef = ViewAllResponse.Hit.Brand.ColorBrandLogo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(height, path, width, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.Brand.ColorBrandLogo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even for null values; whether nulls appear is up to the
        // writer's serializeNulls setting.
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
