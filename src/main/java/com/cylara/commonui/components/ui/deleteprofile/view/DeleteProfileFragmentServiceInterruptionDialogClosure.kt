/*
 * Semantics block that flags the receiver node as a traversal group, so accessibility traversal
 * treats its content as one unit and compares traversalIndex values inside it.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * Groups the service interruption dialog content for traversal.
 */
internal object DeleteProfileFragmentServiceInterruptionDialogClosure : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}
