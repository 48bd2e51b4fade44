/*
 * Moshi adapter for PlayBackUrl that serves each element of LemonadeResponse.playbackUrls.
 * fromJson fills cdn and url from keys matched in any order and skips other keys. toJson writes
 * both keys back using one shared string adapter.
 */
package com.cylara.lemonade_service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlayBackUrlJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayBackUrl>() {
  /**
   * Index 0 is cdn and 1 is url, which matches the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cdn", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cdn")

  public override fun fromJson(reader: JsonReader): PlayBackUrl {
    var cdn: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cdn = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlayBackUrl(
        cdn = cdn,
        url = url,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlayBackUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cdn")
    stringAdapter.toJson(writer, value_.cdn)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "PlayBackUrl" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PlayBackUrl").append(')')
  }
}
