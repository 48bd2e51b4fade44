/*
 * Semantics block that always reports the node as focused to accessibility services, whatever its
 * real focus state.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused

internal object FocusedSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
         receiver.focused = true
    }
}
