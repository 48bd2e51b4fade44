/*
 * Reads and writes the OverlayOpen payload as a JSON object with one url field, passing the value
 * to a nullable String adapter taken from the supplied Moshi. Reading skips any other keys, and
 * writing always emits the url name.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ASCPayload_OverlayOpenJsonAdapter(moshi: Moshi) : JsonAdapter<ASCPayload.OverlayOpen>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ASCPayload.OverlayOpen").append(')')
  }

  public override fun fromJson(reader: JsonReader): ASCPayload.OverlayOpen {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a match in options, so 0 is url and -1 is any other key. A
      // missing url leaves the value null.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ASCPayload.OverlayOpen(
        url = url
    )
  }

  public override fun toJson(writer: JsonWriter, value: ASCPayload.OverlayOpen?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
