package com.cylara.commonui.components.ui.player.live.stillwatching

/**
 * Contract for showing the still-watching prompt and reporting how it was closed.
 */
public interface StillWatchingDialogController {

    /**
     * Shows the dialog
     *
     * @param onDismiss The callback with dismissal event: will return the selected user option
     * @return `true` if the dialog was actually shown, `false` if it was not for any reason
     */
    fun showDialog(onDismiss: (UserOption) -> Unit): Boolean
}
