package com.cylara.commonui.components.ui.deleteprofile.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused

/**
 * Marks the confirm delete dialog element as focused.
 */
internal object DeleteProfileFragmentConfirmDeleteDialogClosure1x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Reports this node as holding focus to accessibility services, so the dialog announces
        // it.
        receiver.focused = true
    }
}
