/*
 * Sets the leading icon of a TextView for the About, Favorite and Shows tabs, picking a focused or
 * unfocused drawable. Each setter replaces all four compound drawables, putting the chosen one on
 * the left and clearing top, right and bottom.
 */
package app.tvui

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources12.DrawableResources

object TextDrawables {
    @JvmStatic
    fun setAboutIcon(textView: TextView, focused: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                textView.context,
                if (focused) DrawableResources.ic_about_focused else DrawableResources.ic_about_unfocused
            ), null, null, null
        )
    }

    /**
     * Four-way choice: focus selects the focused or unfocused set, then isFavorite selects remove
     * over add; for example, unfocused and not a favorite gives ic_add_favorite_unfocused.
     */
    @JvmStatic
    fun setFavoriteIcon(textView: TextView, focused: Boolean, isFavorite: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                textView.context,
                if (focused) if (isFavorite) DrawableResources.ic_remove_favorite_focused else DrawableResources.ic_add_favorite_focused
                else if (isFavorite) DrawableResources.ic_remove_favorite_unfocused else DrawableResources.ic_add_favorite_unfocused
            ), null, null, null
        )
    }

    @JvmStatic
    fun setShowsIcon(textView: TextView, focused: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                textView.context,
                if (focused) DrawableResources.ic_shows_focused else DrawableResources.ic_shows_unfocused
            ), null, null, null
        )
    }
}
