package analytics2

import android.content.Context
import io.reactivex.Scheduler

/**
 * Impl of the analytics gateway.
 */
internal class AnalyticsGatewayImpl(
    private val context: Context,
    private val scheduler: Scheduler
) : AnalyticsGateway
