package com.sky.core.player.sdk.debug

import com.sky.core.player.sdk.debug.stats.Data
import com.sky.core.player.sdk.debug.stats.DataCollector
import com.sky.core.player.sdk.debug.transform.DataTransformer
import kotlinx.coroutines.CoroutineScope

/**
 * Invokable class responsible for using the supplied entry of the parent DebugVideoView's data collectors
 * to run the DataCollector's collect method, returning the collector paired with the result.
 *
 * @property entry the entry within the map of data collectors from which we can access the data collector.
 */
internal class CollectEntryData(private val entry: Map.Entry<DataCollector<*>, DataTransformer<*>>) {

	/**
	 * The scope argument is unused here; collection runs in the caller's coroutine.
	 */
	suspend operator fun invoke(scope: CoroutineScope): Pair<DataCollector<*>, Data?> {
		val collector = entry.key

		// An unsupported collector is never asked to collect; the pair still carries it, with null
		// data, so callers can tell skipped collectors apart.
		val dataFromCollector = if (collector.isSupported()) {
			collector.collect()
		} else {
			null
		}

		return collector to dataFromCollector
	}
}
