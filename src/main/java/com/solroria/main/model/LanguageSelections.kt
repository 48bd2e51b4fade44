/*
 * Holds optional audio and caption language choices; a null choice prints as "null".
 */
package com.solroria.main.model

internal class LanguageSelections(
        val audioLang: Pair<String>?,
        @get:JvmName("getCCLang")
        val ccLang: Pair<String>?) {

    override fun toString(): String = "${audioLang?.toString()} ${ccLang?.toString()}"
}
