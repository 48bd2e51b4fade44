package app.vod.player

import app.vod.VodStateBase
import uu.h_2
import app.util.functional.f_2

interface PlayerStateObserver : f_2<VodStateBase> {
  /**
   * Emits how often progress was saved for each vod guid.
   */
  fun savedCounts(): h_2<ProgressSavedCount>

  data class ProgressSavedCount(
    val vodGuid: String,
    val savedCount: Int,
  )
}
