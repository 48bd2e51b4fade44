/*
 * Switches a TextInputLayout's end icon between a tinted check mark with no click action and a
 * grey clear icon that runs the given listener; the check wins when both flags are set.
 */
package com.cylara.commonui.components.ui.authentication.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import com.cylara.commonui.ColorResources
import com.cylara.commonui.DrawableResources

fun TextInputLayout.applyEndIconState(
    showCheck: Boolean,
    showClear: Boolean,
    checkColor: Int,
    checkDescription: String?,
    clearOnClickListener: View.OnClickListener,
) {
    when {
        showCheck -> {
            // The view's tag records the icon last applied, so a repeat call with the same state
            // returns before reloading the drawable; when neither flag is set nothing changes and
            // the previous icon stays.
            if (tag == "check") return
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = ResourcesCompat.getDrawable(resources, DrawableResources.ic_check_circle, null)
            setEndIconTintList(ColorStateList.valueOf(checkColor))
            setEndIconOnClickListener(null)
            tag = "check"
        }
        showClear -> {
            if (tag == "clear") return
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = ResourcesCompat.getDrawable(resources, DrawableResources.circle_x, null)
            endIconContentDescription = checkDescription
            setEndIconTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, ColorResources.settings_progress_background, null)))
            setEndIconOnClickListener(clearOnClickListener)
            tag = "clear"
        }
    }
}
