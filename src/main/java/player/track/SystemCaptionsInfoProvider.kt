package player.track

import android.content.Context
import android.view.accessibility.CaptioningManager
import app.resources.StringResources

/**
 * Implementation of [CaptionsInfoProvider] that checks the system accessibility/captions settings.
 *
 * @param context Application or activity context used to access system services.
 */
class SystemCaptionsInfoProvider(context: Context) : CaptionsInfoProvider {
    /**
     * Keeps the application context so this provider never holds on to an activity passed in.
     */
    private val context = context.applicationContext

    override fun isCaptionsEnabled(): Boolean {
        // The system service is looked up on every call, so a change in the accessibility settings
        // is seen without recreating the provider.
        val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        return captioningManager.isEnabled
    }

    override fun getOffLabel(): String {
        return context.resources.getString(StringResources.off)
    }
}
