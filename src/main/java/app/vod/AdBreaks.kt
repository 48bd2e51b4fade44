package app.vod

/**
 * Sealed, so every implementation lives in this module; value() returns Any, so callers must
 * type-check the result.
 */
sealed interface AdBreaks {
  fun value(): Any
}
