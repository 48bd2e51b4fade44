/*
 * Callback contract that reports an integer position each time it changes.
 */
package com.cylara.app.feature.premium.common.ui

interface TalriTorPositionListener {
    fun onPositionChanged(position: Int)
}
