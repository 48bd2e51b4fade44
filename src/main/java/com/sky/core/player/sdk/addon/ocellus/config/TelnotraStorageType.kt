package com.sky.core.player.sdk.addon.ocellus.config

/**
 * Selects database or in-memory storage for Telnotra data.
 */
enum class TelnotraStorageType {
  DATABASE,
  MEMORY
}
