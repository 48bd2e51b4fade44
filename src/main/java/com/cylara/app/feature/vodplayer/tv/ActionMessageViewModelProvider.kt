package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.NavigationViewModel

/**
 * Returns the activity-scoped NavigationViewModel, shared by all fragments of the same activity.
 */
internal class ActionMessageViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Throws when the fragment has no activity; invoke only while attached.
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.getComponent().getViewModel()).get(NavigationViewModel::class.java)
    }
}
