package environment

/**
 * The live access service's environment: staging when the player module's metadata URL points at the
 * stage host, production otherwise.
 */
sealed class Environment {

    object StagingEnvironment : Environment() {
        override fun toString(): String = "Staging"
    }

    object ProductionEnvironment : Environment() {
        override fun toString(): String = "Production"
    }
}
