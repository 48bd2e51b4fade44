/*
 * Models three kinds of Nielsen content as sealed cases, each carrying a string value; an Ad's
 * value can be overridden.
 */
package com.cylara.cpc.core.nielsen

sealed class NielsenContentType(open val value: String) {
    data object VideoContent : NielsenContentType("content")
    data class Ad (override val value: String = "ad") : NielsenContentType(value) {
        /**
         * Replaces the data class default, so an Ad prints as "Ad" whatever its value.
         */
        override fun toString(): String = "Ad"
    }
    data object None : NielsenContentType("")
}
