/*
 * Declares a single accessor through which implementers hand out their ReplayScreen.
 */
package ui

interface ReplayScreenProvider {

    fun getReplayScreen(): ReplayScreen
}
