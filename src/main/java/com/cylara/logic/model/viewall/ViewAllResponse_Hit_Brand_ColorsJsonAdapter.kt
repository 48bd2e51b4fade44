/*
 * Reads and writes ViewAllResponse.Hit.Brand.Colors as a JSON object with two string properties,
 * darkPrimary and lightPrimary, both handled by one String? adapter. Unknown names are skipped.
 * Whichever of the two is missing is left to its constructor default, which is reached through a
 * reflective constructor cached on first use.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ViewAllResponse_Hit_Brand_ColorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.Brand.Colors>() {
    /**
     * Index 0 clears mask value 1 and index 1 clears mask value 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("darkPrimary", "lightPrimary")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "darkPrimary")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.Brand.Colors>? = null

    /**
     * 54 = 21-character prefix + 32-character type name + 1.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.Brand.Colors")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ViewAllResponse.Hit.Brand.Colors {
        var darkPrimary: String? = null
        var lightPrimary: String? = null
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
                    darkPrimary = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    lightPrimary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared. Input {"darkPrimary":null} gives -2, so darkPrimary
        // stays null while lightPrimary takes its default.
        if (mask == -4) {
            return ViewAllResponse.Hit.Brand.Colors(darkPrimary, lightPrimary)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Cached after the first partial object, so later ones skip the reflective lookup.
                constructorRef = ViewAllResponse.Hit.Brand.Colors::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The mask tells the defaults constructor which of the two arguments to replace; the
            // null is the marker argument.
            return constructorRef.newInstance(darkPrimary, lightPrimary, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewAllResponse.Hit.Brand.Colors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always holds both names in this order, whatever order the input used.
        writer.beginObject()
        writer.name("darkPrimary")
        nullableStringAdapter.toJson(writer, value_.darkPrimary)
        writer.name("lightPrimary")
        nullableStringAdapter.toJson(writer, value_.lightPrimary)
        writer.endObject()
    }
}
