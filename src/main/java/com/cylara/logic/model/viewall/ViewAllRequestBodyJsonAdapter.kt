/*
 * Converts ViewAllRequestBody to and from a JSON object with three required members. fromJson
 * walks the object once, matching names against options and filling local nullables. Only after
 * the closing brace does it check that each member was seen, and then it builds the body. toJson
 * writes the three members in fixed order with the same shared adapters.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ViewAllRequestBody JSON adapter (Moshi-generated pattern).
 *
 * Builds minimal JSON: { "hitsPerPage": N, "page": N, "filters": "..." }
 */
class ViewAllRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllRequestBody>() {
    /**
     * Index order here is what selectName returns, so it must match the when branches 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hitsPerPage", "page", "filters")

    /**
     * One primitive int adapter serves both hitsPerPage and page; the trailing name only labels
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "hitsPerPage")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "filters")

    override fun toString(): String = "GeneratedJsonAdapter(ViewAllRequestBody)"

    override fun fromJson(reader: JsonReader): ViewAllRequestBody? {
        reader.beginObject()
        var hitsPerPage: Int? = null
        var page: Int? = null
        var filters: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, whereas an absent key is
                // reported as missingProperty after the loop.
                0 -> {
                    hitsPerPage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hitsPerPage", "hitsPerPage", reader)
                }
                1 -> {
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)
                }
                2 -> {
                    filters = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filters", "filters", reader)
                }
                -1 -> {
                    // An unknown member is skipped as a name and value pair, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ViewAllRequestBody(
            hitsPerPage = hitsPerPage
                ?: throw Util.missingProperty("hitsPerPage", "hitsPerPage", reader),
            page = page
                ?: throw Util.missingProperty("page", "page", reader),
            filters = filters
                ?: throw Util.missingProperty("filters", "filters", reader),
        )
    }

    override fun toJson(writer: JsonWriter, body: ViewAllRequestBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hitsPerPage")
        intAdapter.toJson(writer, body.hitsPerPage)
        writer.name("page")
        intAdapter.toJson(writer, body.page)
        writer.name("filters")
        stringAdapter.toJson(writer, body.filters)
        writer.endObject()
    }
}
