/*
 * Authentication providers parsed case-insensitively from strings, each with its own wire name for
 * output.
 */
package com.solroria.common.constants

enum class AuthProvider {
    ADOBE,
    PIANO,
    SKYLARK,
    INTERNAL;

    companion object {
        /**
         * Unrecognised strings default to ADOBE.
         */
        fun fromString(authString: String): AuthProvider =
                when (authString.lowercase()) {
                    "adobe" -> ADOBE
                    "piano" -> PIANO
                    "skylark" -> SKYLARK
                    "internal" -> INTERNAL
                    else -> ADOBE
                }
    }

    /**
     * ADOBE prints as "adobe-pass", which fromString maps back to ADOBE only through its default
     * branch.
     */
    override fun toString(): String =
            when (this) {
                ADOBE -> "adobe-pass"
                PIANO -> "piano"
                SKYLARK -> "skylark"
                INTERNAL -> "internal"
            }
}
