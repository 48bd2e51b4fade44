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
