/*
 * Immutable value holding a list of id3Tags strings, with equality based on the list's contents.
 */
package com.cylara.cpc.player

data class PlayerMetadata(
  val id3Tags: List<String>,
)
