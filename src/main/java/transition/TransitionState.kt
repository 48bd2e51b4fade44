/*
 * Holds a transition's direction, a playback status and an action to run.
 */
package transition

import app.player.session.PlaybackStatus

class TransitionState(val type: TransitionType, val status: PlaybackStatus, val actionBlock: (Any?) -> Unit)
