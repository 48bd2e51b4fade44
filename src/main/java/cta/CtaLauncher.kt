/*
 * Starts the activity for a call-to-action. Each entry point creates a fresh CtaIntentBuilder from
 * the given context, asks it for an intent, and calls startActivity only when an intent comes
 * back, so a CTA that cannot be built is silently ignored. The methods are marked JvmStatic so
 * Java code can call them as static methods on CtaLauncher.
 */
package cta

import android.content.Context
import app.analytics.PageType
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.Notifiable
import com.cylara.data.model.api.bff.SmartTileCta

object CtaLauncher {

    @JvmStatic
    fun launchCta(context: Context, ctaHolder: Notifiable, cta: CtaItem, referringPageType: PageType) {
        val intent = CtaIntentBuilder(context).buildIntent(ctaHolder, cta, referringPageType)
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun launchCtaWithPosition(context: Context, ctaHolder: Notifiable, cta: CtaItem, referringPageType: PageType, contentPosition: Int) {
        // contentPosition ends up only in the analytics of video and single-event destinations.
        val intent = CtaIntentBuilder(context).buildIntentWithPosition(ctaHolder, cta, referringPageType, contentPosition)
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun launchSmartTileCta(context: Context, smartTileCta: SmartTileCta?, referringPageType: PageType, secondaryGenre: String) {
        // A null smart tile returns before any builder is created.
        if (smartTileCta == null) {
            return
        }

        val intent = CtaIntentBuilder(context).buildSmartTileIntent(smartTileCta, referringPageType, secondaryGenre)
        if (intent != null) {
            context.startActivity(intent)
        }
    }
}
