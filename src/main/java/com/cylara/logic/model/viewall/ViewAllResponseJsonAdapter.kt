/*
 * Reads and writes ViewAllResponse, where each of the fourteen members is optional and nullable.
 * fromJson records in the bitmask mask1 which keys actually appeared, one bit per entry of
 * options. It then chooses a constructor: the plain one when every key was present, otherwise the
 * Kotlin defaults constructor found by reflection, which gets the mask so that absent members take
 * their declared defaults. That constructor is looked up once and cached in constructorRef for
 * later calls. toJson writes all fourteen names in options order.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * ViewAllResponse JSON adapter (Moshi-generated pattern).
 *
 * Round-trips all 14 fields of ViewAllResponse.
 */
class ViewAllResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAllResponse>() {
    /**
     * Position in this list is the index selectName yields, the when branch taken and the mask bit
     * cleared: entry i clears bit 1 shl i, so renderingContent at 12 clears 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "exhaustive",
        "exhaustiveNbHits",
        "exhaustiveTypo",
        "hits",
        "hitsPerPage",
        "nbHits",
        "nbPages",
        "page",
        "params",
        "processingTimeMS",
        "processingTimingsMS",
        "query",
        "renderingContent",
        "serverTimeMS",
    )

    /**
     * Each adapter is resolved from moshi once, when this adapter is built, and reused on every
     * call.
     */
    private val nullableExhaustiveAdapter: JsonAdapter<ViewAllResponse.Exhaustive?> =
        moshi.adapter(ViewAllResponse.Exhaustive::class.java, emptySet(), "exhaustive")
    /**
     * Adapters are shared by type: this Boolean one serves both exhaustive flags, the Int one
     * below serves six members and the String one serves both params and query.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "exhaustiveNbHits")
    /**
     * Built from the parameterized type List<Hit>, so the Hit adapter is applied to each element.
     */
    private val nullableListOfNullableHitAdapter: JsonAdapter<List<ViewAllResponse.Hit?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ViewAllResponse.Hit::class.java),
            emptySet(),
            "hits",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "hitsPerPage")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "params")
    private val nullableProcessingTimingsMSAdapter: JsonAdapter<ViewAllResponse.ProcessingTimingsMS?> =
        moshi.adapter(ViewAllResponse.ProcessingTimingsMS::class.java, emptySet(), "processingTimingsMS")
    private val nullableRenderingContentAdapter: JsonAdapter<ViewAllResponse.RenderingContent?> =
        moshi.adapter(ViewAllResponse.RenderingContent::class.java, emptySet(), "renderingContent")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; two threads racing here
     * both look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ViewAllResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViewAllResponse)"

    /**
     * Never returns null itself; if the next token is not an object, beginObject throws.
     */
    override fun fromJson(reader: JsonReader): ViewAllResponse? {
        reader.beginObject()
        // All 32 bits start set, meaning every member is still missing.
        var mask1 = -1
        var exhaustive: ViewAllResponse.Exhaustive? = null
        var exhaustiveNbHits: Boolean? = null
        var exhaustiveTypo: Boolean? = null
        var hits: List<ViewAllResponse.Hit?>? = null
        var hitsPerPage: Int? = null
        var nbHits: Int? = null
        var nbPages: Int? = null
        var page: Int? = null
        var params: String? = null
        var processingTimeMS: Int? = null
        var processingTimingsMS: ViewAllResponse.ProcessingTimingsMS? = null
        var query: String? = null
        var renderingContent: ViewAllResponse.RenderingContent? = null
        var serverTimeMS: Int? = null

        // A repeated key overwrites the earlier value; its bit is already clear, so the mask does
        // not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    exhaustive = nullableExhaustiveAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and replaces any default.
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    exhaustiveNbHits = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    exhaustiveTypo = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    hits = nullableListOfNullableHitAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                4 -> {
                    hitsPerPage = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    nbHits = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                6 -> {
                    nbPages = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                7 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                8 -> {
                    params = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                9 -> {
                    processingTimeMS = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                10 -> {
                    processingTimingsMS = nullableProcessingTimingsMSAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                11 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                12 -> {
                    renderingContent = nullableRenderingContentAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                13 -> {
                    serverTimeMS = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped and leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFC000 is all ones with the low fourteen bits clear, which happens only when every
        // member was seen. For example, if only page is missing, bit 0x80 stays set, mask1 is
        // 0xFFFFC080 and the else branch runs.
        if (mask1 == 0xFFFFC000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ViewAllResponse(
                exhaustive = exhaustive,
                exhaustiveNbHits = exhaustiveNbHits,
                exhaustiveTypo = exhaustiveTypo,
                hits = hits as List<ViewAllResponse.Hit>?,
                hitsPerPage = hitsPerPage,
                nbHits = nbHits,
                nbPages = nbPages,
                page = page,
                params = params,
                processingTimeMS = processingTimeMS,
                processingTimingsMS = processingTimingsMS,
                query = query,
                renderingContent = renderingContent,
                serverTimeMS = serverTimeMS,
            )
        } else {
            // The parameter list mirrors the fourteen properties in declaration order, then the
            // int mask and the DefaultConstructorMarker that Kotlin adds to constructors with
            // default arguments; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: ViewAllResponse::class.java.getDeclaredConstructor(
                    ViewAllResponse.Exhaustive::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    ViewAllResponse.ProcessingTimingsMS::class.java,
                    String::class.java,
                    ViewAllResponse.RenderingContent::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Set bits in mask1 tell the constructor which arguments to replace with defaults, so
            // the null placeholders passed for absent members are ignored; the final null fills
            // the marker slot.
            return localConstructor.newInstance(
                exhaustive,
                exhaustiveNbHits,
                exhaustiveTypo,
                hits,
                hitsPerPage,
                nbHits,
                nbPages,
                page,
                params,
                processingTimeMS,
                processingTimingsMS,
                query,
                renderingContent,
                serverTimeMS,
                mask1,
                null,
            )
        }
    }

    /**
     * Each name is written before its value, nulls included; whether a null member appears as JSON
     * null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: ViewAllResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exhaustive"); nullableExhaustiveAdapter.toJson(writer, response.exhaustive)
        writer.name("exhaustiveNbHits"); nullableBooleanAdapter.toJson(writer, response.exhaustiveNbHits)
        writer.name("exhaustiveTypo"); nullableBooleanAdapter.toJson(writer, response.exhaustiveTypo)
        writer.name("hits"); nullableListOfNullableHitAdapter.toJson(writer, response.hits)
        writer.name("hitsPerPage"); nullableIntAdapter.toJson(writer, response.hitsPerPage)
        writer.name("nbHits"); nullableIntAdapter.toJson(writer, response.nbHits)
        writer.name("nbPages"); nullableIntAdapter.toJson(writer, response.nbPages)
        writer.name("page"); nullableIntAdapter.toJson(writer, response.page)
        writer.name("params"); nullableStringAdapter.toJson(writer, response.params)
        writer.name("processingTimeMS"); nullableIntAdapter.toJson(writer, response.processingTimeMS)
        writer.name("processingTimingsMS"); nullableProcessingTimingsMSAdapter.toJson(writer, response.processingTimingsMS)
        writer.name("query"); nullableStringAdapter.toJson(writer, response.query)
        writer.name("renderingContent"); nullableRenderingContentAdapter.toJson(writer, response.renderingContent)
        writer.name("serverTimeMS"); nullableIntAdapter.toJson(writer, response.serverTimeMS)
        writer.endObject()
    }
}
