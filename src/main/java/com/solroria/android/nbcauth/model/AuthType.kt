/*
 * Maps auth type strings from the LEAP JSON to enum values, and from returns UNKNOWN rather than
 * null for an unmatched string such as "oauth".
 */
package com.solroria.android.nbcauth.model

internal enum class AuthType(val authTypeString: Any) {
    PIANO("piano"), ADOBE("adobe-pass"), SKYLARK("skylark"), UNKNOWN("unknown");

    companion object {
        fun from(authTypeString: String) =
                AuthType.values().find { it.authTypeString == authTypeString } ?: UNKNOWN
    }
}
