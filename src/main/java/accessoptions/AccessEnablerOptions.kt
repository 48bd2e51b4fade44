package accessoptions

import android.content.Context

/**
 * The options the Fire TV sign-in module sets on the Adobe Pass access enabler after creating it:
 * the application profile, named after the app's package.
 */
class AccessEnablerOptions(private val context: Context) {

    fun build(): HashMap<String, Any> = hashMapOf("applicationProfile" to context.packageName)
}
