/*
 * Places the top 5 dp below the given reference's bottom and links the start to the parent's
 * start, leaving end and bottom free.
 */
package app.constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowRefStartToParent(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit by (fun ConstrainScope.() {
    top.linkTo(reference.bottom, margin = 5.dp)
    start.linkTo(parent.start)
})
