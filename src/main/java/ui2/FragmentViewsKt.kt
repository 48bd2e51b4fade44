package ui2

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import delegates.createLazy

/**
 * Calls requireView, so it throws if called before onCreateView or after onDestroyView.
 */
fun <T : View> Fragment.findViewById(@IdRes id: Int): T = this.requireView().requireViewById<T>(id)

/**
 * Function for [Fragment] to make a [Lazy] delegate for the view with
 * the given ID, found by [Fragment.findViewById].
 */
fun <T: View> Fragment.findViewLazy(@IdRes id: Int): Lazy<T> = createLazy { findViewById<T>(id) }
