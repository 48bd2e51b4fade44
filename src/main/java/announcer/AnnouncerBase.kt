package announcer

import androidx.lifecycle.MutableLiveData

/**
 * The announcing part shared by the screens' announcers: a description is posted to the target only
 * when it differs from the one being announced.
 */
interface AnnouncerBase {

    fun announceWith(description: String, current: String?, target: MutableLiveData<String>) {
        if (description != current) {
            target.postValue(description)
        }
    }
}
