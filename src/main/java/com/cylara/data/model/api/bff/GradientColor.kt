package com.cylara.data.model.api.bff

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * A colour the BFF gives for gradients and brand colours ("gradientStart", "lightPrimaryColor",
 * ...): [color] is the ARGB int the views draw with. The server may send it as a number or as
 * "#RRGGBB" / "#AARRGGBB" text.
 */
data class GradientColor(
    @SerializedName("color")
    @JsonAdapter(ColorValueAdapter::class)
    val color: Int = 0
) : Serializable

internal class ColorValueAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.nullValue() else out.value(String.format("#%08X", value))
    }

    override fun read(reader: JsonReader): Int? = when (reader.peek()) {
        JsonToken.NULL -> { reader.nextNull(); null }
        JsonToken.NUMBER -> reader.nextLong().toInt()
        else -> {
            val text = reader.nextString().removePrefix("#")
            val argb = text.toLong(16)
            (if (text.length <= 6) argb or 0xFF000000L else argb).toInt()
        }
    }
}
