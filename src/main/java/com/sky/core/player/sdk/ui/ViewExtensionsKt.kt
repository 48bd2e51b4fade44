@file:JvmName("ViewExtensionsKt")

package com.sky.core.player.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import java.util.Stack

/**
 * This unwraps ContextWrapper layers until an Activity is found. It returns null when the chain
 * ends at a non-wrapper that is not an Activity.
 */
internal fun Context.asActivityOrNull() = generateSequence(this) { context ->
    when (context) {
        is ContextWrapper -> context.baseContext
        else -> null
    }
}
    .filterIsInstance<Activity>()
    .firstOrNull()

/**
 * Searches for [T] within descendants of [ViewGroup] and applies [fn] to all views found.
 * The children of a view of type [T] are not searched further.
 */
inline fun <reified T: View> ViewGroup.viewsOfType(fn: (T) -> Unit) {
    // The walk uses an explicit stack instead of recursion, so deep view trees do not grow the
    // call stack. The visit order is not the child order.
    val views: Stack<View> = Stack()
    views.addAll((0 until this.childCount).map { getChildAt(it) })
    while (!views.isEmpty()) {
        val next = views.pop()
        when (next) {
            is T -> fn(next)
            is ViewGroup -> views.addAll((0 until next.childCount).map { next.getChildAt(it) })
        }
    }
}
