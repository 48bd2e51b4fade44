package app.vod.player

import app.vod.VodStateBase
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

interface PlayerStateObserver : Consumer<VodStateBase> {
  /**
   * Emits how often progress was saved for each vod guid.
   */
  fun savedCounts(): Flowable<ProgressSavedCount>

  data class ProgressSavedCount(
    val guid: String?,
    val count: Int,
  )
}
