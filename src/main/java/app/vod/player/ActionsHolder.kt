package app.vod.player

import app.vod.VodAction
import uu.h_2

interface ActionsHolder {
  /**
   * Stream of player actions held for consumers.
   */
  val actions: h_2<VodAction>
}
