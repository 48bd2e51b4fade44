/*
 * View helpers for layout size, dimension lookup, readable ID names and visibility toggling.
 */
@file:JvmName("ViewExtensionsKt")

package ui2

import android.view.View
import androidx.annotation.DimenRes

fun View.setLayoutHeight(height: Int): Boolean {
    val lp = layoutParams
    val changed = lp.height != height
    // Returns whether the size changed; layoutParams must already be set.
    if (changed) {
        lp.height = height
    }
    return changed
}

fun View.setLayoutWidth(width: Int): Boolean {
    val lp = layoutParams
    val changed = lp.width != width
    if (changed) {
        lp.width = width
    }
    return changed
}

fun View.getDimenPixelSize(@DimenRes resId: Int) = this.resources.getDimensionPixelSize(resId)
/**
 * Falls back to toString() when the resource lookup throws, for example for View.NO_ID.
 */
@JvmName("getIdName")
fun View.idName() = runCatching { context.resources.getResourceEntryName(this.id) }.getOrNull() ?: this.toString()

fun View.visible(newValue: Boolean) {
    val isVisible = this.visibility == View.VISIBLE
    // A view that is INVISIBLE and asked to hide returns here and stays INVISIBLE rather than
    // becoming GONE.
    if (isVisible == newValue) return

    this.visibility = if (!newValue) View.GONE else View.VISIBLE
}
