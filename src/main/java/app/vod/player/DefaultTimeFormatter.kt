/*
 * Formats a second count as mm:ss, or as hh:mm:ss once the duration reaches 3600 seconds, since
 * duration / 60 > 59 needs 60 or more whole minutes.
 */
package app.vod.player

class DefaultTimeFormatter : TimeFormatter {
    override fun formatProgress(progress: Int, duration: Int): String {
        return if (duration / 60 > 59) formatHoursMinutesSeconds(progress) else formatMinutesSeconds(progress)
    }
    fun formatHoursMinutesSeconds(seconds: Int): String {
        val second = seconds % 60
        val minuteSecondTotal = seconds / 60
        val minute = minuteSecondTotal % 60
        // Hours wrap at 24, so 90000 seconds prints 01:00:00.
        val hour = minuteSecondTotal / 60 % 24
        return java.lang.String.format("%02d:%02d:%02d", hour, minute, second)
    }

    fun formatMinutesSeconds(seconds: Int): String {
        val second = seconds % 60
        // Minutes wrap at 60 with no hour field, so 3700 seconds prints 01:40.
        val minute = seconds / 60 % 60
        return java.lang.String.format("%02d:%02d", minute, second)
    }
}
