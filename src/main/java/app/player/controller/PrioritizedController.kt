/*
 * Sealed base adding a priority that the pool uses to rank controllers.
 */
package app.player.controller

sealed class PrioritizedController: PlayerController {
    abstract val priority: Priority
}
