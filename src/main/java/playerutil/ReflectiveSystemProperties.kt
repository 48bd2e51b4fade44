/*
 * Resolves the getter once, when the companion is initialised, and reuses it. If resolution fails,
 * every lookup returns null.
 */
package playerutil

import android.annotation.SuppressLint
import com.sky.core.player.sdk.util.SystemPropertiesProvider
import java.lang.reflect.Method

/**
 * Resolves system properties using the hidden [android.os.SystemProperties.get] API
 */
internal class ReflectiveSystemProperties : SystemPropertiesProvider {
    /**
     * The method is static, so invoke takes a null receiver; a non-String result also becomes
     * null.
     */
    override fun get(key: String): String? = systemPropertiesGetter?.invoke(null, key) as? String

    private companion object {
        private val systemPropertiesGetter: Method? = resolveGetter()

        @SuppressLint("PrivateApi")
        private fun resolveGetter(): Method? = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}
