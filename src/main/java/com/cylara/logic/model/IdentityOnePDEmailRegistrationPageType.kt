/*
 * Maps a configuration string to one of three page-layout flags, wrapped in a data class.
 */
package com.cylara.logic.model

data class IdentityOnePDEmailRegistrationPageType(
    val pageTypeFlag: PageType,
) {
    companion object {
        @JvmStatic
        fun fromString(value: String): IdentityOnePDEmailRegistrationPageType {
            // Matching is exact and case-sensitive: "1Page" gives ONE_PAGE, while "1page", an
            // empty string or any unknown value falls back to DISABLED.
            return when (value) {
                PageType.ONE_PAGE.value -> IdentityOnePDEmailRegistrationPageType(PageType.ONE_PAGE)
                PageType.TWO_PAGE.value -> IdentityOnePDEmailRegistrationPageType(PageType.TWO_PAGE)
                else -> IdentityOnePDEmailRegistrationPageType(PageType.DISABLED)
            }
        }
    }

    enum class PageType(val value: String) {
        DISABLED("disabled"),
        ONE_PAGE("1Page"),
        TWO_PAGE("2Page")
    }
}
