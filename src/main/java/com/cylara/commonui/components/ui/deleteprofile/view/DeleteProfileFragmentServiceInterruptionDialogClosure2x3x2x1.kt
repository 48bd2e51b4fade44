/*
 * Casts the held receiver to DeleteProfileFragment and calls onDeleteProfileSuccess; other
 * receiver types throw ClassCastException.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

internal class DeleteProfileFragmentServiceInterruptionDialogClosure2x3x2x1(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        (receiver as DeleteProfileFragment).onDeleteProfileSuccess()
    }
}
