package app.vod3

import app.vod.player.ExitReason
import player.track.GalteLixStorage
import java.util.concurrent.TimeUnit

/**
 * Only "en" and "es" are named; any other code, including an empty one, reads as "None".
 */
internal fun String.languageCodeName() = when (this) {
    "en" -> "English"
    "es" -> "Spanish"
    else -> "None"
}

/**
 * Maps the Spanish names of the caption track to English, ignoring case; any other track name
 * passes through unchanged, and no track reads as "None".
 */
internal fun GalteLixStorage.subtitleLanguageName(): String {
    val name = getCcTrackName()
    return when {
        name.equals("Inglés", true) -> "English"
        name.equals("Español", true) -> "Spanish"
        else -> name ?: "None"
    }
}

/**
 * A null value counts as 0 ms, and the result is truncated to whole minutes, so 119999 ms gives
 * "1".
 */
internal fun Int?.minutesFromMillisInt() = TimeUnit.MILLISECONDS.toMinutes(this?.toLong() ?: 0).toString()

/**
 * A null string counts as 0 ms, but text that is not a number throws NumberFormatException from
 * toLong.
 */
internal fun String?.minutesFromMillisString() = TimeUnit.MILLISECONDS.toMinutes(this?.toLong() ?: 0).toString()

internal fun ExitReason.captionModeName() = when (this) {
    ExitReason.CLOSE -> "Close"
    ExitReason.BACKGROUND -> "Background"
}
