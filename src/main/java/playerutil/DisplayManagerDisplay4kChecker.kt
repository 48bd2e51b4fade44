/*
 * Decides 4K support from the default display's current mode size, which an injected function
 * reads.
 */
package playerutil

import android.graphics.Point
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import com.sky.core.player.sdk.util.Display4kChecker

internal class DisplayManagerDisplay4kChecker(
    private val displayManager: DisplayManagerCompat,
    private val currentDisplaySize: (Display) -> Point,
) : Display4kChecker {
    override fun isDisplay4kCapable(): Boolean {
        // No default display means not 4K.
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return false
        val size = currentDisplaySize(display)
        // Both sides must reach 3840x2160, so 3840x2160 passes and 3840x2000 fails.
        return size.y >= 2160 && size.x >= 3840
    }
}
