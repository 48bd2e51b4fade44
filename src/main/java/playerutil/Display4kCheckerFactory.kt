/*
 * Builds the display-manager 4K checker, passing Media3's display mode size lookup bound to the
 * given context.
 */
package playerutil

import android.content.Context
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.media3.common.util.Util
import com.sky.core.player.sdk.util.Display4kChecker

internal fun createDisplay4kChecker(
    context: Context,
    displayManager: DisplayManagerCompat,
): Display4kChecker = DisplayManagerDisplay4kChecker(
    displayManager,
    { Util.getCurrentDisplayModeSize(context, it) },
)
