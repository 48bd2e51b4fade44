package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.vod2.NavViewModel
import app.resources9.vodFeatureComponent

/**
 * Returns the activity-scoped NavViewModel, shared by all fragments of the same activity.
 */
internal class ActionMessageViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Throws when the fragment has no activity; invoke only while attached.
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.vodFeatureComponent.viewModelFactory).get(NavViewModel::class.java)
    }
}
