package playerutil

import java.util.Locale
import java.util.MissingResourceException

/**
 * Returns true if this language tag can be matched with the [other] language,
 * by full tag, language with country, or ISO 639-1 / ISO 639-3 language code, ignoring case
 */
internal fun String.matchesLanguageTag(other: String): Boolean {
    // A tag like "en-GB" gives language "en", country "GB" and ISO3 "eng"; without a country the
    // compared forms end with "-".
    val iso2 = Locale.forLanguageTag(this)
    val country = iso2.country
    val iso2Lang = iso2.language
    // Falls back to the two-letter code when no three-letter code is known, so both checks then
    // compare the same value.
    val iso3Lang = try {
        iso2.isO3Language
    } catch (e: MissingResourceException) {
        iso2.language
    }

    return this.equals(other, ignoreCase = true) ||
        "$iso2Lang-$country".equals(other, ignoreCase = true) ||
        "$iso3Lang-$country".equals(other, ignoreCase = true) ||
        iso2Lang.equals(other, ignoreCase = true) ||
        iso3Lang.equals(other, ignoreCase = true)
}
