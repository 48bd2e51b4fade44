package com.cylara.commonui.components.ui.main.helper

import android.view.View
import androidx.databinding.BindingAdapter
import view.setVisible as showOrGone

/**
 * The layouts' visibility binding: shows the view, or removes it from the layout (GONE).
 */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) = view.showOrGone(visible)
