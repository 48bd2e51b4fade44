/*
 * Describes the JSON video-ads configuration response for kotlinx.serialization and helps read its
 * slot parameters. Each slot parameter is either a plain string or a flat string-to-string object.
 * SlotParametersValueSerializer picks the shape when decoding by trying the object form first and
 * falling back to a string, and writes either shape back with no type tag.
 * LivePrerollJsonHolderSerializer keeps the sleCsai element as raw JSON text and parses it again
 * on encode, which ties that field to the Json format. flatten turns decoded slot parameters into
 * a single string map.
 */
package com.sky.core.player.addon.common.playout

import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse.SlotParametersValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

private const val SLE_CSAI = "sleCsai"

private const val MT_CONFIG = "mt.config"

/**
 * Copies string entries in as they are and spreads each object's entries into the same map,
 * putting the parent key in front when asked. For {a: "1", b: {c: "2"}} the result is {a=1, b_c=2}
 * with the prefix and {a=1, c=2} without it.
 */
fun Map<String, SlotParametersValue>.flatten(
    shouldPrefixKeyForNestedObjects: Boolean,
): Map<String, String> = asSequence()
    .fold(mutableMapOf<String, String>()) { acc, entry ->
        if (entry.value is SlotParametersValue.StringValue) {
            acc[entry.key] = (entry.value as SlotParametersValue.StringValue).value

            return@fold acc
        }

        val objectValue = entry.value as? SlotParametersValue.ObjectValue ?: return@fold acc

        for ((key, value) in objectValue.value) {
            // Without the prefix, a nested key that equals a top-level key, or a key in another
            // object, overwrites whichever value was written first.
            val newKey = if (shouldPrefixKeyForNestedObjects) "${entry.key}_$key" else key
            acc[newKey] = value
        }

        acc
    }

/**
 * Any field missing from the JSON takes its default, so an empty object decodes to empty URLs and
 * maps and null for the rest.
 */
@Serializable
data class VideoAdsConfigurationResponse(
    @SerialName("mt.config")
    val mtConfig: String? = null,
    val baseUrlIpv4: String = "",
    val baseUrlIpv6: String = "",
    val globalParameters: Map<String, String> = mapOf(),
    val keyValues: Map<String, String> = mapOf(),
    internal var slotParameters: Map<String, SlotParametersValue>? = null,
    @SerialName("sleCsai")
    val livePrerollJson: LivePrerollJsonHolder? = null,
) {

    /**
     * These are the public accessors for the internal slotParameters. Because it is a constructor
     * property of a data class, setting it also changes the results of equals, hashCode and copy.
     */
    fun getSlotParameters(): Map<String, SlotParametersValue>? {
        return slotParameters
    }

    fun setSlotParameters(slotParameters: Map<String, SlotParametersValue>?) {
        this.slotParameters = slotParameters
    }

    /**
     * Holds the sleCsai element as its JSON text, whatever its shape. For example, the object
     * {"x":1} is stored as the string {"x":1}.
     */
    @Serializable(with = LivePrerollJsonHolderSerializer::class)
    data class LivePrerollJsonHolder(val livePrerollJson: String) {


    }

    object LivePrerollJsonHolderSerializer : KSerializer<LivePrerollJsonHolder> {

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(
                LivePrerollJsonHolder::class.qualifiedName!!,
                builderAction = VideoAdsConfigurationResponseLivePrerollJsonHolderSerializerDescriptorClosure,
            )

        override fun deserialize(decoder: Decoder): LivePrerollJsonHolder {
            // Reading the element as a tree needs a JsonDecoder, so any other format throws
            // IllegalStateException.
            check(decoder is JsonDecoder) { "Can be deserialized only by JSON" }
            val element = decoder.decodeJsonElement()
            return LivePrerollJsonHolder(livePrerollJson = element.toString())
        }

        override fun serialize(encoder: Encoder, value: LivePrerollJsonHolder) {
            check(encoder is JsonEncoder) { "Can be serialized only by JSON" }
            // Parsing the text back makes the element come out as JSON rather than as a quoted
            // string. Text that is not valid JSON throws here.
            encoder.encodeJsonElement(Json.parseToJsonElement(value.livePrerollJson))
        }

    }

    @Serializable(with = SlotParametersValue.SlotParametersValueSerializer::class)
    sealed class SlotParametersValue {

        @Serializable(with = StringValueSerializer::class)
        data class StringValue(val value: String) : SlotParametersValue() {
        }

        @Serializable(with = ObjectValueSerializer::class)
        data class ObjectValue(val value: Map<String, String>) : SlotParametersValue() {

        }

        object ObjectValueSerializer : KSerializer<ObjectValue> {

            override val descriptor: SerialDescriptor =
                MapSerializer(String.serializer(), String.serializer()).descriptor


            /**
             * Throws when the current value is not an object of string values, and
             * SlotParametersValueSerializer relies on that throw to fall back to a string.
             */
            override fun deserialize(decoder: Decoder): ObjectValue {
                return ObjectValue(
                    value = decoder.decodeSerializableValue(MapSerializer(String.serializer(), String.serializer())),
                )
            }

            override fun serialize(encoder: Encoder, value: ObjectValue) {
                encoder.encodeSerializableValue(MapSerializer(String.serializer(), String.serializer()), value.value)
            }

        }

        object StringValueSerializer : KSerializer<StringValue> {
            override val descriptor: SerialDescriptor =
                String.serializer().descriptor

            override fun deserialize(decoder: Decoder): StringValue {
                return StringValue(
                    value = decoder.decodeString(),
                )
            }

            override fun serialize(encoder: Encoder, value: StringValue) {
                encoder.encodeString(value.value)
            }
        }


        object SlotParametersValueSerializer : KSerializer<SlotParametersValue> {

            override val descriptor: SerialDescriptor =
                buildClassSerialDescriptor(
                    "SlotParametersValue",
                    builderAction = VideoAdsConfigurationResponseSlotParametersValueSlotParametersValueSerializerDescriptorClosure,
                )

            override fun deserialize(decoder: Decoder): SlotParametersValue {
                // Tries an object value first and falls back to a plain string.
                return try {
                    decoder.decodeSerializableValue(ObjectValueSerializer)
                } catch (e: Exception) {
                    // Values that are not objects, such as "300", end up here. If the string
                    // decode also fails, that exception propagates to the caller.
                    decoder.decodeSerializableValue(StringValueSerializer)
                }
            }

            /**
             * Each variant is written in its bare form with no type tag, so the output can only be
             * told apart by its shape, which is how deserialize does it.
             */
            override fun serialize(encoder: Encoder, value: SlotParametersValue) {
                when (value) {
                    is StringValue -> {
                        encoder.encodeSerializableValue(StringValueSerializer, value)
                    }

                    is ObjectValue -> {
                        encoder.encodeSerializableValue(ObjectValueSerializer, value)
                    }

                }
            }
        }

    }

}
