package app.vod.player

import app.vod.VodAction
import uu.h_2

interface ActionsSource {
  /**
   * Stream of player actions offered to consumers.
   */
  val actions: h_2<VodAction>
}
