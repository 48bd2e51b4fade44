/*
 * Converts an Android View focus-direction constant into its constant name, giving FOCUS_UNKNOWN
 * for any value outside the six listed.
 */
package app.view

import android.view.View

fun focusDirectionName(direction: Int): String {

   val name = when (direction) {
      View.FOCUS_UP -> "FOCUS_UP"
      View.FOCUS_DOWN -> "FOCUS_DOWN"
      View.FOCUS_LEFT -> "FOCUS_LEFT"
      View.FOCUS_RIGHT -> "FOCUS_RIGHT"
      View.FOCUS_FORWARD -> "FOCUS_FORWARD"
      View.FOCUS_BACKWARD -> "FOCUS_BACKWARD"
      else -> "FOCUS_UNKNOWN"
   }
   return name
}
