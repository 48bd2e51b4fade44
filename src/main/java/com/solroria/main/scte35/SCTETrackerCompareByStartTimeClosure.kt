/*
 * Orders ScteTagInfo entries by ascending start time.
 */
package com.solroria.main.scte35

internal object SCTETrackerCompareByStartTimeClosure : Comparator<ScteTagInfo> {
	override fun compare(a: ScteTagInfo, b: ScteTagInfo): Int
	{
		return a.startTime.compareTo(b.startTime)
	}
}
