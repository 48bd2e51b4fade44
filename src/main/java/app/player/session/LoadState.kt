/*
 * Three load states, reported through PlayerEventListener.onLoadStateChanged.
 */
package app.player.session

enum class LoadState {
    Idle,
    Loading,
    Reading,
}
