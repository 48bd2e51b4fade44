package com.cylara.commonui.components.ui.deleteprofile.view

import com.cylara.authentication.dataaccess.model.AuthError

/**
 * Forwards a profile deletion failure to the fragment.
 */
internal class DeleteProfileFragmentConfirmDeleteDialogClosure1x3x1x2(
    private val receiver: Any
) : (AuthError) -> Unit {
    /**
     * The receiver must be a DeleteProfileFragment; the AuthError is passed through unchanged.
     */
    override fun invoke(error: AuthError) {
        (receiver as DeleteProfileFragment).onDeleteProfileFailed(error)
    }
}
