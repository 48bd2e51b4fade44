/*
 * A nullable language name paired with its nullable code.
 */
package com.solroria.common.models

data class LanguageNameCode(
    val name: String?,
    val code: String?
)
