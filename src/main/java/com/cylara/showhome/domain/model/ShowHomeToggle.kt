/*
 * Toggle contract that reports whether it is enabled through a function rather than a property.
 */
package com.cylara.showhome.domain.model

interface ShowHomeToggle {
    fun isEnabled(): Boolean
}
