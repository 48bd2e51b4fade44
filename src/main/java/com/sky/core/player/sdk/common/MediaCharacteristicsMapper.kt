/*
 * Converts a Media3 role-flag bitmask into a set of MediaCharacteristic values by testing each
 * known flag in turn and adding its value to one set.
 */
package com.sky.core.player.sdk.common

import androidx.media3.common.C
import java.util.EnumSet

/**
 * Starts from an empty set, so a mask of 0 gives an empty set, and bits that match no listed flag
 * are ignored; for example, ROLE_FLAG_MAIN or ROLE_FLAG_SUBTITLE gives {MAIN, SUBTITLE}.
 */
internal fun @receiver:C.RoleFlags Int.toMediaCharacteristics(): EnumSet<MediaCharacteristic> {
    val mediaCharacteristics = MediaCharacteristic.none()
    mapRoleFlag(C.ROLE_FLAG_MAIN, MediaCharacteristic.MAIN, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_ALTERNATE, MediaCharacteristic.ALTERNATE, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_SUPPLEMENTARY, MediaCharacteristic.SUPPLEMENTARY, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_COMMENTARY, MediaCharacteristic.COMMENTARY, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_DUB, MediaCharacteristic.DUB, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_EMERGENCY, MediaCharacteristic.EMERGENCY, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_CAPTION, MediaCharacteristic.CAPTION, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_SUBTITLE, MediaCharacteristic.SUBTITLE, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_SIGN, MediaCharacteristic.SIGN, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_DESCRIBES_VIDEO, MediaCharacteristic.DESCRIBES_VIDEO, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND, MediaCharacteristic.DESCRIBES_MUSIC_AND_SOUND, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY, MediaCharacteristic.ENHANCED_DIALOG_INTELLIGIBILITY, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_TRANSCRIBES_DIALOG, MediaCharacteristic.TRANSCRIBES_DIALOG, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_EASY_TO_READ, MediaCharacteristic.EASY_TO_READ, mediaCharacteristics)
    mapRoleFlag(C.ROLE_FLAG_TRICK_PLAY, MediaCharacteristic.TRICK_PLAY, mediaCharacteristics)
    return mediaCharacteristics
}

private fun @receiver:C.RoleFlags Int.mapRoleFlag(
    @C.RoleFlags characteristic: Int,
    mediaCharacteristic: MediaCharacteristic,
    mediaCharacteristics: EnumSet<MediaCharacteristic>
) {
    // The infix and binds tighter than ==, so this reads as (this and characteristic) ==
    // characteristic and is true only when every bit of the flag is set in the receiver.
    if (this and characteristic == characteristic) {
        mediaCharacteristics.add(mediaCharacteristic)
    }
}
