package focus

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean

/**
 * Binding adapter of the end card's TV tiles: a view shows the focused look of its tile (its
 * selected state picks the focused drawables and colours) while that tile has the focus.
 */
object FocusViewAdapter {

    /** A null value (nothing observed yet) counts as not focused. */
    @JvmStatic
    @BindingAdapter("focused")
    fun bindFocused(view: View, focused: Boolean?) {
        view.isSelected = focused == true
    }

    /** The same, from an observable flag (the replay card's focus). */
    @JvmStatic
    @BindingAdapter("focused")
    fun bindFocused(view: View, focused: ObservableBoolean?) = bindFocused(view, focused?.get())
}
