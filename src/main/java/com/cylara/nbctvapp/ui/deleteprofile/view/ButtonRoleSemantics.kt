/*
 * Semantics block that gives a Compose node the Button role, so accessibility services announce it
 * as a button.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object ButtonRoleSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(propertyReceiver: SemanticsPropertyReceiver) {
        propertyReceiver.role= Role.Button
    }
}
