/*
 * Stores the last fetched RemoteConfiguration as one JSON string in private SharedPreferences,
 * loads a bundled default configuration for each proposition from assets, and maps propositions to
 * region suffixes. Reads and writes both go through one GsonMapper, so unsigned fields use its
 * adapters. Both reopen the preferences from the given context, so no setup call is needed first.
 * Top-level extensions name an EventType, classify clientIp as IPv4 or IPv6, and raise
 * configuration limits to minimums.
 */
package com.veldato.ocellussdk.util

import android.content.Context
import android.content.SharedPreferences

import com.veldato.ocellussdk.data.RemoteConfiguration
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header

import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

object Utils {

    /**
     * Log tag.
     */
    const val TAG: String = "Telnotra"
    const val DATABASE_NAME = "telnotra_db.db"
    const val DATABASE_VERSION = 1

    /**
     * Set from the context given to getConfiguration or saveConfiguration.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Both the file name and the key are fixed, so each save overwrites the single stored
     * configuration.
     */
    private const val PREFERENCE_NAME = "PREFERENCE_NAME"
    private const val PREFERENCE_KEY = "PREFERENCE_KEY"

    /**
     * One shared mapper keeps saving and loading symmetric, so whatever toJson writes, fromJson
     * reads back through the same UInt and ULong adapters.
     */
    private val gsonMapper: GsonMapper = GsonMapper()

    /**
     * For Fetching last saved configuration.
     */
    fun getConfiguration(context: Context): RemoteConfiguration? {
        // The field is reassigned on every call, so it always reflects the context from the most
        // recent get or save.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // When nothing has been saved yet, getString returns null, the let block is skipped, and
        // the method returns null.
        this.sharedPreferences?.getString(PREFERENCE_KEY, null)?.let {
            return gsonMapper.fromJson(it, RemoteConfiguration::class.java)
        }
        return null
    }

    /**
     * For Fetching default configuration.
     */
    fun getDefaultConfiguration(context: Context, proposition: Header.Proposition): RemoteConfiguration? {
        return try {
            // The file name comes from the enum's toString, which is the full constant name:
            // PROPOSITION_NOW reads "PROPOSITION_NOW.json", not the short form from getName. The
            // use block closes the reader.
            val jsonString = context.assets.open("$proposition.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            gsonMapper.fromJson(jsonString, RemoteConfiguration::class.java)

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Depending of proposition add right prefix corresponding to region.
     * @param proposition
     * @return string.
     */
    fun regionPrefix(proposition: Header.Proposition): String {
        // The when covers every constant without an else, so adding a Proposition fails to compile
        // until it is given a suffix here.
        return  when (proposition) {

            // An unspecified proposition shares its suffix with several named ones rather than
            // having its own.
            Header.Proposition.PROPOSITION_UNSPECIFIED -> {"-na"}
            Header.Proposition.PROPOSITION_NOW -> {"-eu"}
            Header.Proposition.PROPOSITION_PEACOCK -> {"-na"}
            Header.Proposition.PROPOSITION_SHOWMAX -> {"-emea"}
            Header.Proposition.PROPOSITION_SKY_SHOWTIME -> {"-eu"}
            Header.Proposition.PROPOSITION_TV_EVERYWHERE -> {"-na"}
            Header.Proposition.PROPOSITION_WOW -> {"-eu"}
            Header.Proposition.PROPOSITION_TVE -> {"-na"}
        }
    }

    /**
     * For Saving configuration.
     * @param configuration will be saved.
     */
    fun saveConfiguration(context: Context, configuration: RemoteConfiguration) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val string = gsonMapper.toJson(configuration)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getConfiguration in the same process sees the new value.
        sharedPreferences?.edit()?.putString(PREFERENCE_KEY,string)?.apply()
    }
}

/**
 * Checks each accessor in this fixed order and returns the name of the first non-null one, so if
 * several are set, the earlier one wins. For example, an event with only play set yields "play",
 * and an event with none set throws.
 */
fun EventType.getName(): String =
  when {
    getMetric() != null -> "metric"
    getCustomMetric() != null -> "custom_metric"
    getSessionStarted() != null -> "session_started"
    getPause() != null -> "pause"
    getPlay() != null -> "play"
    getPlaying() != null -> "playing"
    getRenditionChanged() != null -> "rendition_changed"
    getEnded() != null -> "ended"
    getError() != null -> "error"
    getDebug() != null -> "debug"
    getRebufferStarted() != null -> "rebuffer_started"
    getRebufferEnded() != null -> "rebuffer_ended"
    getSessionEnded() != null -> "session_ended"
    getProcessChanged() != null -> "process_changed"
    getCdnChanged() != null -> "cdn_changed"
    getContentChanged() != null -> "content_changed"
    getHeartbeat() != null -> "heartbeat"
    getSeekStarted() != null -> "seek_started"
    getSeekEnded() != null -> "seek_ended"
    getWaitStarted() != null -> "wait_started"
    getWaitEnded() != null -> "wait_ended"
    getAudioTrackChanged() != null -> "audio_track_changed"
    getTextTrackChanged() != null -> "text_track_changed"
    getDaiSessionError() != null -> "dai_session_error"
    getDerivedEvent() != null -> "derived_event"
    getAdError() != null -> "ad_error"
    getAdEnded() != null -> "ad_ended"
    getAdSkipped() != null -> "ad_skipped"
    getAdStarted() != null -> "ad_started"
    getInterruptedReporting() != null -> "interrupted_reporting"
    getConnectionChanged() != null -> "connection_changed"
    else -> throw Exception("Unsupported EventType passed Exception")
  }


/**
 * Returns clientIp.ip unchanged only when it parses as an IPv4 address, otherwise an empty string.
 * A hostname instead of a literal may trigger a DNS lookup, and an unresolvable one is caught as
 * UnknownHostException.
 */
internal fun com.veldato.ocellussdk.data.RemoteConfiguration.ipv4(): String {
  return try {
    val ipAddress = InetAddress.getByName(clientIp.ip)
    if (ipAddress is Inet4Address) {
      clientIp.ip
    } else {
      ""
    }
  } catch (e: UnknownHostException) {
    ""
  }
}

internal fun com.veldato.ocellussdk.data.RemoteConfiguration.ipv6(): String {
  return try {
    val ipAddress = InetAddress.getByName(clientIp.ip)
    if (ipAddress is Inet6Address) {
      clientIp.ip
    } else {
      ""
    }
  } catch (e: UnknownHostException) {
    ""
  }
}

// This function checks that configuration values used later on do not have unsuitable values. ex. 0 seconds batch time.
internal fun com.veldato.ocellussdk.data.RemoteConfiguration.validate(): com.veldato.ocellussdk.data.RemoteConfiguration {
  // Builds a validated copy and leaves the receiver unchanged. messageFormat, compressionEnabled
  // and orderStep pass through, while batch size, batch interval and the heartbeat skip value are
  // raised to their minimums.
  val messageConfiguration =
    this.messageConfiguration.copy(
      messageFormat = this.messageConfiguration.messageFormat,
      compressionEnabled = this.messageConfiguration.compressionEnabled,
      batchOptions =
        this.messageConfiguration.batchOptions.copy(
          kiloBytes =
            if (this.messageConfiguration.batchOptions.kiloBytes >= 1) {
              this.messageConfiguration.batchOptions.kiloBytes
            } else {
              1
            },
          seconds =
            if (this.messageConfiguration.batchOptions.seconds >= 10) {
              this.messageConfiguration.batchOptions.seconds
            } else {
              10
            },
        ),
      orderStep = this.messageConfiguration.orderStep,
      eventsToSkip =
        if (this.messageConfiguration.eventsToSkip.containsKey("heartbeat")) {
          val heartbeat = this.messageConfiguration.eventsToSkip["heartbeat"]!!
          if (heartbeat.toDouble() < 30) {
            // The map is copied before writing, so the receiver's eventsToSkip map is never
            // modified and other entries keep their values.
            val newMap = this.messageConfiguration.eventsToSkip.toMutableMap()
            newMap["heartbeat"] = 30.0
            newMap
          } else {
            this.messageConfiguration.eventsToSkip
          }
        } else {
          this.messageConfiguration.eventsToSkip
        },
    )
  // Only messageConfiguration is replaced, and every other field of the configuration is carried
  // over by copy.
  return this.copy(messageConfiguration = messageConfiguration)
}

/**
 * Returns each constant name without its PROPOSITION_ prefix, unlike the full toString used for
 * asset file names.
 */
internal fun Header.Proposition.getName(): String =
  when (this) {
    Header.Proposition.PROPOSITION_UNSPECIFIED -> "UNSPECIFIED"
    Header.Proposition.PROPOSITION_NOW -> "NOW"
    Header.Proposition.PROPOSITION_PEACOCK -> "PEACOCK"
    Header.Proposition.PROPOSITION_SHOWMAX -> "SHOWMAX"
    Header.Proposition.PROPOSITION_SKY_SHOWTIME -> "SKY_SHOWTIME"
    Header.Proposition.PROPOSITION_TV_EVERYWHERE -> "TV_EVERYWHERE"
    Header.Proposition.PROPOSITION_WOW -> "WOW"
    Header.Proposition.PROPOSITION_TVE -> "TVE"
  }
