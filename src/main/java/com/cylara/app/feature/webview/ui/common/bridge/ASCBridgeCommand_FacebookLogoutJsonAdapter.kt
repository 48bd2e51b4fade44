/*
 * Maps an ASCBridgeCommand.FacebookLogout to and from a JSON object that holds only type, subject
 * and commandId, all handled by one nullable String adapter. This command has no payload, so no
 * field is required. An empty object {} yields a command whose three values are all null, and
 * unknown names are skipped.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ASCBridgeCommand_FacebookLogoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ASCBridgeCommand.FacebookLogout>() {
  /**
   * The indices 0 to 2 in fromJson follow this name order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subject",
      "commandId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): ASCBridgeCommand.FacebookLogout {
    reader.beginObject()
    var type: String? = null
    var subject: String? = null
    var commandId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> subject = stringAdapter.fromJson(reader)
        2 -> commandId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ASCBridgeCommand.FacebookLogout(
        type = type,
        subject = subject,
        commandId = commandId
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrapping the adapter with
   * nullSafe() covers that case. Null fields are still handed to the writer, and its
   * serializeNulls setting decides whether they appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: ASCBridgeCommand.FacebookLogout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("commandId")
    stringAdapter.toJson(writer, value.commandId)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ASCBridgeCommand.FacebookLogout").append(')') }
}
