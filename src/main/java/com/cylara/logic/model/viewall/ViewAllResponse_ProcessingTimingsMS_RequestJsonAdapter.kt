/*
 * Converts ViewAllResponse.ProcessingTimingsMS.Request to and from JSON with Moshi, handling its
 * one field, "roundTrip". fromJson reads that field through a nullable Int adapter and marks its
 * presence by clearing bit 0 of mask0. It then calls either the plain constructor or the
 * default-arguments constructor, which is found by reflection once and kept in constructorRef.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ViewAllResponse_ProcessingTimingsMS_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewAllResponse.ProcessingTimingsMS.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roundTrip")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "roundTrip")

  @Volatile
  private var constructorRef: Constructor<ViewAllResponse.ProcessingTimingsMS.Request>? = null

  override fun toString(): String {
    return buildString(65) {
      append("GeneratedJsonAdapter(")
      append("ViewAllResponse.ProcessingTimingsMS.Request")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ViewAllResponse.ProcessingTimingsMS.Request {
    reader.beginObject()

    var roundTrip: Int? = null
    // Bit 0 is cleared once "roundTrip" has been read.
    var mask0 = -1

    while (reader.hasNext()) {
      // selectName gives 0 for "roundTrip" and -1 for any other name, whose value is skipped.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null also clears the bit, so null is stored instead of the declared
          // default; a second "roundTrip" replaces the first.
          roundTrip = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    if (mask0 == -2) {
      return ViewAllResponse.ProcessingTimingsMS.Request(
            roundTrip = roundTrip,
        )
    }

    // A field was absent: use the synthetic default-arguments constructor.
    val localConstructor = this.constructorRef
        ?: ViewAllResponse.ProcessingTimingsMS.Request::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // Reached only when roundTrip was missing, so mask0 is -1 and its bit 0 tells the constructor
    // to use the default, ignoring the null passed before it.
    return localConstructor.newInstance(roundTrip, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ViewAllResponse.ProcessingTimingsMS.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("roundTrip")
    nullableIntAdapter.toJson(writer, value_.roundTrip)
    writer.endObject()
  }
}
