package app.vod2

import androidx.lifecycle.MutableLiveData
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData

class PlayerMessageViewModel : DisposableViewModel() {

    /**
     * Indicates visibility.
     */
    val visible = MutableLiveData<Boolean>()

    /**
     * Title text.
     */
    val titleText: MutableLiveData<String> = createLiveData("")

    /**
     * Subtitle text.
     */
    val subtitleText: MutableLiveData<String> = createLiveData("")

    /**
     * Logo image url shown at the end of the message.
     */
    val imageUrl: MutableLiveData<String> = createLiveData("")

    fun dismiss() {
    }
}
