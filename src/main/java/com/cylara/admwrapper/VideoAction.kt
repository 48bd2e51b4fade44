/*
 * Defines the closed set of playback commands: eight parameterless singleton commands and one Seek
 * that carries an offset in seconds. Each case overrides toString to print a qualified name such
 * as "VideoAction.Play", so logs show the command instead of a class name with a hash.
 */
package com.cylara.admwrapper

/**
 * Actions which can be executed on a [Video].
 */
sealed class VideoAction {
    object Play : VideoAction() {
        override fun toString() = "VideoAction.Play"
    }

    object Pause : VideoAction() {
        override fun toString() = "VideoAction.Pause"
    }

    object Stop : VideoAction() {
        override fun toString() = "VideoAction.Stop"
    }

    object Rewind : VideoAction() {
        override fun toString() = "VideoAction.Rewind"
    }

    object FastForward : VideoAction() {
        override fun toString() = "VideoAction.FastForward"
    }

    object Previous : VideoAction() {
        override fun toString() = "VideoAction.Previous"
    }

    object Next : VideoAction() {
        override fun toString() = "VideoAction.Next"
    }

    object StartOver : VideoAction() {
        override fun toString() = "VideoAction.StartOver"
    }

    /**
     * The constructor accepts any Int, including zero and negatives; only
     * VideoActionMessageBuilder filters out a zero offset.
     */
    data class Seek(val positionOffsetInSeconds: Int) : VideoAction() {
        override fun toString() = "VideoAction.Seek(positionOffsetInSeconds=$positionOffsetInSeconds)"
    }
}
