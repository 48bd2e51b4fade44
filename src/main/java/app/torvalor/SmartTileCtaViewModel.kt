package app.torvalor

import app.auth.ShowHomeLoaded
import app.auth.ShowHomeTile
import app.auth.toContent
import app.content.ShowHomeAnalyticsManager
import app.content.ShowHomeInteractor
import app.logging.Log2
import app.showhome.ShowHomeExtras
import app.showhome.ShowHomeNavigator
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import scheduling.Schedulers

/**
 * The smart tile's call-to-action buttons on the show home screen: keeps the loaded page's tile
 * and paints the screen's gradient with the colours of the CTA button that has focus.
 */
class SmartTileCtaViewModel(
    private val interactor: ShowHomeInteractor,
    private val resources: ShowHomeExtras,
    private val navigator: ShowHomeNavigator,
    private val analyticsManager: ShowHomeAnalyticsManager,
    private val schedulers: Schedulers,
    private val gradientBackgroundEvent: GradientBackgroundEvent
) : DisposableViewModel() {

    /**
     * The loaded page's tile; null until the page is loaded.
     */
    private var tile: ShowHomeTile? = null

    /**
     * True while one of the two CTA buttons holds focus.
     */
    val focusedState = createLiveData(false)

    /**
     * True once the loaded page's tile links somewhere, i.e. it has a secondary CTA to show.
     */
    val secondaryCtaVisible = createLiveData(false)

    init {
        addDisposable(
            0,
            interactor.state
                .observeOn(schedulers.mainThread())
                .subscribe({ newState ->
                    if (newState is ShowHomeLoaded) {
                        tile = newState.toContent()?.header
                        secondaryCtaVisible.value = tile?.tileLink?.isNotEmpty() == true
                    }
                }, { e ->
                    Log2.info(TAG, "[observeState] failed: %s", e)
                })
        )
    }

    /**
     * Gradient of the primary CTA (the smart tile's, else the primary CTA link's).
     */
    fun applyGradientFromCounts() {
        tile?.let { gradientBackgroundEvent.setGradientColors(it.tileIndex, it.tileColumn) }
    }

    /**
     * Gradient of the secondary CTA.
     */
    fun applyGradientBackground() {
        tile?.let { gradientBackgroundEvent.setGradientColors(it.tileHeight, it.tileProgress) }
    }

    companion object {
        private const val TAG = "ShowHome-SmartTileCtaVM"
    }
}
