/*
 * Maps an Android View focus-direction int to its constant's name; the public entry point forwards
 * to a private lookup.
 */
package app.viewall.injection

import android.view.View.FOCUS_BACKWARD
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_FORWARD
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP

fun focusDirectionName(direction: Int): String = directionName(direction)

private fun directionName(direction: Int): String =
    when (direction) {
        // Only these six View constants are recognised; every other int returns "FOCUS_UNKNOWN".
        FOCUS_BACKWARD -> "FOCUS_BACKWARD"
        FOCUS_FORWARD -> "FOCUS_FORWARD"
        FOCUS_LEFT -> "FOCUS_LEFT"
        FOCUS_UP -> "FOCUS_UP"
        FOCUS_RIGHT -> "FOCUS_RIGHT"
        FOCUS_DOWN -> "FOCUS_DOWN"
        else -> "FOCUS_UNKNOWN"
    }
