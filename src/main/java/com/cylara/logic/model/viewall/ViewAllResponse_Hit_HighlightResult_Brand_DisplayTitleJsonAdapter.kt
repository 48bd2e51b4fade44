/*
 * Maps a JSON object with matchLevel, matchedWords and value to a DisplayTitle and back. Both
 * string members share one String adapter, while matchedWords uses a list adapter for arbitrary
 * JSON values. fromJson clears one mask bit per member it sees and uses the direct constructor
 * only when all three appeared. Otherwise it goes through a cached constructor that fills in
 * defaults.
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
class ViewAllResponse_Hit_HighlightResult_Brand_DisplayTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle>() {
    /**
     * The order fixes the selectName index: 0 matchLevel, 1 matchedWords, 2 value. These match
     * bits 0, 1 and 2 of mask0 and the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchLevel", "matchedWords", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "matchLevel")

    /**
     * Elements are decoded by Moshi's Object adapter, so a number in the array arrives as a
     * Double, an object as a Map and a nested array as a List.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter<List<Any?>?>(Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "matchedWords")

    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle>? = null

    override fun toString(): String = buildString(76) {
            append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle")
            append(')') }

    override fun fromJson(reader: JsonReader):
            ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle {
        var matchLevel: String? = null
        var matchedWords: List<Any?>? = null
        var value_: String? = null
        // One bit per member, cleared when its name is read. A repeated key overwrites the local
        // and clears the same bit again, which changes nothing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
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
                    value_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue. skipValue then drops the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. Example: only matchLevel and value present
        // gives -1 and ~1 and ~4 = 0xfffffffa, so the reflective constructor runs and matchedWords
        // takes its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle(
                matchLevel = matchLevel,
                matchedWords = matchedWords,
                value = value_
            )
        } else {
            // Looked up once by exact parameter types (the three members, the int mask and the
            // marker). If the model's constructor differs, getDeclaredConstructor throws
            // NoSuchMethodException here.
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle> =
                this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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
            value_: ViewAllResponse.Hit.HighlightResult.Brand.DisplayTitle?) {
        // A null value is rejected outright; callers that may hold null must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written in fixed order even when a member is null. Whether a null
        // member appears in the output depends on the writer's serializeNulls setting.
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
