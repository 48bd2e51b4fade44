/*
 * Callback holding an untyped receiver; on invoke it casts it to DeleteProfileFragment and calls
 * onDeleteProfileSuccess.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

internal class DeleteProfileFragmentConfirmDeleteDialogClosure1x3x1x1(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        (receiver as DeleteProfileFragment).onDeleteProfileSuccess()
    }
}
