/*
 * Result state carrying one Boolean flag, which stays private to the class.
 */
package com.cylara.showhome.domain.model

class ShowHomeFlagState(
    private val enabled: Boolean
) : ShowHomeResultState()
