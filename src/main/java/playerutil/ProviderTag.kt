/*
 * Exposes a single string tag from its implementers.
 */
package playerutil

interface ProviderTag {
    val tag: String
}
