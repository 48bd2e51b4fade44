package ui2

import android.content.Context
import android.util.TypedValue
import app.config5.DeviceType

/**
 * Rounds to the nearest pixel; for example, 10 dp at density 1.5 gives 15 px.
 */
fun Context.dpToPx(dp: Int): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
    )
    return kotlin.math.round(px).toInt()
}

/**
 * Function for [Context] to determine if the device in use is a Television.
 *
 * @see DeviceType.isTvLikeType
 */
fun Context.isTV(): Boolean = DeviceType.getInstance().isTvLikeType()
