package cta.analytics

import android.content.Context
import app.analytics.StringResources
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.Notifiable
import io.reactivex.schedulers.Schedulers

/**
 * Entry point for logging CTA click analytics from UI components.
 * Creates the tracker on each call.
 */
object CtaAnalyticsEntry {
    /**
     * Logs a CTA click with content analytics.
     *
     * @param context Context for analytics tracker initialization.
     * @param ctaHolder Component implementing [Notifiable].
     * @param cta The [CtaItem] to log.
     */
    @JvmStatic
    fun logCtaClick(
        context: Context,
        ctaHolder: Notifiable,
        cta: CtaItem
    ) {
        // The scheduler is the io one, asked for on every call, and a new gateway wraps it, so each
        // click builds a fresh tracker.
        val scheduler = Schedulers.io()
        val tracker = CtaAnalyticsGateway(context, scheduler)
        // The live label is resolved here from resources and handed to CtaTracker, so the tracker
        // needs no Context for it.
        val liveString = context.resources.getString(StringResources.analytics_live)
        CtaTracker(tracker, liveString).handleCtaClick(ctaHolder = ctaHolder, cta = cta)
    }
}
