/*
 * Closed set of content kinds: three singletons whose toString returns their name, and VOD, which
 * also records long-form status.
 */
package com.cylara.cpc.player

sealed class PlayerContentType {
    object Unknown : PlayerContentType() {
        override fun toString(): String = "Unknown"
    }

    object Live : PlayerContentType() {
        override fun toString(): String = "Live"
    }

    object ExternalVOD : PlayerContentType() {
        override fun toString(): String = "ExternalVOD"
    }

    data class VOD(val isLongFormContent: Boolean) : PlayerContentType()
}
