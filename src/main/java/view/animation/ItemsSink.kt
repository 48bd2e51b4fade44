/*
 * Declares a receiver that takes whole lists of VodItem values at once.
 */
package view.animation

import app.vod.VodItem

interface ItemsSink {
	fun submitItems(items: List<VodItem>)
}
