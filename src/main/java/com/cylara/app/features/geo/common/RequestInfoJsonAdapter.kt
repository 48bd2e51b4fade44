/*
 * Converts RequestInfo to and from a JSON object whose eight fields are all strings, so a single
 * string adapter serves every branch. fromJson matches each key against the name table, stores its
 * value and skips unknown keys along with their values. It builds the result after the closing
 * brace, and a missing key leaves its field null rather than failing. toJson always emits all
 * eight keys in table order.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestInfo>() {
  /**
   * Positions 0 to 7 must stay aligned with the when branches below; inserting a name shifts every
   * later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediaType", "geoLookupType",
      "countryCode", "geoZip", "serviceZip", "device", "mvpdid", "ip")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mediaType")

  override fun fromJson(reader: JsonReader): RequestInfo? {
    var mediaType: String? = null
    var geoLookupType: String? = null
    var countryCode: String? = null
    var geoZip: String? = null
    var serviceZip: String? = null
    var device: String? = null
    var mvpdid: String? = null
    var ip: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For {"ip":"a","device":"b"} this returns 7 then 5, filling ip and device and leaving the
      // other six null.
      when (reader.selectName(options)) {
        0 -> {
          mediaType = stringAdapter.fromJson(reader)
        }
        1 -> {
          geoLookupType = stringAdapter.fromJson(reader)
        }
        2 -> {
          countryCode = stringAdapter.fromJson(reader)
        }
        3 -> {
          geoZip = stringAdapter.fromJson(reader)
        }
        4 -> {
          serviceZip = stringAdapter.fromJson(reader)
        }
        5 -> {
          device = stringAdapter.fromJson(reader)
        }
        6 -> {
          mvpdid = stringAdapter.fromJson(reader)
        }
        7 -> {
          ip = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is nullable here, so unlike the restricted field of GeoResponseBody no
    // presence check runs before construction.
    return RequestInfo(
        mediaType = mediaType,
        geoLookupType = geoLookupType,
        countryCode = countryCode,
        geoZip = geoZip,
        serviceZip = serviceZip,
        device = device,
        mvpdid = mvpdid,
        ip = ip
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaType")
    stringAdapter.toJson(writer, value_.mediaType)
    writer.name("geoLookupType")
    stringAdapter.toJson(writer, value_.geoLookupType)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("geoZip")
    stringAdapter.toJson(writer, value_.geoZip)
    writer.name("serviceZip")
    stringAdapter.toJson(writer, value_.serviceZip)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("mvpdid")
    stringAdapter.toJson(writer, value_.mvpdid)
    writer.name("ip")
    stringAdapter.toJson(writer, value_.ip)
    writer.endObject()
  }

  /**
   * 33 equals 21 prefix characters plus 11 for the type name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RequestInfo").append(')') }
}
