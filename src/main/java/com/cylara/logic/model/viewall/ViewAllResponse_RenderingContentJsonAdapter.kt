/*
 * Converts ViewAllResponse.RenderingContent, none of whose fields are read here, to and from JSON
 * with Moshi. fromJson consumes and discards every member of the object and returns a fresh
 * instance, and toJson writes an empty object.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewAllResponse_RenderingContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewAllResponse.RenderingContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String {
    return buildString(54) {
      append("GeneratedJsonAdapter(")
      append("ViewAllResponse.RenderingContent")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ViewAllResponse.RenderingContent {
    reader.beginObject()

    while (reader.hasNext()) {
      // With an empty options list, selectName always returns -1, so each name and value is
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return ViewAllResponse.RenderingContent()
  }

  override fun toJson(writer: JsonWriter, value_: ViewAllResponse.RenderingContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.endObject()
  }
}
