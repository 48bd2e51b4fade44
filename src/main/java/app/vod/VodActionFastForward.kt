/*
 * Stateless singleton fast-forward action that toString prints as its bare name.
 */
package app.vod

object VodActionFastForward : VodAction() {
    override fun toString(): String = "VodActionFastForward"
}
