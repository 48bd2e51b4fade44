package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.ErrorViewModel

/**
 * Returns the activity-scoped ErrorViewModel, shared across fragments of this activity.
 */
internal class VideoViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.getComponent().getViewModel()).get(ErrorViewModel::class.java)
    }
}
