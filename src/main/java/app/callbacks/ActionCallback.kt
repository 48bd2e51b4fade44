package app.callbacks

import analytics.format.ItemMetadata

/**
 * Callback for tile actions, cancellation, item wiring and error reporting.
 */
interface ActionCallback {
    fun onAction(action: String, value: String)
    fun onCancel()
    fun setItemListener(tile: ItemMetadata)
    fun onError(s: String)
}
