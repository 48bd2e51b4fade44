/*
 * Two horizontal directions, left and right.
 */
package app.player2

enum class Side {
    LEFT,
    RIGHT
}
