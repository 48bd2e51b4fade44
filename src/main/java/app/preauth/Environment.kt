/*
 * Closed set of two server environments, Prod and Stage, whose toString gives their display names.
 */
package app.preauth

sealed class Environment {

    object ProdEnvironment : Environment() {
        override fun toString(): String {
            return "Prod"
        }
    }

    object StageEnvironment : Environment() {
        override fun toString(): String {
            return "Stage"
        }
    }

}
