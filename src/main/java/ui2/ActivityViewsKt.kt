package ui2

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import delegates.createLazy

/**
 * Function for [Activity] to make a [Lazy] delegate for the view with
 * the given ID, found by [Activity.findViewById].
 */
@Suppress("UNCHECKED_CAST")
fun <T: View?> Activity.findViewLazy(@IdRes id: Int): kotlin.Lazy<T> = createLazy { this.findViewById<View>(id) as T }
