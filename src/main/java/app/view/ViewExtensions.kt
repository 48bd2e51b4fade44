/*
 * Stateless extension helpers that each act only on the receiving view, covering visibility, id
 * names, bounds, layout size, dimension lookup and child alpha; Java sees them as static methods
 * of ViewExtensionsKt.
 */
@file:JvmName("ViewExtensionsKt")

package app.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.forEach

/**
 * Only VISIBLE reads as true, and false writes GONE, so an INVISIBLE view reads false and setting
 * false on it leaves it INVISIBLE.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(newValue) {
        val changing = visible != newValue
        if (changing) {
            visibility = if (newValue) View.VISIBLE else View.GONE
        }
    }

// Resource entry name of the id, else the numeric id, else the view's toString.
val View.idName: String
    get() {
        // getResourceEntryName throws for ids with no resource entry, including -1, so the failure
        // becomes null here.
        val name = runCatching { context.resources.getResourceEntryName(id) }.getOrNull()
        if (name != null)
            return name
        // An id of -1 yields null, which falls through to toString.
        return if (id != -1) id.toString() else null
            ?: toString()
    }

/**
 * The view's left, top, right and bottom are relative to its parent; for example bounds
 * 10,20,110,70 with offsetX 5 give 15,20,115,70.
 */
inline fun View.getViewBoundsOffset(outRect: Rect, offsetX: Int = 0, offsetY: Int = 0) {

    outRect.set(left, top, right, bottom)

    outRect.offset(offsetX, offsetY)
}

/**
 * Expects layoutParams to be set and returns true only when it wrote a new height.
 */
fun View.updateHeight(height: Int): Boolean {
    val params = layoutParams
    val changed = params.height != height
    if (changed) {
        params.height = height
    }
    return changed
}

fun View.updateWidth(width: Int): Boolean {
    val params = layoutParams
    val changed = params.width != width
    if (changed) {
        params.width = width
    }
    return changed
}

fun View.getDimension2(@DimenRes resId: Int): Float {
    return resources.getDimension(resId)
}

fun View.getDimensionPixelSize2(@DimenRes resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}

/**
 * Sets alpha on leaf descendants at any depth, while the groups themselves, including this one,
 * keep their own alpha.
 */
fun View.setAlphaRecursive(alpha: Float) {

    if (this !is ViewGroup) {
        return
    }
    this.forEach {
        if (it is ViewGroup) {
            it.setAlphaRecursive(alpha)
        } else {
            it.setAlpha(alpha)
        }
    }
}
