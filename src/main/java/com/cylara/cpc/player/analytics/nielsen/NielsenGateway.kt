/*
 * Nielsen measurement operations used by the player, with JSON payloads passed as strings and
 * opt-out state exposed as properties.
 */
package com.cylara.cpc.player.analytics.nielsen

interface NielsenGateway {

  val demographicId: String
  val optOutStatus: Boolean
  val userOptOutURLString: String

  fun end()
  fun loadMetadata(jsonMetadata: String)
  /**
   * The empty default becomes an empty JSONObject in the implementation.
   */
  fun play(jsonChannelInfo: String = "")
  fun sendID3(payload: String)
  fun setPlayheadPosition(positionInSeconds: Long)
  fun stop()
  fun updateOTT(jsonOttInfo: String)
  fun userOptOut(optOut: String)
}
