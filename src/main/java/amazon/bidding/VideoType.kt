package amazon.bidding

/**
 * The type of the video item, used to pick the APS layout id.
 */
sealed class VideoType {
  /**
   * Each type selects its own layout id in ApsLayoutIDs.
   */
  object ShortForm : VideoType()
  object LongForm30Min : VideoType()
  object LiveLinear : VideoType()

  object LongForm60Min : VideoType()
}
