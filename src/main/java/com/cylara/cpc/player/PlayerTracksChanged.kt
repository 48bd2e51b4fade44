/*
 * Immutable value bundling the audio and CC track languages with a list of id3Tags strings.
 */
package com.cylara.cpc.player

data class PlayerTracksChanged(
  val audioLanguage: TrackLanguage,
  val ccLanguage: TrackLanguage,
  val id3Tags: List<String>,
)
