/*
 * Converts seconds to milliseconds, for example 5 becomes 5000.
 */
package playerutil

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun Long.secondsToMillis() = toDuration(DurationUnit.SECONDS).inWholeMilliseconds
