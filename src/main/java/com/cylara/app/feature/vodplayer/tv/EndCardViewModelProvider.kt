package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.TitlesViewModel

/**
 * Scopes TitlesViewModel to the host activity; fragments calling this share the same instance
 * across recreation.
 */
internal class EndCardViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Throws IllegalStateException when the fragment is detached; call only while attached.
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.getComponent().getViewModel()).get(TitlesViewModel::class.java)
    }
}
