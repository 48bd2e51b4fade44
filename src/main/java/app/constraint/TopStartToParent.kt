/*
 * Links top and start to the parent's top and start, leaving end and bottom unconstrained.
 */
package app.constraint

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartToParent : (ConstrainScope) -> Unit by { scope -> with(scope) {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
} }
