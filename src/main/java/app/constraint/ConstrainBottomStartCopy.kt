/*
 * Function object for a ConstraintLayout element that links its top 5.dp below the reference and
 * its start to the parent's start.
 */
package app.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomStartCopy(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Calling the object and calling applyConstraints have the same effect, because invoke only
     * forwards the scope.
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
