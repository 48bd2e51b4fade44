/*
 * Declares a contract for building two kinds of Fragment from string, integer and flag arguments.
 */
package app.core.manager

import androidx.fragment.app.Fragment

interface FragmentBuilder {
    fun brandFragment(brand: String, brandTitle: String, gradientStart: Int, gradientEnd: Int, fromMenu: Boolean): Fragment
    fun searchFragment(destination: String, dateFilter: String, originNav: String): Fragment
}
