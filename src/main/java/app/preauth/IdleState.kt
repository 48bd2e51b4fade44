/*
 * Singleton PreauthorizeState marking the idle state, with a readable toString.
 */
package app.preauth

object IdleState : PreauthorizeState() {

    override fun toString(): String {
        return "PreauthorizeManagerStateIdle"
    }

}
