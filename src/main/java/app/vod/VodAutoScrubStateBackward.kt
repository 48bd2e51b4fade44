package app.vod

/**
 * Scrubs backward by step; position is not checked against max.
 */
data class VodAutoScrubStateBackward(
  override val position: Int,
  override val max: Int,
  override val speed: ScanSpeed
) : VodScrubState()
