/*
 * Constrains top, start and end to the parent's matching edges, leaving bottom unconstrained.
 */
package app.constraint

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartEndToParent : (ConstrainScope) -> Unit by { scope -> with(scope) {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
} }
