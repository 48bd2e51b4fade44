package app.vod.player

import app.vod.VodStateBase
import io.reactivex.Flowable
import app.util.functional.f_2

interface PlayerStateObserver : f_2<VodStateBase> {
  /**
   * Emits how often progress was saved for each vod guid.
   */
  fun savedCounts(): Flowable<ProgressSavedCount>

  data class ProgressSavedCount(
    val vodGuid: String,
    val savedCount: Int,
  )
}
