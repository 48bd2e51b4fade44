/*
 * Contract for end-card announcers: callers pass the option and the time left, and observers read
 * the announcement LiveData.
 */
package app.endcard2

import androidx.lifecycle.LiveData
import announcer.AnnouncerBase as LiveDataAnnouncer
import app.endcard.EndCardOption

interface EndCardAnnouncer : LiveDataAnnouncer {
    val announcement: LiveData<String>
    fun announceEndCard(endCard: EndCardOption, timeLeft: Int?)
}
