/*
 * Declares a source whose actions property supplies VodAction values as a Flowable.
 */
package app.vod.player

import app.vod.VodAction
import io.reactivex.Flowable

interface ActionsSource {
  val actions: Flowable<VodAction>
}
