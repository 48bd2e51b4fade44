/*
 * Converts LemonadeResponse to and from JSON for Moshi, which finds this adapter by its name
 * because the model is marked @JsonClass(generateAdapter = true). Three delegate adapters, built
 * once from the Moshi instance, do the value work: one for every string field, one for the
 * PlayBackUrl list and one for the nested AdInstructions. fromJson accepts keys in any order and
 * ignores unknown ones. toJson always writes the ten keys in declaration order.
 */
package com.cylara.lemonade_service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LemonadeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LemonadeResponse>() {
  /**
   * The position in this list is the number selectName returns, so index 5 must stay playbackUrls
   * and 9 adInstructions to match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "pid", "status",
      "resourceId", "playbackUrl", "playbackUrls", "adCompatibilityEncodingProfile",
      "adServerContentId", "serviceKey", "adInstructions")

  /**
   * Shared by all eight string fields, not just type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Built from the parameterized List<PlayBackUrl> type so that Moshi resolves an element adapter
   * for each item in the array.
   */
  private val playbackUrlsAdapter: JsonAdapter<List<PlayBackUrl>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayBackUrl::class.java),
          emptySet(), "playbackUrls")

  private val adInstructionsAdapter: JsonAdapter<AdInstructions?> =
      moshi.adapter(AdInstructions::class.java, emptySet(), "adInstructions")

  public override fun fromJson(reader: JsonReader): LemonadeResponse {
    // Each local stays null unless its key appears, so a missing key and an explicit JSON null
    // both end as null. An empty object gives a response with every field null.
    var type: String? = null
    var pid: String? = null
    var status: String? = null
    var resourceId: String? = null
    var playbackUrl: String? = null
    var playbackUrls: List<PlayBackUrl>? = null
    var adCompatibilityEncodingProfile: String? = null
    var adServerContentId: String? = null
    var serviceKey: String? = null
    var adInstructions: AdInstructions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> pid = stringAdapter.fromJson(reader)
        2 -> status = stringAdapter.fromJson(reader)
        3 -> resourceId = stringAdapter.fromJson(reader)
        4 -> playbackUrl = stringAdapter.fromJson(reader)
        5 -> playbackUrls = playbackUrlsAdapter.fromJson(reader)
        6 -> adCompatibilityEncodingProfile = stringAdapter.fromJson(reader)
        7 -> adServerContentId = stringAdapter.fromJson(reader)
        8 -> serviceKey = stringAdapter.fromJson(reader)
        9 -> adInstructions = adInstructionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops its whole value, including nested objects
          // or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; without it an enclosing reader would still be positioned inside
    // this object.
    reader.endObject()
    return LemonadeResponse(
        type = type,
        pid = pid,
        status = status,
        resourceId = resourceId,
        playbackUrl = playbackUrl,
        playbackUrls = playbackUrls,
        adCompatibilityEncodingProfile = adCompatibilityEncodingProfile,
        adServerContentId = adServerContentId,
        serviceKey = serviceKey,
        adInstructions = adInstructions,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LemonadeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All ten names are written even when a value is null; JsonWriter drops those pairs unless
    // serializeNulls is set.
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("pid")
    stringAdapter.toJson(writer, value_.pid)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("resourceId")
    stringAdapter.toJson(writer, value_.resourceId)
    writer.name("playbackUrl")
    stringAdapter.toJson(writer, value_.playbackUrl)
    writer.name("playbackUrls")
    playbackUrlsAdapter.toJson(writer, value_.playbackUrls)
    writer.name("adCompatibilityEncodingProfile")
    stringAdapter.toJson(writer, value_.adCompatibilityEncodingProfile)
    writer.name("adServerContentId")
    stringAdapter.toJson(writer, value_.adServerContentId)
    writer.name("serviceKey")
    stringAdapter.toJson(writer, value_.serviceKey)
    writer.name("adInstructions")
    adInstructionsAdapter.toJson(writer, value_.adInstructions)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "LemonadeResponse" and 1 for
   * ")".
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("LemonadeResponse").append(')')
  }
}
