/*
 * Enum of three directions, each holding a meaning string: X is east, Y is west.
 */
package app.direction2

enum class CompassDirection(val meaning: String) {
    X("east"),
    Y("west"),
    None("")
}
