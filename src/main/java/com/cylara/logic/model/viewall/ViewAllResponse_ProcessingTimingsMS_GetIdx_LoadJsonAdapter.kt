/*
 * Converts ViewAllResponse.ProcessingTimingsMS.GetIdx.Load to and from JSON with Moshi. fromJson
 * reads the "total" field through a nullable Int adapter and records whether it appeared in a bit
 * mask. That mask then picks either the plain constructor or the default-arguments constructor,
 * which is looked up once and kept in constructorRef.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ViewAllResponse_ProcessingTimingsMS_GetIdx_LoadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewAllResponse.ProcessingTimingsMS.GetIdx.Load>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

  @Volatile
  private var constructorRef: Constructor<ViewAllResponse.ProcessingTimingsMS.GetIdx.Load>? = null

  override fun toString(): String {
    return buildString(69) {
      append("GeneratedJsonAdapter(")
      append("ViewAllResponse.ProcessingTimingsMS.GetIdx.Load")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ViewAllResponse.ProcessingTimingsMS.GetIdx.Load {
    reader.beginObject()

    var total: Int? = null
    // Bit 0 is cleared once "total" has been read.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "total" overwrites the earlier one, and an explicit JSON null still clears
        // the bit, so null is kept rather than the default.
        0 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // -2 means only bit 0 is clear, so total was present; input {} leaves the mask at -1 and falls
    // through.
    if (mask0 == -2) {
      return ViewAllResponse.ProcessingTimingsMS.GetIdx.Load(
            total = total,
        )
    }

    // A field was absent: use the synthetic default-arguments constructor.
    val localConstructor = this.constructorRef
        ?: ViewAllResponse.ProcessingTimingsMS.GetIdx.Load::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // A set bit in the mask makes that parameter take its declared default, so the null passed for
    // total is then ignored; the trailing null fills the marker slot.
    return localConstructor.newInstance(total, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ViewAllResponse.ProcessingTimingsMS.GetIdx.Load?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
