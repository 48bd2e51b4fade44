package com.gardatix.sdk

/**
 * The ways the SDK can fetch the metadata needed for the videos.
 */
enum class FetchMode {
  /**
   * Names a way the SDK can fetch video metadata.
   */
  Direct,

  GetHashes
}
