/*
 * Switches a TextView's font by state: regular when active or focused, light when not focused.
 */
package app.tvui

import android.widget.TextView
import app.device3.FontUtils

object TextEffects {
    @JvmStatic
    fun applyActive(view: TextView?) {
        FontUtils.applyRegularFont(view)
    }

    @JvmStatic
    fun applyState(view: TextView?, isFocused: Boolean) {
        if (isFocused) {
            FontUtils.applyRegularFont(view)
        } else {
            FontUtils.applyLightFont(view)
        }
    }
}
