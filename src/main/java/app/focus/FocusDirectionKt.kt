package app.focus

import android.view.View.FOCUS_BACKWARD
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_FORWARD
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP

/**
 * Readable name of a focus [direction], or "FOCUS_UNKNOWN" for any other value.
 */
fun directionName(direction: Int) = direction.toFocusName()

/**
 * The when branches compare constant values. Any unlisted int, including 0, falls to
 * FOCUS_UNKNOWN.
 */
private fun Int.toFocusName() = when (this) {
    FOCUS_LEFT -> "FOCUS_LEFT"
    FOCUS_UP -> "FOCUS_UP"
    FOCUS_RIGHT -> "FOCUS_RIGHT"
    FOCUS_DOWN -> "FOCUS_DOWN"
    FOCUS_FORWARD -> "FOCUS_FORWARD"
    FOCUS_BACKWARD -> "FOCUS_BACKWARD"
    else -> "FOCUS_UNKNOWN"
}
