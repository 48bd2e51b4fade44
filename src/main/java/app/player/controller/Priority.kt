/*
 * Playback priorities ranked by declaration order, LOW lowest, HIGH highest.
 */
package app.player.controller

enum class Priority {
    LOW, NORMAL, HIGH
}
