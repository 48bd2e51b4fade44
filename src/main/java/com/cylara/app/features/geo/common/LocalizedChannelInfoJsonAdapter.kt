/*
 * Converts LocalizedChannelInfo to and from a JSON object. Five of the six fields share one string
 * adapter, while geoStreamType goes through the adapter Moshi supplies for PlaybackMode. fromJson
 * starts every field at null, fills those whose keys appear, skips unknown keys and never throws
 * for a missing one. toJson writes all six keys in table order.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import geo2.PlaybackMode

class LocalizedChannelInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalizedChannelInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "logoUrl",
      "geoStreamType", "dma", "homeChannel", "geoChannel")

  /**
   * Looked up once under the first field's name and reused for channel, logoUrl, dma, homeChannel
   * and geoChannel.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channel")

  private val geoStreamTypeAdapter: JsonAdapter<PlaybackMode?> =
      moshi.adapter(PlaybackMode::class.java, emptySet(), "geoStreamType")

  override fun fromJson(reader: JsonReader): LocalizedChannelInfo? {
    var channel: String? = null
    var logoUrl: String? = null
    var geoStreamType: PlaybackMode? = null
    var dma: String? = null
    var homeChannel: String? = null
    var geoChannel: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so {"dma":"x","logoUrl":"y"} hits branch
      // 3 then branch 1; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          channel = stringAdapter.fromJson(reader)
        }
        1 -> {
          logoUrl = stringAdapter.fromJson(reader)
        }
        2 -> {
          geoStreamType = geoStreamTypeAdapter.fromJson(reader)
        }
        3 -> {
          dma = stringAdapter.fromJson(reader)
        }
        4 -> {
          homeChannel = stringAdapter.fromJson(reader)
        }
        5 -> {
          geoChannel = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocalizedChannelInfo(
        channel = channel,
        logoUrl = logoUrl,
        geoStreamType = geoStreamType,
        dma = dma,
        homeChannel = homeChannel,
        geoChannel = geoChannel
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalizedChannelInfo?) {
    // Only a null top-level value is rejected; null fields inside it are passed on to their
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("geoStreamType")
    geoStreamTypeAdapter.toJson(writer, value_.geoStreamType)
    writer.name("dma")
    stringAdapter.toJson(writer, value_.dma)
    writer.name("homeChannel")
    stringAdapter.toJson(writer, value_.homeChannel)
    writer.name("geoChannel")
    stringAdapter.toJson(writer, value_.geoChannel)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 prefix characters, 20 for the type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LocalizedChannelInfo").append(')') }
}
