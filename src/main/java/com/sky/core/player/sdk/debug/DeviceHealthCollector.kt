/*
 * Samples device and playback health at a fixed interval and hands each sample to a callback as a
 * DeviceHealth. start stores the collectors, registers each one as a video debug event listener,
 * and launches a loop in the injected async scope that runs one collection per ticker emission.
 * Each collection runs the supported collectors concurrently and keeps the first result of each
 * data type. stop cancels the ticker, unregisters the stored collectors and clears them.
 */
package com.sky.core.player.sdk.debug

import android.content.Context
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.TickerArgs
import com.sky.core.player.sdk.debug.stats.BufferHealthDataCollector
import com.sky.core.player.sdk.debug.stats.CpuData
import com.sky.core.player.sdk.debug.stats.CpuDataCollector
import com.sky.core.player.sdk.debug.stats.Data
import com.sky.core.player.sdk.debug.stats.DataCollector
import com.sky.core.player.sdk.debug.stats.MemoryData
import com.sky.core.player.sdk.debug.stats.MemoryDataCollector
import com.sky.core.player.sdk.debug.stats.NetworkData
import com.sky.core.player.sdk.debug.stats.NetworkDataCollector
import com.sky.core.player.sdk.debug.stats.BufferHealthData
import com.sky.core.player.sdk.debug.stats.PlaybackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class DeviceHealthCollector(
	private val videoDebugEventProvider: VideoDebugEventProvider,
	kodein: DI,
) {

	private var dataCollectors: List<DataCollector<*>>? = null

	private val configuration: Configuration by kodein.instance()

	/**
	 * The coroutine scope used to run the ticker and the data collection.
	 */
	private val asyncCoroutineScope: CoroutineScope by kodein.instance("ASYNC_COROUTINE_SCOPE")

	/**
	 * Read once at construction, so the ticker period does not follow later configuration changes.
	 */
	private val samplingInterval = configuration.analyticsEventsSamplingMilliseconds

	/**
	 * Ticker channel that emits a specified timeticker
	 * according to the interval we supply
	 */
	private val tickerChannel: ReceiveChannel<Unit> by kodein.instance(arg = TickerArgs(samplingInterval, asyncCoroutineScope.coroutineContext))

	companion object {
		private const val BITS_PER_BYTE = 8

		fun getDataCollectors(context: Context, samplingInterval: Long): List<DataCollector<*>> {
			// A zero or negative interval yields no collectors, so each sample would carry only
			// missing values (-1 or null).
			return if (samplingInterval > 0) {
				listOf(
					CpuDataCollector(),
					MemoryDataCollector(context),
					NetworkDataCollector(),
					BufferHealthDataCollector(samplingInterval),
				)
			} else {
				emptyList()
			}
		}
	}

	private suspend fun collectData(deviceHealthResponse: (DeviceHealth) -> Unit) {
		// Null before start and after stop, so a tick arriving then produces no callback.
		val collectors: List<DataCollector<*>> = dataCollectors ?: return

		// Supported collectors run in parallel, and awaitAll waits for all of them, failing if any
		// collect throws.
		val result: List<Data?> = collectors
			.filter {
				it.isSupported()
			}
			.map {
				// Map to Deferred<Data?> if the DataCollector is supported
				asyncCoroutineScope.async {
					it.collect()
				}
			}
			.awaitAll()

		// Converts bits per second to bytes, so 8,000,000 bps gives 1,000,000. When no NetworkData
		// result exists, the value is -1.
		val bandwidthInBytes: Long = result.getMetric<NetworkData>()?.bandwidthBps?.div(BITS_PER_BYTE) ?: -1L
		val appUsage: Float? = result.getMetric<CpuData>()?.appUsage
		val deviceUsage: Float? = result.getMetric<CpuData>()?.deviceUsage
		val appUsedMemory: Float = result.getMetric<MemoryData>()?.native?.percentage ?: -1F
		val bufferInMs: Long = result.getMetric<BufferHealthData>()?.bufferInMs ?: -1
		val playbackPosition: Long = result.getMetric<PlaybackData>()?.playbackPosition ?: -1

		DeviceHealth(
			bandwidthInBytes,
			appUsage,
			deviceUsage,
			appUsedMemory,
			bufferInMs,
			playbackPosition,
		).also { deviceHealth ->
			deviceHealthResponse.invoke(deviceHealth)
		}
	}

	/**
	 * Ignores nulls and other types, so if two collectors return the same type, only the first
	 * result counts.
	 */
	private inline fun <reified T : Data> List<Data?>.getMetric(): T? {
		return this.filterIsInstance<T>().firstOrNull()
	}

	/**
	 * Starts stat collection on the provided [dataCollector]'s.
	 *
	 * @param dataCollector the data collectors for which we need to collect samples from, at regular intervals
	 * @param deviceHealthResponse the health response being returned to the application
	 */
	fun start(dataCollector: List<DataCollector<*>>, deviceHealthResponse: (DeviceHealth) -> Unit) {
		dataCollectors = dataCollector

		dataCollector.forEach {
			videoDebugEventProvider.registerVideoDebugEventListener(it)
		}

		asyncCoroutineScope.launch {
			// Ticks are handled one at a time, so a slow collection delays the next one instead of
			// overlapping it.
			for (ticker in tickerChannel) {
				collectData(deviceHealthResponse)
			}
		}
	}

	/**
	 * Stops stat collection.
	 */
	fun stop() {
		// Cancelling the channel ends the for loop launched in start.
		tickerChannel.cancel()
		dataCollectors?.forEach {
			videoDebugEventProvider.unregisterVideoDebugEventListener(it)
		}
		dataCollectors = null
	}
}
