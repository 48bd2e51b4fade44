/*
 * Contract for turning a resolved stream URL into SolvaRiaInfo. NoOpStreamResolver reports itself
 * disabled and returns null for every URL.
 */
package app.solvaria

interface StreamUrlResolver {
    val isEnabled: Boolean
    fun resolve(resolvedStreamUrl: String): SolvaRiaInfo?

    object NoOpStreamResolver : StreamUrlResolver {
        override val isEnabled: Boolean = false
        override fun resolve(resolvedStreamUrl: String): SolvaRiaInfo? = null
    }
}
