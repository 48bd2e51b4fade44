/*
 * Callbacks for when the dialog is shown, when the countdown ends, and when the CTA and dismiss
 * buttons are pressed.
 */
package com.cylara.upcoming_live_modal

interface UpcomingLiveModalListener {
    fun onCountdownComplete()
    fun onPrimaryAction()
    fun dismiss()
    fun onDialogShown()
}
