/*
 * Carries a web view fragment's navigation arguments and converts them to and from a Bundle under
 * keys named after the properties. toBundle always writes both keys, overrideUrl possibly as null.
 * fromBundle throws IllegalArgumentException when contentId is missing or null.
 */
package app.resources16

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val contentId: String,
    val overrideUrl: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("contentId", this.contentId)
        __result.putString("overrideUrl", this.overrideUrl)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __contentId : String?
            if (bundle.containsKey("contentId")) {
                __contentId = bundle.getString("contentId")
                if (__contentId == null) {
                    throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val __overrideUrl : String?
            if (bundle.containsKey("overrideUrl")) {
                // A key that is present but holds null reads the same as a missing key:
                // overrideUrl is null.
                __overrideUrl = bundle.getString("overrideUrl")
            } else {
                __overrideUrl = null
            }
            return WebViewFragmentArgs(__contentId, __overrideUrl)
        }
    }
}
