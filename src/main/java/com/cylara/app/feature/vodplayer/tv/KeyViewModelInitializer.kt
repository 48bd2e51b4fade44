/*
 * Supplies the activity-scoped VodInfoViewModel as a no-argument function, resolving the factory
 * from VodTVFactory's component for this activity on every call.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.VodInfoViewModel

class KeyViewModelInitializer(private val activity: FragmentActivity) : Function0<ViewModel> {
    /**
     * The component and factory are looked up on each call, but the ViewModel is only built once
     * per activity store.
     */
    override fun invoke(): ViewModel =
        ViewModelProviders.of(
            activity,
            VodTVFactory.getComponent(activity).getViewModelFactory()
        )
            .get(VodInfoViewModel::class.java)
}
