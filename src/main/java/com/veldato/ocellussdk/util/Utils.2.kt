package com.veldato.ocellussdk.util

import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Branches are checked top to bottom and the first non-null field wins, so if more than one is
 * set, the name of the earlier branch is returned. Moving a branch changes the name reported for
 * such events.
 */
fun EventType.getName(): String =
  when {
    // Names are lower snake case. Each one must stay unique so an event can be matched back to its
    // type.
    metric != null -> "metric"
    customMetric != null -> "custom_metric"
    sessionStarted != null -> "session_started"
    pause != null -> "pause"
    play != null -> "play"
    playing != null -> "playing"
    renditionChanged != null -> "rendition_changed"
    ended != null -> "ended"
    error != null -> "error"
    debug != null -> "debug"
    rebufferStarted != null -> "rebuffer_started"
    rebufferEnded != null -> "rebuffer_ended"
    sessionEnded != null -> "session_ended"
    processChanged != null -> "process_changed"
    cdnChanged != null -> "cdn_changed"
    contentChanged != null -> "content_changed"
    heartbeat != null -> "heartbeat"
    seekStarted != null -> "seek_started"
    seekEnded != null -> "seek_ended"
    waitStarted != null -> "wait_started"
    waitEnded != null -> "wait_ended"
    audioTrackChanged != null -> "audio_track_changed"
    textTrackChanged != null -> "text_track_changed"
    daiSessionError != null -> "dai_session_error"
    derivedEvent != null -> "derived_event"
    adError != null -> "ad_error"
    adEnded != null -> "ad_ended"
    adSkipped != null -> "ad_skipped"
    adStarted != null -> "ad_started"
    interruptedReporting != null -> "interrupted_reporting"
    connectionChanged != null -> "connection_changed"
    else -> throw Exception("Unsupported EventType passed Exception")
  }


/**
 * Returns clientIp.ip unchanged only when it parses as IPv4. Otherwise it returns an empty string,
 * so callers get "" rather than an exception.
 */
internal fun com.veldato.ocellussdk.data.RemoteConfiguration.ipv4(): String {
  return try {
    // For an IP literal no lookup is needed, but a hostname here goes through name resolution,
    // which may block.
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

/**
 * Mirrors ipv4 for IPv6. For any one input at most one of the two returns a non-empty value.
 */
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
  // Each limit is raised to a floor and never lowered. For example, kiloBytes 0 becomes 1, seconds
  // 5 becomes 10, and a heartbeat skip of 12 becomes 30. Values already at or above the floor pass
  // through unchanged.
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
          // The non-null assertion relies on the containsKey check just above.
          val heartbeat = this.messageConfiguration.eventsToSkip["heartbeat"]!!
          if (heartbeat.toDouble() < 30) {
            // The entry is changed on a copy, so the map in the received configuration is left as
            // it was.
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
  // Only messageConfiguration is replaced. Every other field of the configuration is carried over
  // unchanged.
  return this.copy(messageConfiguration = messageConfiguration)
}

/**
 * The when is exhaustive without an else, so adding a Proposition constant fails compilation here
 * until it is mapped.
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
