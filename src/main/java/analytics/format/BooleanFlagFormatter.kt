package analytics.format

/**
 * This is an opinionated way of formatting items.
 */
object BooleanFlagFormatter {
  /**
   * Null maps to "None", so the output is always one of "Y", "X" or "None".
   */
  fun formatFlag(alternateStream: Boolean?): String {
    return when (alternateStream) {
      true -> "Y"
      false -> "X"
      else -> "None"
    }
  }
}
