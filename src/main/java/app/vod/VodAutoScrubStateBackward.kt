package app.vod

/**
 * Scrubs backward by step; progress is not checked against duration.
 */
data class VodAutoScrubStateBackward(
  override val progress: Int,
  override val duration: Int,
  override val step: ScanSpeed
) : VodScrubState()
