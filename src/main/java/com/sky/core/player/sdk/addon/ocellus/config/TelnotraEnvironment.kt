package com.sky.core.player.sdk.addon.ocellus.config

/**
 * Selects which Telnotra environment the session targets.
 */
enum class TelnotraEnvironment {
  INT_NTF,
  INT,
  PROD,
  LOCAL
}
