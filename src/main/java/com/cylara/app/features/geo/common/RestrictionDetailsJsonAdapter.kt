/*
 * Converts RestrictionDetails to and from a two-field JSON object using one shared string adapter.
 * Unknown keys are skipped, missing keys leave their field null, and toJson writes both keys.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestrictionDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestrictionDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): RestrictionDetails? {
    var code: String? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is code and 1 is description, following the order given to Options.of; -1 means no
      // match.
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestrictionDetails(
        code = code,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestrictionDetails?) {
    // A null top-level value throws; callers needing null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * 40 is 21 prefix characters, 18 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RestrictionDetails").append(')') }
}
