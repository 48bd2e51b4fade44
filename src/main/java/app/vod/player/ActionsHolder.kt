/*
 * Exposes a Flowable stream of VodAction values for subscribers to observe.
 */
package app.vod.player

import app.vod.VodAction
import io.reactivex.Flowable

interface ActionsHolder {
  val actions: Flowable<VodAction>
}
