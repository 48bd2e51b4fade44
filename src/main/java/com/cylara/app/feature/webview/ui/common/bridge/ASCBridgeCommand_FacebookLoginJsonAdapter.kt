/*
 * Reads and writes an ASCBridgeCommand.FacebookLogin as a JSON object through Moshi. Three
 * optional string fields share one String adapter, and the required payload goes through an
 * ASCPayload.FacebookLogin adapter. Both adapters are obtained from the Moshi instance at
 * construction. fromJson gathers the fields in any order into locals and builds the command only
 * after the object is closed. toJson emits the fields in a fixed order.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ASCBridgeCommand_FacebookLoginJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ASCBridgeCommand.FacebookLogin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subject", "commandId",
      "payload")

  /**
   * The "type" argument only labels the lookup. The same nullable adapter decodes and encodes
   * type, subject and commandId, and each of them stays null when absent.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<ASCPayload.FacebookLogin> =
      moshi.adapter(ASCPayload.FacebookLogin::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): ASCBridgeCommand.FacebookLogin {
    reader.beginObject()
    var type: String? = null
    var subject: String? = null
    var commandId: String? = null
    var payload: ASCPayload.FacebookLogin? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> subject = stringAdapter.fromJson(reader)
        2 -> commandId = stringAdapter.fromJson(reader)
        3 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the payload check, so the whole object is consumed even when the
    // command is then rejected for a missing payload.
    reader.endObject()
    return ASCBridgeCommand.FacebookLogin(
        type = type,
        subject = subject,
        commandId = commandId,
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ASCBridgeCommand.FacebookLogin?) {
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
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  /**
   * A capacity of 52 matches the 21 + 30 + 1 characters appended, so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ASCBridgeCommand.FacebookLogin").append(')') }
}
