package com.cylara.peacocknotificationmodal

/**
 * Interface for handling configuration changes in the dialog.
 * This listener receives the notification data when the dialog is dismissed because of a configuration change.
 */
fun interface DataUpdateListener {
    /**
     * Called when device configuration changes.
     * @param data the notification data shown by the dialog
     */
    fun onDataUpdated(data: PeacockNotificationDialogFragmentData)
}
