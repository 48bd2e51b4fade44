/*
 * Supplies the activity-scoped AdViewModel as a no-argument function, building it through the
 * view-model factory from VodTVFactory's component for this activity.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.AdViewModel

class ControllerViewModelInitializer(private val activity: FragmentActivity) : Function0<ViewModel> {
    /**
     * Only the first call creates the instance; later calls return the same one while the
     * activity's ViewModelStore lives.
     */
    override fun invoke(): ViewModel =
        ViewModelProviders.of(
            activity,
            VodTVFactory.getComponent(activity).getViewModelFactory()
        )
            .get(AdViewModel::class.java)
}
