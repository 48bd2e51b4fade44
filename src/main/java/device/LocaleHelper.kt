package device

import android.content.Context
import android.content.res.Configuration
import analytics3.AppPrefs
import java.util.Locale

/**
 * Applies the language the user chose (AppPrefs) to a context: applyLocale returns a context whose
 * resources use that locale and also sets it as the default locale. With no language chosen the
 * context is returned as it is.
 */
object LocaleHelper {

    @JvmStatic
    fun applyLocale(context: Context): Context {
        val language = AppPrefs.getUserPreferredLanguage()
        if (language.isNullOrEmpty()) {
            return context
        }
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
