/*
 * Turns an Android View focus-direction constant into the constant's name as a string; the public
 * function only delegates to a private when-expression.
 */
package app.viewall.injection

import android.view.View.FOCUS_BACKWARD
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_FORWARD
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP

fun focusDirectionLabel(direction: Int): String = directionLabel(direction)

private fun directionLabel(direction: Int): String =
    when (direction) {
        // Any value other than these six constants gives "FOCUS_UNKNOWN".
        FOCUS_BACKWARD -> "FOCUS_BACKWARD"
        FOCUS_FORWARD -> "FOCUS_FORWARD"
        FOCUS_LEFT -> "FOCUS_LEFT"
        FOCUS_UP -> "FOCUS_UP"
        FOCUS_RIGHT -> "FOCUS_RIGHT"
        FOCUS_DOWN -> "FOCUS_DOWN"
        else -> "FOCUS_UNKNOWN"
    }
