/*
 * Converts between a JSON object and ViewAllResponse.Hit.Brand, covering ten named properties and
 * passing the four nested objects to adapters obtained from the Moshi instance. fromJson stores
 * each property in a local and clears its bit in a mask. It then calls the plain constructor when
 * all ten were present. Otherwise it calls a defaults constructor found by reflection and cached
 * in constructorRef, so absent properties take the class's own defaults. toJson writes the ten
 * names back in a fixed order.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_BrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.Brand>() {
    /**
     * A name's index here is the number matched in fromJson and the mask bit it clears (index n
     * clears 1 shl n), so reordering or adding names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "colorBrandLogo",
        "colors", "displayTitle", "lastModified", "machineName", "staticPreviewImage",
        "title", "v4ID", "whiteBrandLogo")

    /**
     * Shared by channelId, displayTitle, machineName, title and v4ID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    private val nullableColorBrandLogoAdapter: JsonAdapter<ViewAllResponse.Hit.Brand.ColorBrandLogo?> =
        moshi.adapter(ViewAllResponse.Hit.Brand.ColorBrandLogo::class.java,
            emptySet(), "colorBrandLogo")

    private val nullableColorsAdapter: JsonAdapter<ViewAllResponse.Hit.Brand.Colors?> =
        moshi.adapter(ViewAllResponse.Hit.Brand.Colors::class.java, emptySet(), "colors")

    /**
     * The boxed Integer type lets a JSON null reach lastModified as null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "lastModified")

    private val nullableStaticPreviewImageAdapter: JsonAdapter<ViewAllResponse.Hit.Brand.StaticPreviewImage?> =
        moshi.adapter(ViewAllResponse.Hit.Brand.StaticPreviewImage::class.java,
            emptySet(), "staticPreviewImage")

    private val nullableWhiteBrandLogoAdapter: JsonAdapter<ViewAllResponse.Hit.Brand.WhiteBrandLogo?> =
        moshi.adapter(ViewAllResponse.Hit.Brand.WhiteBrandLogo::class.java,
            emptySet(), "whiteBrandLogo")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.Brand>? = null

    /**
     * 47 is the exact length of the result: 21 characters of prefix, 25 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.Brand")
        append(')')
    }

    /**
     * An absent property and one given as JSON null both leave the local null; only the mask tells
     * them apart, and only absence brings in the constructor default.
     */
    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.Brand {
        var channelId: String? = null
        var colorBrandLogo: ViewAllResponse.Hit.Brand.ColorBrandLogo? = null
        var colors: ViewAllResponse.Hit.Brand.Colors? = null
        var displayTitle: String? = null
        var lastModified: Int? = null
        var machineName: String? = null
        var staticPreviewImage: ViewAllResponse.Hit.Brand.StaticPreviewImage? =
            null
        var title: String? = null
        var v4ID: String? = null
        var whiteBrandLogo: ViewAllResponse.Hit.Brand.WhiteBrandLogo? = null
        // One bit per property, cleared when the property is read; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    colorBrandLogo = nullableColorBrandLogoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    colors = nullableColorsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    displayTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    lastModified = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    machineName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    staticPreviewImage = nullableStaticPreviewImageAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    v4ID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    whiteBrandLogo = nullableWhiteBrandLogoAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the ten low bits cleared, so every property appeared. With only
        // channelId and title present, bits 0 and 7 are cleared, giving -130, and the else branch
        // runs.
        if (mask == -1024) {
            return ViewAllResponse.Hit.Brand(
                channelId, colorBrandLogo, colors, displayTitle, lastModified,
                machineName, staticPreviewImage, title, v4ID,
                whiteBrandLogo)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Matches the constructor Kotlin emits for default arguments: the ten property
                // types, then an int mask and a DefaultConstructorMarker. Each set mask bit makes
                // it use that parameter's default instead of the passed value.
                constructorRef = ViewAllResponse.Hit.Brand::class.java.getDeclaredConstructor(String::class.java,
                    ViewAllResponse.Hit.Brand.ColorBrandLogo::class.java,
                    ViewAllResponse.Hit.Brand.Colors::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, ViewAllResponse.Hit.Brand.StaticPreviewImage::class.java,
                    String::class.java, String::class.java, ViewAllResponse.Hit.Brand.WhiteBrandLogo::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker slot; mask bits above the tenth match no
            // parameter.
            return constructorRef.newInstance(channelId, colorBrandLogo, colors, displayTitle, lastModified,
                machineName, staticPreviewImage, title, v4ID, whiteBrandLogo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.Brand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named here; the writer leaves them out unless serializeNulls
        // is enabled.
        writer.beginObject()
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("colorBrandLogo")
        nullableColorBrandLogoAdapter.toJson(writer, value_.colorBrandLogo)
        writer.name("colors")
        nullableColorsAdapter.toJson(writer, value_.colors)
        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, value_.displayTitle)
        writer.name("lastModified")
        nullableIntAdapter.toJson(writer, value_.lastModified)
        writer.name("machineName")
        nullableStringAdapter.toJson(writer, value_.machineName)
        writer.name("staticPreviewImage")
        nullableStaticPreviewImageAdapter.toJson(writer, value_.staticPreviewImage)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("v4ID")
        nullableStringAdapter.toJson(writer, value_.v4ID)
        writer.name("whiteBrandLogo")
        nullableWhiteBrandLogoAdapter.toJson(writer, value_.whiteBrandLogo)
        writer.endObject()
    }
}
