/*
 * No-argument callback that reports successful profile deletion to the fragment.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

internal class DeleteSuccessCallback(private val fragment: DeleteProfileFragmentTV) : Function0<Unit> {
    override fun invoke() = fragment.onDeleteProfileSuccess()
}
