/*
 * Immutable device identity and OS description strings, grouped for Telnotra configuration.
 */
package com.sky.core.player.sdk.addon.ocellus.config

data class TelnotraDeviceConfiguration(
  val manufacturer: String,
  val brand: String,
  val model: String,
  val osVersion: String,
  val osName: String,
  val platformName: String,
  val deviceId: String
)
