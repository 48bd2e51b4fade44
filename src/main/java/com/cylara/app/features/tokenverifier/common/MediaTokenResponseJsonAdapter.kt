/*
 * Converts MediaTokenResponse to and from a JSON object with seven members, of which only "valid"
 * is required. fromJson maps each member name through the options table to a local variable and
 * builds the response after endObject. toJson writes all seven names in a fixed order. Values go
 * through three adapters taken from the Moshi instance at construction, and one of them serves all
 * five string fields.
 */
package com.cylara.app.features.tokenverifier.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.tokenverifier.TokenValidationResult

internal class MediaTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaTokenResponse>() {
  /**
   * The position of each name here is its branch number in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "status", "mvpdId",
      "timeIssued", "userSessionGUID", "resourceId", "message")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "valid")

  private val statusAdapter: JsonAdapter<TokenValidationResult?> =
      moshi.adapter<TokenValidationResult?>(TokenValidationResult::class.java, emptySet(),
      "status")

  /**
   * All five nullable string fields share this adapter, even though "mvpdId" is passed as its
   * field name.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "mvpdId")

  override fun fromJson(reader: JsonReader): MediaTokenResponse {
    // Each field starts out null. Only valid is checked for absence afterwards; the other six pass
    // through as null.
    var valid: Boolean? = null
    var status: TokenValidationResult? = null
    var mvpdId: String? = null
    var timeIssued: String? = null
    var userSessionGUID: String? = null
    var resourceId: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // valid must be a non-null boolean, so a JSON null throws here; the other members accept
        // null.
        0 -> valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
            reader)
        1 -> status = statusAdapter.fromJson(reader)
        2 -> mvpdId = stringAdapter.fromJson(reader)
        3 -> timeIssued = stringAdapter.fromJson(reader)
        4 -> userSessionGUID = stringAdapter.fromJson(reader)
        5 -> resourceId = stringAdapter.fromJson(reader)
        6 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "valid" key throws here. For example, {"valid":true} alone gives a response with
    // six null fields, while an object without "valid" fails.
    return MediaTokenResponse(
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
        status = status,
        mvpdId = mvpdId,
        timeIssued = timeIssued,
        userSessionGUID = userSessionGUID,
        resourceId = resourceId,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null fields; whether a null member appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("mvpdId")
    stringAdapter.toJson(writer, value_.mvpdId)
    writer.name("timeIssued")
    stringAdapter.toJson(writer, value_.timeIssued)
    writer.name("userSessionGUID")
    stringAdapter.toJson(writer, value_.userSessionGUID)
    writer.name("resourceId")
    stringAdapter.toJson(writer, value_.resourceId)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MediaTokenResponse").append(')')
  }
}
