/*
 * Reads and writes the JSON object for GeoResponseBody and hands each nested object to its own
 * adapter, which it gets from the supplied Moshi instance. fromJson reads the object's keys once
 * and matches each against a fixed name table. It keeps the last value seen for each key and
 * builds the body only after the closing brace is consumed. Only restricted is required; the other
 * four fields stay null when absent. toJson writes all five keys in table order.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoResponseBody>() {
  /**
   * Index order here must match the when branches in fromJson: position 0 is restricted, 4 is
   * assetInfo, and inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restricted", "requestInfo",
      "restrictionDetails", "localizedChannelInfo", "assetInfo")

  private val restrictedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "restricted")

  private val requestInfoAdapter: JsonAdapter<RequestInfo> =
      moshi.adapter(RequestInfo::class.java, emptySet(), "requestInfo")

  private val restrictionDetailsAdapter: JsonAdapter<RestrictionDetails> =
      moshi.adapter(RestrictionDetails::class.java, emptySet(), "restrictionDetails")

  private val localizedChannelInfoAdapter: JsonAdapter<LocalizedChannelInfo> =
      moshi.adapter(LocalizedChannelInfo::class.java, emptySet(), "localizedChannelInfo")

  private val assetInfoAdapter: JsonAdapter<AssetInfo> =
      moshi.adapter(AssetInfo::class.java, emptySet(), "assetInfo")

  override fun fromJson(reader: JsonReader): GeoResponseBody? {
    var restricted: Boolean? = null
    var requestInfo: RequestInfo? = null
    var restrictionDetails: RestrictionDetails? = null
    var localizedChannelInfo: LocalizedChannelInfo? = null
    var assetInfo: AssetInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for restricted fails here, separately from a missing key, which
          // fails only after the loop ends.
          restricted = restrictedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restricted",
              "restricted", reader)
        }
        1 -> {
          requestInfo = requestInfoAdapter.fromJson(reader)
        }
        2 -> {
          restrictionDetails = restrictionDetailsAdapter.fromJson(reader)
        }
        3 -> {
          localizedChannelInfo = localizedChannelInfoAdapter.fromJson(reader)
        }
        4 -> {
          assetInfo = assetInfoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed; skipping only the name would leave its value as the next token
          // when the loop asks for the next name.
          reader.skipValue()
        }
      }
    }
    // For {"assetInfo":{}} with no restricted key, the loop ends with restricted still null, and
    // the constructor call below throws a missing-property error.
    reader.endObject()
    return GeoResponseBody(
        restricted = restricted ?: throw Util.missingProperty("restricted", "restricted", reader),
        requestInfo = requestInfo,
        restrictionDetails = restrictionDetails,
        localizedChannelInfo = localizedChannelInfo,
        assetInfo = assetInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeoResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restricted")
    restrictedAdapter.toJson(writer, value_.restricted)
    writer.name("requestInfo")
    requestInfoAdapter.toJson(writer, value_.requestInfo)
    writer.name("restrictionDetails")
    restrictionDetailsAdapter.toJson(writer, value_.restrictionDetails)
    writer.name("localizedChannelInfo")
    localizedChannelInfoAdapter.toJson(writer, value_.localizedChannelInfo)
    writer.name("assetInfo")
    assetInfoAdapter.toJson(writer, value_.assetInfo)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 characters of prefix, 15 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GeoResponseBody").append(')') }
}
