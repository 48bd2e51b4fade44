/*
 * Implements FragmentProvider by passing all five arguments, unchanged and in the same order, to
 * BriveTecTvFragment.newInstance.
 */
package com.cylara.nbctvapp.fragment

import androidx.fragment.app.Fragment
import com.cylara.logic.managers.FragmentProvider
import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment

class BriveTecFragmentFactory : FragmentProvider {
    override fun createFragment(
        brand: String,
        brandTitle: String,
        focusResourceId: Int,
        secondaryAsset: Int,
        showOnBoardingFlow: Boolean
    ): Fragment = BriveTecTvFragment.newInstance(
        brand,
        brandTitle,
        focusResourceId,
        secondaryAsset,
        showOnBoardingFlow
    )
}
