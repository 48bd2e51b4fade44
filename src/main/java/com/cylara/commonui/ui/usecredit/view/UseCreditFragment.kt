package com.cylara.commonui.ui.usecredit.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.video.callbacks.VideoCallback
import com.cylara.logic.model.Video
import credit.UseCreditViewModel
import org.parceler.Parcels

/**
 * The credit confirmation screen for the video under the "video" argument. Apps inflate their own
 * layout in onCreateView and bind [viewModel] and [video] into it; the view model reports the
 * user's choice to the host activity when it is a [VideoCallback].
 */
open class UseCreditFragment : Fragment() {

    protected val video: Video by lazy {
        Parcels.unwrap<Video>(requireArguments().getParcelable("video"))
    }

    protected val viewModel: UseCreditViewModel by lazy {
        ViewModelProvider(this)[UseCreditViewModel::class.java].also {
            it.start(video, activity as? VideoCallback)
        }
    }
}
