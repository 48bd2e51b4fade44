/*
 * Reads and writes the Event highlight object, whose five members genre, pid, startDate, status
 * and title each go to the adapter Moshi resolves for their nested types. The parse loop keeps one
 * local per member plus a five-bit presence mask and skips unknown names. After endObject it
 * builds the Event directly when every member was present. Otherwise it uses a cached reflective
 * constructor that applies the model's defaults for the missing ones. Serialisation mirrors this
 * and always emits all five names in the same order.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ViewAllResponse_Hit_HighlightResult_EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event>() {
    /**
     * These names fix the selectName indices 0 to 4, and the when branches and the bit each clears
     * follow them. Reordering one list without the others would assign values to the wrong
     * members.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("genre", "pid", "startDate",
        "status", "title")

    /**
     * Each nested adapter is resolved once when this adapter is built and is reused on every
     * fromJson and toJson call.
     */
    private val nullableGenreAdapter:
            JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.Genre?> =
        moshi.adapter<ViewAllResponse.Hit.HighlightResult.Event.Genre?>(
            ViewAllResponse.Hit.HighlightResult.Event.Genre::class.java,
            emptySet(), "genre")

    private val nullablePidAdapter:
            JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.Pid?> =
        moshi.adapter<ViewAllResponse.Hit.HighlightResult.Event.Pid?>(
            ViewAllResponse.Hit.HighlightResult.Event.Pid::class.java, emptySet(),
        "pid")

    private val nullableStartDateAdapter:
            JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.StartDate?> =
        moshi.adapter<ViewAllResponse.Hit.HighlightResult.Event.StartDate?>(
            ViewAllResponse.Hit.HighlightResult.Event.StartDate::class.java,
            emptySet(), "startDate")

    private val nullableStatusAdapter:
            JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.Status?> =
        moshi.adapter<ViewAllResponse.Hit.HighlightResult.Event.Status?>(
            ViewAllResponse.Hit.HighlightResult.Event.Status::class.java, emptySet(),
        "status")

    private val nullableTitleAdapter:
            JsonAdapter<ViewAllResponse.Hit.HighlightResult.Event.Title?> =
        moshi.adapter<ViewAllResponse.Hit.HighlightResult.Event.Title?>(
            ViewAllResponse.Hit.HighlightResult.Event.Title::class.java, emptySet(),
        "title")

    /**
     * Stays null until a parse finds a member missing; then it holds the default-filling
     * constructor, and volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ViewAllResponse.Hit.HighlightResult.Event>? = null

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("ViewAllResponse.Hit.HighlightResult.Event")
            append(')') }

    override fun fromJson(reader: JsonReader):
            ViewAllResponse.Hit.HighlightResult.Event {
        var genre: ViewAllResponse.Hit.HighlightResult.Event.Genre? = null
        var pid: ViewAllResponse.Hit.HighlightResult.Event.Pid? = null
        var startDate: ViewAllResponse.Hit.HighlightResult.Event.StartDate? = null
        var status: ViewAllResponse.Hit.HighlightResult.Event.Status? = null
        var title: ViewAllResponse.Hit.HighlightResult.Event.Title? = null
        // Bits 0 to 4 stand for genre, pid, startDate, status and title. Each starts set and is
        // cleared when its name appears, even with a null value, so an explicit null is kept
        // rather than defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    genre = nullableGenreAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pid = nullablePidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    startDate = nullableStartDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = nullableTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // The name must be skipped before the value because selectName does not
                    // consume a name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every member was present.
        // Example: a JSON object with only genre and title gives 0xffffffee, so the else branch
        // runs and pid, startDate and status get their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return ViewAllResponse.Hit.HighlightResult.Event(
                genre = genre,
                pid = pid,
                startDate = startDate,
                status = status,
                title = title
            )
        } else {
            // Found by the five member classes in parameter order, then Int and the
            // default-constructor marker. If this signature drifts from the model, the lookup
            // throws NoSuchMethodException on the first parse with a missing member.
            val localConstructor: Constructor<ViewAllResponse.Hit.HighlightResult.Event> =
                this.constructorRef ?:
                    ViewAllResponse.Hit.HighlightResult.Event::class.java.getDeclaredConstructor(ViewAllResponse.Hit.HighlightResult.Event.Genre::class.java, ViewAllResponse.Hit.HighlightResult.Event.Pid::class.java, ViewAllResponse.Hit.HighlightResult.Event.StartDate::class.java, ViewAllResponse.Hit.HighlightResult.Event.Status::class.java, ViewAllResponse.Hit.HighlightResult.Event.Title::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order mirrors the lookup. mask0 tells the constructor which parameters
            // to default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                genre,
                pid,
                startDate,
                status,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: ViewAllResponse.Hit.HighlightResult.Event?) {
        // Rejects null instead of writing a JSON null; wrapping this adapter with nullSafe is what
        // allows nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every name even when its member is null, in the same order as the options list,
        // so output keys stay stable.
        writer.beginObject()
        writer.name("genre")
        nullableGenreAdapter.toJson(writer, value_.genre)
        writer.name("pid")
        nullablePidAdapter.toJson(writer, value_.pid)
        writer.name("startDate")
        nullableStartDateAdapter.toJson(writer, value_.startDate)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
