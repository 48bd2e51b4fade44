package app.callback3

/**
 * A single-method callback with no arguments and no result.
 */
interface VoidAction {

    /** Call this to run something */
    fun run();

}
