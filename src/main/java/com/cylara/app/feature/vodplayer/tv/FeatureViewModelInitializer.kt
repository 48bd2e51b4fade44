/*
 * Supplies the activity-scoped EndCardViewModel as a no-argument function, using the view-model
 * factory that VodTVFactory's component provides for this activity.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylara.app.feature.vodplayer.common.vm.EndCardViewModel

class FeatureViewModelInitializer(private val activity: FragmentActivity) : Function0<ViewModel> {
    /**
     * The factory is only used on the first request; repeated invocations hand back the stored
     * instance until the activity's store is cleared.
     */
    override fun invoke(): ViewModel =
        ViewModelProviders.of(
            activity,
            VodTVFactory.getComponent(activity).getViewModelFactory()
        )
            .get(EndCardViewModel::class.java)
}
