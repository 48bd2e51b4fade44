package app.vod

/**
 * Scrubs forward by step; position is not checked against max.
 */
data class VodAutoScrubStateForward(
  override val position: Int,
  override val max: Int,
  override val speed: ScanSpeed
) : VodScrubState()
