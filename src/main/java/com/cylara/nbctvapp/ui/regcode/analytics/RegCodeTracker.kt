/*
 * Declares one hook, track, taking no arguments and returning nothing, for recording RegCode
 * events.
 */
package com.cylara.nbctvapp.ui.regcode.analytics

interface RegCodeTracker {
    fun track()
}
