/*
 * Pins the bottom 10 dp above the parent's bottom and the end 40 dp in from the parent's end.
 */
package app.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomEndOffset : (ConstrainScope) -> Unit by { scope -> with(scope) {
    bottom.linkTo(parent.bottom, 10.dp)
    end.linkTo(parent.end, 40.dp)
} }
