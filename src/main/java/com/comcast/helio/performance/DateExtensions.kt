package com.comcast.helio.performance

import java.util.Date

/** Whole milliseconds from this date until now. */
internal fun Date.getMillisecondsSince(): Long = System.currentTimeMillis() - time

/** Whole seconds from this date until now. */
internal fun Date.getSecondsSince(): Long = getMillisecondsSince() / 1000
