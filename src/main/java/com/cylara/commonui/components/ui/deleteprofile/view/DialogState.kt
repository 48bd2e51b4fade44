package com.cylara.commonui.components.ui.deleteprofile.view

/**
 * Represents the current dialog display state.
 */
enum class DialogState {
    /**
     * The fragment chooses which dialog to show from these three states.
     */
    CONFIRM_DELETE,
    SERVICE_INTERRUPTION,
    SUCCESS_MESSAGE
}
