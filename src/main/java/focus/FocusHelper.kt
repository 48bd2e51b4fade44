package focus

import android.view.View

object FocusHelper {
    /**
     * Moves focus to [view]. True when the view (or one of its descendants) took it; a view that
     * can't take focus gives false and focus stays where it was.
     */
    @JvmStatic
    fun requestFocus(view: View): Boolean = view.requestFocus()
}
