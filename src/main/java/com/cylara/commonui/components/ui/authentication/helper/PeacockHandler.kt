package com.cylara.commonui.components.ui.authentication.helper

/**
 * Receives selection changes and dismissal from a selection UI, and where the sign-in flow goes
 * after a success (the Peacock sign-up or the success screen).
 */
interface PeacockHandler {

	fun onSelectionChanged(peacockSelected:Boolean) {}

	fun onDismiss() {}

	/** The Peacock sign-up comes next. */
	fun displayPeacock()

	/** The flow is over; accountCreated tells whether a Peacock account was made. */
	fun displaySuccess(accountCreated: Boolean)
}
