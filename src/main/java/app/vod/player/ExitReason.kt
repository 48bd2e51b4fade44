package app.vod.player

/**
 * Where the user goes when leaving the player.
 */
enum class ExitReason {
  /**
   * Exit the player to the previous screen
   */
  CLOSE,

  /**
   * Exit the player to background
   */
  BACKGROUND,
}
