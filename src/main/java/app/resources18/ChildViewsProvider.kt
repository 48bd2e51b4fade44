/*
 * Exposes a list of child views, any of which may be null.
 */
package app.resources18

import android.view.View

interface ChildViewsProvider {
    val childViews: List<View?>
}
