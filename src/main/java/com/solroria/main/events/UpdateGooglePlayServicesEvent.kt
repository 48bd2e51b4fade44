/*
 * Carries a warning message and an optional throwable cause, and the two create overloads decide
 * whether a cause is attached.
 */
package com.solroria.main.events

class UpdateGooglePlayServicesEvent(val warning: String, val source: Throwable?) {

    override fun toString(): String {
        // Only the warning goes into this text, and source is left out.
        return "UpdateGoogleServicesEvent: $warning"
    }

    companion object {
        fun create(warning: String): UpdateGooglePlayServicesEvent {
            return UpdateGooglePlayServicesEvent(warning, null)
        }

        fun create(warning: String, source: Throwable) : UpdateGooglePlayServicesEvent {
            return UpdateGooglePlayServicesEvent(warning, source)
        }
    }
}
