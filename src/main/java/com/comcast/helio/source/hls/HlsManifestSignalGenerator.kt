package com.comcast.helio.source.hls

import android.util.Log
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import com.comcast.helio.ads.Scte35Signal
import com.comcast.helio.api.signals.ManifestSignal
import com.comcast.helio.api.signals.SignalGenerator
import com.comcast.helio.player.util.PlaybackClock

class HlsManifestSignalGenerator<T : HlsPlaylist>(private val playbackClock: PlaybackClock) :
    SignalGenerator<T> {

  /**
   * NO_TIME is -1 seconds, so a tag without TIME becomes -1000 ms before conversion.
   */
  private companion object {
    val TAG: String = HlsManifestSignalGenerator::class.java.simpleName
    const val TIME_VAL_REGEXP = "TIME=([\\d|.]+),"
    const val NO_TIME = -1L
    /**
     * Lazy match up to the first '",' after CUE, so a later quoted property stays out of the cue.
     */
    const val CUE_VAL_REGEXP = "CUE=\"(.*?)\","
    const val SCTE35_TAG = "#EXT-X-SCTE35"
  }

  /**
   * Extracts the value of a tag property (such as "TIME=xyz")
   *
   * @param regex pattern whose first group captures the property value
   * @param defaultValue value returned when the pattern does not match
   * @return The first captured group, or [defaultValue] if it is not found.
   */
  private fun String.extractScte35Value(
      regex: String,
      defaultValue: String = ""
  ) = Regex(regex).find(this)?.groupValues?.get(1) ?: defaultValue

  /**
   * Generates the appropriate Scte35Signal objects from the given hlsPlaylist source
   *
   * @param source Data structure where the cues will be drawn from.
   * @return List of Scte35Signal objects if there is any, otherwise empty.
   */
  override fun generate(source: T): List<ManifestSignal<*>> =
      source.tags.filter { it.contains(SCTE35_TAG) }
          .map {
            // Seconds to milliseconds, truncated: TIME=12.3456 gives 12345 ms.
            val time = (it.extractScte35Value(TIME_VAL_REGEXP, "$NO_TIME").toDouble() * 1000).toLong()
            val elapsedTime = playbackClock.presentationToElapsedTimeMs(time)
            // An empty string when no CUE property is present.
            val cue = it.extractScte35Value(CUE_VAL_REGEXP)
            Log.d(TAG, "Presentation time: $time ms, elapsed time: $elapsedTime ms")
            Log.d(TAG, "Cue: $cue")
            // Each pair is an elapsed-time millisecond value and its raw cue text.
            elapsedTime to cue
          }
          .let { if (it.isEmpty()) emptyList() else listOf(Scte35Signal(it)) }
}
