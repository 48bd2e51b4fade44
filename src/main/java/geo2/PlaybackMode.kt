/*
 * Declares a two-valued enumeration with no fields or methods.
 */
package geo2

enum class PlaybackMode {
    X, Y
}
