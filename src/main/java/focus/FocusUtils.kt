package focus

import android.widget.ImageView
import android.widget.TextView
import com.nbcu.tve.bravotv.androidtv.R

/**
 * Styles of the side menu's items. A focused item shows its focused style; on losing focus it
 * shows the selected style when it is the current page's item, else the plain one.
 */
object FocusUtils {
    @JvmStatic
    fun showFocusedMenuItem(view: TextView) {
        view.setTextColor(view.resources.getColor(R.color.nav_focused_black))
    }

    @JvmStatic
    fun showUnfocusedMenuItem(view: TextView, selected: Boolean) {
        view.setTextColor(view.resources.getColor(if (selected) R.color.nav_unfocused_white else R.color.white50))
    }

    @JvmStatic
    fun showFocusedPeacock(view: ImageView) {
        view.setImageResource(R.drawable.peacock_preview_selected)
    }

    @JvmStatic
    fun showUnfocusedPeacock(view: ImageView, selected: Boolean) {
        view.setImageResource(if (selected) R.drawable.peacock_preview_current else R.drawable.peacock_preview_unselected)
    }

    @JvmStatic
    fun showFocusedSearch(view: ImageView) {
        view.setImageResource(R.drawable.ic_search_selected_black)
    }

    @JvmStatic
    fun showUnfocusedSearch(view: ImageView, selected: Boolean) {
        view.setImageResource(if (selected) R.drawable.ic_search_active else R.drawable.ic_search_unselected)
    }

    @JvmStatic
    fun showFocusedProfile(view: ImageView) {
        view.alpha = 1f
        view.setImageResource(R.drawable.ic_profile_toolbar_selected)
    }

    @JvmStatic
    fun showUnfocusedProfile(view: ImageView, selected: Boolean) {
        // The profile icon has one unfocused drawable: the current page's shows at full strength.
        view.alpha = if (selected) 1f else 0.5f
        view.setImageResource(R.drawable.ic_profile_toolbar)
    }
}
