/*
 * Singleton PreauthorizeState counterpart to IdleState, with a readable toString.
 */
package app.preauth

object WorkingState : PreauthorizeState() {

    override fun toString(): String {
        return "PreauthorizeManagerStateWorking"
    }

}
