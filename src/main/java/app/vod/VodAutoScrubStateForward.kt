package app.vod

/**
 * Scrubs forward by step; progress is not checked against duration.
 */
data class VodAutoScrubStateForward(
  override val progress: Int,
  override val duration: Int,
  override val step: ScanSpeed
) : VodScrubState()
