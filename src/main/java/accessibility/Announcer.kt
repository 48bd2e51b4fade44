package accessibility

import announcer.AnnouncerBase
import androidx.lifecycle.LiveData

/**
 * Exposes the latest announcement as observable data alongside the base announcer behaviour.
 */
interface Announcer : AnnouncerBase {
    /**
     * Accessibility announcement
     */
    val announcement: LiveData<String>
    /**
     * Announces the given description
     */
    fun announce(description: String)
}
