/*
 * Constraint lambda that sets an element 5.dp below the given reference and aligns its start with
 * the parent's start.
 */
package app.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomStart(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * invoke just delegates to applyConstraints, so callers may pass the object itself as the
     * constraint block.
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

            start.linkTo(
                anchor = parent.start
            )
        }
    }
}
