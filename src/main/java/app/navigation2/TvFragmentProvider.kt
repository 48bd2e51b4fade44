/*
 * Implements FragmentBuilder by passing each request straight to a TV fragment's newInstance
 * factory. Every argument is forwarded unchanged and in the same order. No state is kept between
 * calls, so the result depends only on the arguments.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import app.core.manager.FragmentBuilder
import com.cylara.app.feature.viewall.tv.view.ViewAllTVFragment
import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment

/**
 * Supplies the TV variants of the search and brand screens to callers of FragmentBuilder.
 */
class TvFragmentProvider : FragmentBuilder {

    override fun searchFragment(
        destination: String,
        dateFilter: String,
        originNav: String
    ): Fragment {
        return ViewAllTVFragment.newInstance(destination, dateFilter, originNav)
    }

    override fun brandFragment(
        brand: String,
        brandTitle: String,
        gradientStart: Int,
        gradientEnd: Int,
        fromMenu: Boolean
    ): Fragment {
        // The gradient colours and fromMenu are forwarded as given, without any check or
        // conversion.
        return BriveTecTvFragment.newInstance(
            brand,
            brandTitle,
            gradientStart,
            gradientEnd,
            fromMenu
        )
    }
}
