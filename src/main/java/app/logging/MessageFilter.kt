/*
 * String predicates that RemoteLoggerContext uses for tags and messages: RejectAll matches
 * nothing, and WhiteList matches input containing any listed substring.
 */
package app.logging

sealed class MessageFilter {

    object RejectAll :
        MessageFilter() {
        override fun matches(input: String): Boolean {
            return false
        }
    }

    data class WhiteList(private val whiteListed: List<String>) :
        MessageFilter() {

        constructor(vararg whiteListed: String)
                : this(whiteListed.toList())

        override fun matches(input: String): Boolean {
            // Case-sensitive substring test; an empty list matches nothing.
            return whiteListed.any {
                input.contains(it)
            }
        }
    }

    abstract fun matches(input: String): Boolean
}
