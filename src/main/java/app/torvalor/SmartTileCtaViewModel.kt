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
import com.cylara.data.model.api.bff.AnalyticsData
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import scheduling.Schedulers
import valsalio.SmartTileContent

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
     * The loaded page's state, which the navigator launches a CTA from; null until the page is loaded.
     */
    private var loaded: ShowHomeLoaded? = null

    /**
     * True while one of the two CTA buttons holds focus.
     */
    val focusedState = createLiveData(false)

    /**
     * True once the loaded page's tile links somewhere, i.e. it has a secondary CTA to show.
     */
    val secondaryCtaVisible = createLiveData(false)

    /*
     * The CTA container's fields (smart_cta_container), filled from the loaded page's tile.
     */
    val title = createLiveData("")
    val label = createLiveData("")
    val description = createLiveData("")
    val subtitle = createLiveData("")
    val primaryText = createLiveData("")
    val secondaryText = createLiveData("")
    val tintColor = createLiveData(0)
    val secondaryTint = createLiveData(0)
    val progress = createLiveData(0)
    val isPrimaryEnabled = createLiveData(false)
    val isSecondaryVisible get() = secondaryCtaVisible
    val isAlpha get() = focusedState
    private val locked = createLiveData(false)
    private val tagMargin = createLiveData(false)

    fun hasFavorite() = locked

    fun hasTagMargin() = tagMargin

    /**
     * The locked badge shows only to a user who is not signed in.
     */
    val isInteractorEnabled: Boolean get() = interactor.isAuthenticated()

    init {
        addDisposable(
            0,
            interactor.state
                .observeOn(schedulers.mainThread())
                .subscribe({ newState ->
                    if (newState is ShowHomeLoaded) {
                        loaded = newState
                        tile = newState.toContent()?.header
                        // The hero is laid out as the page's first shelf, whose analytics its CTA reports under.
                        (tile as? SmartTileContent)?.featured?.analyticsData?.parentAnalyticsData = AnalyticsData()
                        secondaryCtaVisible.value = tile?.tileLink?.isNotEmpty() == true
                        tile?.let { showTile(it) }
                    }
                }, { e ->
                    Log2.info(TAG, "[observeState] failed: %s", e)
                })
        )
    }

    private fun showTile(tile: ShowHomeTile) {
        title.value = tile.tileImageUrl
        tagMargin.value = tile.tileImageUrl.isNotEmpty()
        label.value = tile.tileId
        description.value = tile.title
        subtitle.value = tile.tileSubtitle
        primaryText.value = tile.tileBadge
        isPrimaryEnabled.value = tile.tileBadge.isNotEmpty()
        secondaryText.value = tile.tileLink
        tintColor.value = tile.tileWidth
        secondaryTint.value = tile.tileRank
        progress.value = tile.tileRow
        locked.value = tile.isTileLocked
    }

    /**
     * A click on one of the two CTA buttons selects it: the gradient takes its colours, and the
     * navigator launches that CTA (the primary one for the first button, the secondary for the second).
     */
    fun onCtaClick(primary: Boolean) {
        if (primary) applyGradientFromCounts() else applyGradientBackground()
        loaded?.let { navigator.updateAuthState(it, primary) }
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
