/*
 * Bundles the provider, window length and optional longest-window variant URL for one resolved
 * stream.
 */
package app.solvaria

data class SolvaRiaInfo(
    val streamingProvider: StreamingProvider,
    val windowDuration: WindowDuration,
    val maxDurationVariantUrl: String?
)
