/*
 * Gives the receiver node traversalIndex 3f, placing it after nodes with lower indices such as 1f
 * and 2f.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

internal object DeleteProfileFragmentServiceInterruptionDialogClosure2x3x3 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 3f
    }
}
