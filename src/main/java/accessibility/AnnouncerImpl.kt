/*
 * Keeps the announcement in lazily created LiveData that starts empty, and passes each
 * description, the current value and that LiveData to announceWith.
 */
package accessibility

import androidx.lifecycle.MutableLiveData

class AnnouncerImpl : Announcer {

    override val announcement by lazy { MutableLiveData("") }

    override fun announce(tempPassContentDescription: String) {
        announceWith(
            tempPassContentDescription,
            announcement.value,
            announcement
        )
    }

}
