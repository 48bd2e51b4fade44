/*
 * Immutable pairing of a list position with the VodItem at it.
 */
package app.vod.input

import app.vod.VodItem

data class RequestedItem(val position: Int, val item: VodItem)
