/*
 * Reads and writes AdInstructions for Moshi, which finds this class by its name because the model
 * is marked @JsonClass(generateAdapter = true). fromJson walks the object once, matches each key
 * against options and fills locals that start as null, then builds the model. toJson writes both
 * keys back in a fixed order. A single boxed-Boolean adapter handles both fields.
 */
package com.cylara.lemonade_service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AdInstructionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdInstructions>() {
  /**
   * The position in this list is what selectName returns: 0 is pre-roll and 1 is mid-roll, so it
   * must stay in step with the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dai_PreRollEnabled",
      "dai_MidRollEnabled")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "daiPreRollEnabled")

  public override fun fromJson(reader: JsonReader): AdInstructions {
    var daiPreRollEnabled: Boolean? = null
    var daiMidRollEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> daiPreRollEnabled = booleanAdapter.fromJson(reader)
        1 -> daiMidRollEnabled = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdInstructions(
        daiPreRollEnabled = daiPreRollEnabled,
        daiMidRollEnabled = daiMidRollEnabled,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdInstructions?) {
    // Null is rejected rather than written as JSON null; a caller that needs null must use
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dai_PreRollEnabled")
    booleanAdapter.toJson(writer, value_.daiPreRollEnabled)
    writer.name("dai_MidRollEnabled")
    booleanAdapter.toJson(writer, value_.daiMidRollEnabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("AdInstructions").append(')')
  }
}
