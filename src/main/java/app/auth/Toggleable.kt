/*
 * Lets an implementer report whether it is currently enabled or not.
 */
package app.auth

interface Toggleable {
    fun isEnabled(): Boolean
}
