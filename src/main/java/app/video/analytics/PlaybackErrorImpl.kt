/*
 * Pairs an error type string with an analytics error detail to satisfy PlaybackError2, with value
 * equality over both fields.
 */
package app.video.analytics

import app.vod.PlaybackError2
import com.cylara.logic.analytics.ErrorForAnalytics

class PlaybackErrorImpl(
  errorType: String,
  adaptee: ErrorForAnalytics
) : PlaybackError2 {
  private val errorType: String
  override val detail: ErrorForAnalytics

  init {
    this.errorType = errorType
    detail = adaptee
  }

  override fun equals(o: Any?): Boolean {
    return this === o || o is PlaybackErrorImpl && errorType == o.errorType && this.detail == o.detail
  }

  override fun toString(): String {
    return "PlaybackErrorImpl(errorType=" + errorType +
        ", adaptee=" + this.detail +
        ")"
  }

  override fun hashCode(): Int {
    var result = errorType.hashCode()
    // Uses the usual 31-multiplier combination, so errors with matching type and detail get the
    // same hash.
    result = 31 * result + this.detail.hashCode()
    return result
  }
}
