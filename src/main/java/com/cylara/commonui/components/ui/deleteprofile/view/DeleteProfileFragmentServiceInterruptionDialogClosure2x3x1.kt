/*
 * Gives the receiver node traversalIndex 2f, so traversal reaches it after nodes with lower
 * indices such as 1f.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

internal object DeleteProfileFragmentServiceInterruptionDialogClosure2x3x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 2f
    }
}
