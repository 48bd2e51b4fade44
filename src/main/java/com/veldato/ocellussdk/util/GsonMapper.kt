package com.veldato.ocellussdk.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

/**
 * Create GsonMapping compatible with kotlin unsigned types.
 */
class GsonMapper {
    /**
     * Adapters are registered per raw class, so they apply where a field is declared as UInt or
     * ULong.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(UInt::class.java, UIntSerializer())
        .registerTypeAdapter(UInt::class.java, UIntDeSerializer())
        .registerTypeAdapter(ULong::class.java, ULongSerializer())
        .registerTypeAdapter(ULong::class.java, ULongDeSerializer()).create()

    /**
     * This is used for json Deserialization to Type.
     *
     * On Kotlin Unsigned value types are interpreted as [Int].
     *
     * Now must be cast([UInt]) or  Overflow will occur.
     *
     * @param json is incoming String to be deserialized [String].
     * @param classOfT is the class of the output Data type [T].
     * @return T, configuration data class
     */
    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        return gson.fromJson(json, classOfT)
    }

    /**
     * This is used for json Serialization to string.
     * @param src is object to be serialized.
     */
    fun toJson(src: Any?): String {
        return gson.toJson(src)
    }

    /**
     *
     * Unsigned numbers serialization handler
     */
    class UIntSerializer: com.google.gson.JsonSerializer<UInt> {
        override fun serialize(
            src: UInt?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Widening to Long keeps values above Int.MAX_VALUE positive, e.g. 4000000000u is
            // written as 4000000000.
            return JsonPrimitive(src?.toLong())
        }
    }

    class ULongSerializer: com.google.gson.JsonSerializer<ULong> {
        override fun serialize(
            src: ULong?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Values above Long.MAX_VALUE wrap to negative here, e.g. ULong.MAX_VALUE is written
            // as -1.
            return  JsonPrimitive(src?.toLong())
        }
    }

    /**
     * On Kotlin Unsigned value types are interpreted as [Int].
     *
     * Now must be cast([UInt]) or  Overflow will occur.
     *
     * Unsigned numbers deserialization handler
     */
    class UIntDeSerializer: com.google.gson.JsonDeserializer<UInt> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): UInt? {
            json?.asJsonPrimitive?.let {
                // Reading as Long and then truncating to Int keeps the low 32 bits, so 4000000000
                // reads back as 4000000000u.
                return it.asLong.toInt().toUInt()
            }
            return null
        }
    }

    class ULongDeSerializer: com.google.gson.JsonDeserializer<ULong> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ULong? {
            json?.asJsonPrimitive?.let {
                // A negative JSON number maps back by two's complement, so -1 becomes
                // ULong.MAX_VALUE and round-trips with ULongSerializer.
                return it.asLong.toULong()
            }
            return null
        }
    }
}
