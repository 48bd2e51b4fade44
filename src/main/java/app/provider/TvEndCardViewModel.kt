/*
 * Adds TV focus handling to the shared end card view model. bindEndCard wires the navigator,
 * player screen and parent, then builds three focus listeners for views to attach. Focus on the
 * card updates the shared focused flag and the theme, focus on the parent drives visibility, and
 * focus on the player drives autoplay. The listeners stay null until bindEndCard runs, and every
 * call replaces them with new instances.
 */
package app.provider

import android.view.View
import androidx.databinding.ObservableBoolean
import app.endcard.analytics.EndCardAnalytics
import app.endcard2.EndCardAnnouncer
import app.logging.Log2
import app.resources15.EndCardParent
import app.resources15.ResourceLookup
import app.resources15.ShowNavigator
import endcard.EndCardViewModel
import ui.ReplayScreen

class TvEndCardViewModel(
    resources: ResourceLookup,
    analytics: EndCardAnalytics,
    endCardOpenedAnnouncer: EndCardAnnouncer
) : EndCardViewModel(
    resources,
    analytics,
    endCardOpenedAnnouncer
) {
    var endCardFocusListener: View.OnFocusChangeListener? = null
        private set

    var endCardParentFocusListener: View.OnFocusChangeListener? = null
        private set

    var videoPlayerFocusListener: View.OnFocusChangeListener? = null
        private set

    /**
     * Holds the value from the last bindEndCard call. The end card listener reads it each time
     * focus changes, so while it is null that update does nothing.
     */
    var videoPlayerViewFocused: ObservableBoolean? = null
        private set

    private fun initFocusListeners() {
        endCardFocusListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            videoPlayerViewFocused?.set(hasFocus)
            updateEndCardTheme(hasFocus)
        }

        endCardParentFocusListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onEndCardVisibilityChanged(hasFocus)
        }

        videoPlayerFocusListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onAutoPlayChanged(hasFocus)
        }
    }

    fun bindEndCard(
        showNavigator: ShowNavigator?,
        endCardParent: EndCardParent?,
        videoPlayerViewModel: ReplayScreen?,
        videoPlayerViewFocused: ObservableBoolean?
    ) {
        Log2.debug(TAG, "[setData] endCardView: %s, endCardParent: %s, videoPlayerViewModelView: %s, videoPlayerViewFocused: %s",
            showNavigator, endCardParent, videoPlayerViewModel, videoPlayerViewFocused)

        setShowNavigator(showNavigator)
        setEndCardView(videoPlayerViewModel)

        this.videoPlayerViewFocused = videoPlayerViewFocused

        initFocusListeners()
        // setEndCardParent
        setEndCardParent(endCardParent)

        // A missing end card item is reported and logged, but binding goes on.
        loginIfNeeded()
        val endCard = endCardItem
        if (endCard == null) {
            val exception = IllegalStateException(String.format("endCard is null for endCardParent: %s", endCardParent))

            Log2.report(exception)
            Log2.error(TAG, exception, "[setData] failed (endCard is null): %s", exception)
        }
        // This is true when there is no end card item or the item carries no notification, and
        // then autoplay is switched on. So the null endCard case above also enables autoplay.
        if (endCard?.endCardData?.peacockNotification == null) {
            onAutoPlayChanged(true)
        }
    }

    companion object {
        private const val TAG = "TVEndCardViewModel"
    }
}
