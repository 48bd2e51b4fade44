package com.cylara.commonui.components.ui.authentication.helper

/**
 * Receives selection changes and dismissal from a selection UI.
 */
interface PeacockHandler {

	fun onSelectionChanged(peacockSelected:Boolean)

	fun onDismiss()
}
