/*
 * Supplies the activity-scoped ErrorViewModel as a no-argument function, with creation delegated
 * to the view-model factory from VodTVFactory's component for this activity.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.ErrorViewModel

class HelperViewModelInitializer(private val activity: FragmentActivity) : Function0<ViewModel> {
    /**
     * Because the store belongs to the activity, any caller holding the same activity gets the
     * same ErrorViewModel.
     */
    override fun invoke(): ViewModel =
        ViewModelProviders.of(
            activity,
            VodTVFactory.getComponent(activity).getViewModelFactory()
        )
            .get(ErrorViewModel::class.java)
}
