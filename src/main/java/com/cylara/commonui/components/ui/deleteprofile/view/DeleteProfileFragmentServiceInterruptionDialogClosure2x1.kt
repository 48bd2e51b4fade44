package com.cylara.commonui.components.ui.deleteprofile.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.traversalIndex

/**
 * Marks the element as focused and first in traversal order.
 */
internal object DeleteProfileFragmentServiceInterruptionDialogClosure2x1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Index 1 sorts before siblings with 2 and 3, so focus and reading start here.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.focused = true
        receiver.traversalIndex = 1f
    }
}
