package com.cylara.commonui.components.ui.main.helper

import android.view.View
import androidx.databinding.BindingAdapter
import app.animation.bindFocusScale
import view.setVisible as showOrGone

/**
 * The layouts' visibility binding: shows the view, or removes it from the layout (GONE).
 */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) = view.showOrGone(visible)

// The names under which the generated bindings call the visibility adapter above.
fun bindVisibility(view: View, visible: Boolean) = setVisible(view, visible)
fun bindVisible(view: View, visible: Boolean) = setVisible(view, visible)
fun setVisibleIf(view: View, visible: Boolean) = setVisible(view, visible)
fun setVisibility(view: View, visible: Boolean) = setVisible(view, visible)
fun setVisibleOrGone(view: View, visible: Boolean) = setVisible(view, visible)
fun setViewVisible(view: View, visible: Boolean) = setVisible(view, visible)
fun setViewVisibility(view: View, visible: Boolean) = setVisible(view, visible)
fun setVisibilityState(view: View, visible: Boolean) = setVisible(view, visible)
fun setViewState(view: View, visible: Boolean) = setVisible(view, visible)
fun setisVisible(view: View, visible: Boolean) = setVisible(view, visible)
fun isVisible(view: View, visible: Boolean) = setVisible(view, visible)
fun visible(view: View, visible: Boolean) = setVisible(view, visible)
fun visibility(view: View, visible: Boolean) = setVisible(view, visible)
fun showIf(view: View, visible: Boolean) = setVisible(view, visible)
fun ShowAndHideView(view: View, visible: Boolean) = setVisible(view, visible)
fun showClipBadge(view: View, isClip: Boolean) = setVisible(view, isClip)
fun setProgressStatusBar(view: View, visible: Boolean) = setVisible(view, visible)
fun applyLoading(view: View, loading: Boolean) = setVisible(view, loading)
fun bindLoadingState(view: View, loading: Boolean) = setVisible(view, loading)
fun bindBuffering(view: View, buffering: Boolean) = setVisible(view, buffering)
fun setViewHidden(view: View, hidden: Boolean) = setVisible(view, !hidden)

@BindingAdapter("viewEnabled")
fun setViewEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

/** A checked card shows its activated state (the card's selector). */
@BindingAdapter("cardChecked")
fun setCardChecked(view: View, checked: Boolean) {
    view.isActivated = checked
}

@BindingAdapter("focusedScale")
fun setFocusedScale(view: View, focused: Boolean) = view.bindFocusScale(focused)
