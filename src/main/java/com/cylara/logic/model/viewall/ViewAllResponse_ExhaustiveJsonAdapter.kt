/*
 * Reads and writes the nested Exhaustive object, which has two optional Boolean members, nbHits
 * and typo. It follows the same scheme as the response adapter: mask1 tracks which keys appeared,
 * and the plain constructor is used when both did. Otherwise a cached reflective defaults
 * constructor receives the mask.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Nested Exhaustive JSON adapter.
 */
class ViewAllResponse_ExhaustiveJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse.Exhaustive>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nbHits",
        "typo",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "nbHits")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Exhaustive>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViewAllResponse.Exhaustive)"

    override fun fromJson(reader: JsonReader): ViewAllResponse.Exhaustive? {
        reader.beginObject()
        // Bit 0x1 stands for nbHits and 0x2 for typo; each is cleared when its key is seen, even
        // if the value is null.
        var mask1 = -1
        var nbHits: Boolean? = null
        var typo: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nbHits = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    typo = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both low bits are clear; with only typo present, mask1 is 0xFFFFFFFE,
        // so nbHits falls back to its default through the else branch.
        return if (mask1 == 0xFFFFFFFC.toInt()) {
            ViewAllResponse.Exhaustive(nbHits, typo)
        } else {
            // The parameters are the two Booleans, the int mask and the DefaultConstructorMarker,
            // the shape Kotlin generates for a two-argument constructor with defaults.
            val localConstructor = constructorRef
                ?: ViewAllResponse.Exhaustive::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(nbHits, typo, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, exhaustive: ViewAllResponse.Exhaustive?) {
        if (exhaustive == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written; null values follow the writer's serializeNulls setting.
        writer.name("nbHits"); nullableBooleanAdapter.toJson(writer, exhaustive.nbHits)
        writer.name("typo"); nullableBooleanAdapter.toJson(writer, exhaustive.typo)
        writer.endObject()
    }
}
