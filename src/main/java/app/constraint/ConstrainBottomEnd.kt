/*
 * Constraint lambda for Compose ConstraintLayout that places an element 5.dp below the given
 * reference and aligns its end with the parent's end.
 */
package app.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomEnd(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Calling the object forwards straight to applyConstraints, so either form gives the same
     * result.
     */
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                anchor = reference.bottom,
                margin = 5.dp
            )

            end.linkTo(
                anchor = parent.end,
            )
        }
    }
}
