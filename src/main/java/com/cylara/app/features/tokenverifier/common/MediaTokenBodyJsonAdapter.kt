/*
 * Reads and writes a MediaTokenBody as a JSON object with one required string member,
 * "mediatoken". fromJson matches each member name against the options table, passes the value to
 * the string adapter, and builds the body only after the object closes; toJson writes that same
 * single member.
 */
package com.cylara.app.features.tokenverifier.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * A `JsonAdapter` for [MediaTokenBody] with Moshi.
 */
internal class MediaTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MediaTokenBody>() {
  /**
   * selectName returns index 0 for "mediatoken", which is the branch number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediatoken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "mediatoken")

  override fun fromJson(reader: JsonReader): MediaTokenBody {
    var mediatoken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once; if the key appears twice, the later value wins.
        0 -> mediatoken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediatoken",
            "mediatoken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is caught only here, after endObject, once any unknown members have been
    // skipped.
    return MediaTokenBody(
        mediatoken = mediatoken ?: throw Util.missingProperty("mediatoken", "mediatoken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediatoken")
    stringAdapter.toJson(writer, value_.mediatoken)
    writer.endObject()
  }

  /**
   * A capacity of 36 is exactly the length of "GeneratedJsonAdapter(MediaTokenBody)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaTokenBody").append(')')
  }
}
