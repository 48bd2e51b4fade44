package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import toggle.AlternateStreamToggle

/**
 * The alternate (accessible) stream is on while the system's screen reader (touch exploration) is
 * on; the value follows the setting while it is observed.
 */
class AlternateStreamToggleImpl(context: Context) : AlternateStreamToggle {

    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    private val enabled = object : LiveData<Boolean>(),
        AccessibilityManager.TouchExplorationStateChangeListener {
        override fun onActive() {
            value = accessibilityManager.isTouchExplorationEnabled
            accessibilityManager.addTouchExplorationStateChangeListener(this)
        }

        override fun onInactive() {
            accessibilityManager.removeTouchExplorationStateChangeListener(this)
        }

        override fun onTouchExplorationStateChanged(enabled: Boolean) {
            value = enabled
        }
    }

    override fun isEnabled(): LiveData<Boolean> = enabled
}
