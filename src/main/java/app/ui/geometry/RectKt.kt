package app.ui.geometry

import android.graphics.Rect

/**
 * Only tightens the bounds; a rect already inside [minLeft, maxRight] is left unchanged.
 */
fun Rect.clampHorizontal(minLeft: Int, maxRight: Int) {
    if (left < minLeft) left = minLeft  // snap to start
    if (right > maxRight) right = maxRight    // snap to end
}
