package com.solroria.main.events

/**
 * Used as an Event Object to broadcast Initialization Errors.
 */
class InitializationErrorEvent private constructor(val error: String) {

    companion object {

        /**
         * The constructor is private, so this is the only way to build one.
         */
        fun create(error: String) = InitializationErrorEvent(error)
    }
}
