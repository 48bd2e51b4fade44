/*
 * Declares a single factory call that builds a Fragment from a name, a layout name, two view ids
 * and a default-document flag.
 */
package com.cylara.logic.managers

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun createFragment(name : String, layoutName : String, rootId : Int, searchId : Int, defaultDoc : Boolean) : Fragment
}
