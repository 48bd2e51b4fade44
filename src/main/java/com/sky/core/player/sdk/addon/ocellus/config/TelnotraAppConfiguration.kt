/*
 * Immutable app and player name and version strings, grouped as one value for Telnotra
 * configuration.
 */
package com.sky.core.player.sdk.addon.ocellus.config

data class TelnotraAppConfiguration(
  val appVersion: String,
  val cvsdkVariant: String,
  val cvsdkVersion: String,
  val telnotraSdkVersion: String,
  val playerName: String,
  val playerVersion: String,
  val underlyingPlayerName: String,
)
