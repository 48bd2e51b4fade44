/*
 * Callback object that forwards a profile-deletion AuthError to the fragment's
 * onDeleteProfileFailed handler.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

import com.cylara.authentication.dataaccess.model.AuthError

internal class DeleteFailureCallback(private val fragment: DeleteProfileFragmentTV) : Function1<AuthError, Unit> {
    override fun invoke(err: AuthError) = fragment.onDeleteProfileFailed(err)
}
