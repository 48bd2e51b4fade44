/*
 * Lists the roles a media track can have; none() returns an empty set of them that a caller can
 * add to.
 */
package com.sky.core.player.sdk.common

import java.util.EnumSet

enum class MediaCharacteristic {
    MAIN,
    ALTERNATE,
    SUPPLEMENTARY,
    COMMENTARY,
    DUB,
    EMERGENCY,
    CAPTION,
    SUBTITLE,
    SIGN,
    DESCRIBES_VIDEO,
    DESCRIBES_MUSIC_AND_SOUND,
    ENHANCED_DIALOG_INTELLIGIBILITY,
    TRANSCRIBES_DIALOG,
    EASY_TO_READ,
    TRICK_PLAY;

    companion object {
        /**
         * Each call returns a new set.
         */
        fun none() = EnumSet.noneOf(MediaCharacteristic::class.java)
    }
}
