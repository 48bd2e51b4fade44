/*
 * Parcelable input for the upcoming modal, with derived label, playability and autoplay delay
 * values.
 */
package app.resources19

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpcomingModalInput(
    val daysLabel: String,
    val hoursLabel: String,
    val minutesLabel: String,
    val eventTitle: String?,
    val eventDescription: String,
    val ctaTitle: String,
    val dismissTitle: String,
    val stopAtMs: Long,
    val autoplayLiveAfterSeconds: Int,
    val backgroundImage: String,
    val isSLE: Boolean,
    val playableDate: Long?,
) : Parcelable {

    val dismissButtonLabel: String
        get() = when (isPlayable) {
            true -> dismissTitle
            else -> "Ok"
        }

    fun hasEventTitle() = eventTitle != null

    /**
     * Seconds become milliseconds with Int arithmetic; for example, 30 becomes 30000.
     */
    val autoplayLiveAfterMs = 1000 * autoplayLiveAfterSeconds

    /**
     * Playable unless isSLE is set and playableDate is missing or not yet past; an isSLE input
     * dated an hour ahead is not playable, so its dismiss label reads "Ok".
     */
    val isPlayable: Boolean
        get() = !(isSLE && playableDate?.let { it < Date().time } != true)

}
