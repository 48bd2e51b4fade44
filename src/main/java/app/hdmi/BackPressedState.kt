package app.hdmi

/**
 * Stateless singleton; the end action of a playback the user left with back, told apart from the
 * IdleState of an HDMI unplug.
 */
object BackPressedState : HdmiState()
