/*
 * Playable sources that also supply analytics through getSource2, and VodSourceAlt adds nothing to
 * them.
 */
package app.vod

interface VodSource : Playable {

    fun getSource2(): VodPlayableAnalytics
}

interface VodSourceAlt : VodSource
