/*
 * Lists the streaming providers that SolvaRiaInfo can report, plus Unknown.
 */
package app.solvaria

enum class StreamingProvider {
    Harmonic,
    IStreamPlanet,
    EncodingCom,
    Unknown
}
