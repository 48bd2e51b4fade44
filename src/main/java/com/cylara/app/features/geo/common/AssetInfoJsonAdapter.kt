/*
 * Converts AssetInfo to and from JSON by matching keys against a fixed name table and passing each
 * value through one of four shared Moshi adapters. fromJson collects the values into locals, then
 * builds the object in one of two ways. When authRequired was present it uses the ordinary
 * constructor. When authRequired never appeared it uses a reflected Kotlin default-arguments
 * constructor, which is looked up once and cached. An int mask records whether that one defaulted
 * parameter was supplied. toJson writes the same 22 keys in the same order, using the same
 * adapters.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AssetInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetInfo>() {
    /**
     * Each name's position in this table is the index that selectName returns, and the when
     * branches in fromJson depend on it; reordering or inserting a name shifts every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "externalAdId", "tvRating", "subRating", "longTitle", "episodeTitle",
        "genres", "longDescription", "tsStart", "tsEnd", "episodeNumber", "seasonNumber",
        "authRequired", "originalAirDate", "duration", "nbcuId", "awayTeam", "homeTeam",
        "league", "hd", "sportsTypeId", "nationalStream"
    )
    /**
     * One nullable string adapter serves all 19 string properties, so a JSON null for any of them
     * yields null rather than an error.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    /**
     * Resolves List<String> as a parameterized type so the element type is known; a null list
     * stays null.
     */
    private val genresAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "genres"
    )
    /**
     * Typed as non-null, yet it can still return null for a JSON null, which fromJson turns into
     * an error for authRequired.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "authRequired")
    /**
     * The boxed Long type is requested so that duration can be null.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "duration")

    /**
     * Cached default-arguments constructor, filled by the first fromJson call that lacks
     * authRequired; two threads racing here at worst repeat the same lookup.
     */
    @Volatile
    private var constructor: Constructor<AssetInfo>? = null

    override fun fromJson(reader: JsonReader): AssetInfo {
        // Placeholder only: when the key is absent, the mask makes the constructor ignore this
        // false and use the declared default of true.
        var authRequired = false
        reader.beginObject()
        // All bits start set, meaning "use the default" for every parameter. Only bit 12,
        // authRequired's position, matters, because no other parameter declares a default.
        var mask = -1
        var title: String? = null
        var externalAdId: String? = null
        var tvRating: String? = null
        var subRating: String? = null
        var longTitle: String? = null
        var episodeTitle: String? = null
        var genres: List<String>? = null
        var longDescription: String? = null
        var tsStart: String? = null
        var tsEnd: String? = null
        var episodeNumber: String? = null
        var seasonNumber: String? = null
        var originalAirDate: String? = null
        var duration: Long? = null
        var nbcuId: String? = null
        var awayTeam: String? = null
        var homeTeam: String? = null
        var league: String? = null
        var hd: String? = null
        var sportsTypeId: String? = null
        var nationalStream: String? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value, and an absent
        // key leaves its local null.
        while (reader.hasNext()) {
            // Names outside the table come back as -1 and are skipped together with their value,
            // so extra fields in the payload do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> externalAdId = stringAdapter.fromJson(reader)
                2 -> tvRating = stringAdapter.fromJson(reader)
                3 -> subRating = stringAdapter.fromJson(reader)
                4 -> longTitle = stringAdapter.fromJson(reader)
                5 -> episodeTitle = stringAdapter.fromJson(reader)
                6 -> genres = genresAdapter.fromJson(reader)
                7 -> longDescription = stringAdapter.fromJson(reader)
                8 -> tsStart = stringAdapter.fromJson(reader)
                9 -> tsEnd = stringAdapter.fromJson(reader)
                10 -> episodeNumber = stringAdapter.fromJson(reader)
                11 -> seasonNumber = stringAdapter.fromJson(reader)
                // authRequired rejects an explicit JSON null. Clearing bit 12 (0x1000) records
                // that a real value was read, even when that value is false.
                12 -> {
                    authRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authRequired", "authRequired", reader)
                    // Clear the default bit of authRequired (parameter 12)
                    mask = (mask and 0xFFFFEFFF.toInt())
                }
                13 -> originalAirDate = stringAdapter.fromJson(reader)
                14 -> duration = longAdapter.fromJson(reader)
                15 -> nbcuId = stringAdapter.fromJson(reader)
                16 -> awayTeam = stringAdapter.fromJson(reader)
                17 -> homeTeam = stringAdapter.fromJson(reader)
                18 -> league = stringAdapter.fromJson(reader)
                19 -> hd = stringAdapter.fromJson(reader)
                20 -> sportsTypeId = stringAdapter.fromJson(reader)
                21 -> nationalStream = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Worked cases: {"authRequired":false} leaves mask at 0xFFFFEFFF, so the plain constructor
        // receives false. {"title":"A"} leaves mask at -1, so the reflected constructor receives
        // the 22 values plus the mask and a null marker, and substitutes true for authRequired.
        return if (mask == 0xFFFFEFFF.toInt()) {
            // authRequired was read, so no default value is needed
            AssetInfo(
                title, externalAdId, tvRating, subRating, longTitle, episodeTitle, genres,
                longDescription, tsStart, tsEnd, episodeNumber, seasonNumber, authRequired,
                originalAirDate, duration, nbcuId, awayTeam, homeTeam, league, hd,
                sportsTypeId, nationalStream
            )
        } else {
            (constructor ?: AssetInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructor = it }).newInstance(
                title, externalAdId, tvRating, subRating, longTitle, episodeTitle, genres,
                longDescription, tsStart, tsEnd, episodeNumber, seasonNumber, authRequired,
                originalAirDate, duration, nbcuId, awayTeam, homeTeam, league, hd,
                sportsTypeId, nationalStream, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, info: AssetInfo?) {
        // A null AssetInfo is refused here; callers that need null output must wrap the adapter
        // with nullSafe, as the message says.
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title"); stringAdapter.toJson(writer, info.title)
        writer.name("externalAdId"); stringAdapter.toJson(writer, info.externalAdId)
        writer.name("tvRating"); stringAdapter.toJson(writer, info.tvRating)
        writer.name("subRating"); stringAdapter.toJson(writer, info.subRating)
        writer.name("longTitle"); stringAdapter.toJson(writer, info.longTitle)
        writer.name("episodeTitle"); stringAdapter.toJson(writer, info.episodeTitle)
        writer.name("genres"); genresAdapter.toJson(writer, info.genres)
        writer.name("longDescription"); stringAdapter.toJson(writer, info.longDescription)
        writer.name("tsStart"); stringAdapter.toJson(writer, info.tsStart)
        writer.name("tsEnd"); stringAdapter.toJson(writer, info.tsEnd)
        writer.name("episodeNumber"); stringAdapter.toJson(writer, info.episodeNumber)
        writer.name("seasonNumber"); stringAdapter.toJson(writer, info.seasonNumber)
        // Always writes a concrete boolean, so this output, when read back, takes the
        // plain-constructor path.
        writer.name("authRequired"); booleanAdapter.toJson(writer, info.authRequired)
        writer.name("originalAirDate"); stringAdapter.toJson(writer, info.originalAirDate)
        writer.name("duration"); longAdapter.toJson(writer, info.duration)
        writer.name("nbcuId"); stringAdapter.toJson(writer, info.nbcuId)
        writer.name("awayTeam"); stringAdapter.toJson(writer, info.awayTeam)
        writer.name("homeTeam"); stringAdapter.toJson(writer, info.homeTeam)
        writer.name("league"); stringAdapter.toJson(writer, info.league)
        writer.name("hd"); stringAdapter.toJson(writer, info.hd)
        writer.name("sportsTypeId"); stringAdapter.toJson(writer, info.sportsTypeId)
        writer.name("nationalStream"); stringAdapter.toJson(writer, info.nationalStream)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AssetInfo"})"
}
