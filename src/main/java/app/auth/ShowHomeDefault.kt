/*
 * Singleton default home action whose string form is its own name.
 */
package app.auth

object ShowHomeDefault : ShowHomeAction() {
    override fun toString(): String = "ShowHomeDefault"
}
