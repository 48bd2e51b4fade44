package app.vod

/**
 * The ad breaks of a video (the player's collection adapted, or none); value() returns Any, so
 * callers must type-check the result.
 */
interface AdBreaks {
  fun value(): Any
}
