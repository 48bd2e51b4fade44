/*
 * Every notification from the advert add-on ends in at most one AdInsertionException, and all of
 * them go through report, which checks the released flag and the delegate. New ad data clears that
 * flag. Three checks can then report: an ad response with no adverts, a break that starts with no
 * adverts, and an advert whose stream format differs from the preferred media type.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.sdk.addon.networkLayer.NetworkApiException
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instanceOrNull
import java.lang.ref.WeakReference

/**
 * Sends each ad insertion error to the add-on manager's delegate (the session, which hands it to
 * the app's advert listeners). After the session's ads are released, nothing is reported until
 * ad data arrives again.
 */
class AdInsertionErrorDispatcherImpl(
    private val preferredMediaType: String,
    injector: DIAware,
) : AdInsertionErrorDispatcher {

    /**
     * Looked up once, when the object is built, and it may be absent. It is held weakly, so once
     * the delegate has been collected the reports are dropped.
     */
    private val addonManagerDelegate: WeakReference<out AddonManagerDelegate>? = injector.direct.instanceOrNull()

    /**
     * Volatile, so a release on one thread is seen by callbacks on another.
     */
    @Volatile
    private var released = false

    override fun onAdDataReceived(adBreaks: List<AdBreakData>) {
        // Cleared before the check, so the error for this response is still reported after an
        // earlier release.
        released = false
        // all is true on an empty list, so a response with no breaks also reports. For example,
        // two breaks with zero ads each give one error for the whole response, not one per break.
        if (adBreaks.all { it.ads.isEmpty() }) {
            report(AdInsertionException(AdInsertionException.Type.NoAdvertsReturned, "No adverts returned"))
        }
    }

    override fun onParsingError(exception: Exception, message: String) {
        // A NetworkApiException becomes NetworkError and any other exception becomes
        // FailedToParseAdvert. In both cases the exception is kept as the cause.
        val type = if (exception is NetworkApiException) {
            AdInsertionException.Type.NetworkError
        } else {
            AdInsertionException.Type.FailedToParseAdvert
        }
        report(AdInsertionException(type, message, cause = exception))
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        if (adBreak.ads.isEmpty()) {
            report(AdInsertionException(AdInsertionException.Type.NoAdvertsReturned, "Ad break has no adverts", adBreak = adBreak))
        }
    }

    override fun onAdvertStarted(adData: AdData, adBreak: AdBreakData) {
        // An advert with no stream format is not checked.
        val format = adData.streamFormat ?: return
        // The match ignores case: "VIDEO/MP4" matches "video/mp4", while "application/x-mpegURL"
        // reports IncorrectMediaFormat with the advert and its break.
        if (!format.equals(preferredMediaType, ignoreCase = true)) {
            report(
                AdInsertionException(
                    AdInsertionException.Type.IncorrectMediaFormat,
                    "Advert format $format is not $preferredMediaType",
                    adData,
                    adBreak,
                ),
            )
        }
    }

    override fun onSessionRelease() {
        // Only sets the flag. The delegate is kept, and reporting resumes on the next
        // onAdDataReceived.
        released = true
    }

    private fun report(exception: AdInsertionException) {
        if (!released) addonManagerDelegate?.get()?.onAdInsertionException(exception)
    }
}
