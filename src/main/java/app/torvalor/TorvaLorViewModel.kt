package app.torvalor

import app.auth.ShowHomeAction
import app.auth.ShowHomeDefault
import app.auth.ShowHomeLoaded
import app.auth.toContent
import app.content.ShowHomeAnalyticsManager
import app.content.ShowHomeInteractor
import app.logging.Log2
import app.showhome.ShowHomeExtras
import app.showhome.ShowHomeNavigator
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import scheduling.Schedulers

/**
 * Favorite state of the show on the show home screen: follows the loaded page and toggles the
 * favorite through the interactor when the favorite button is clicked.
 */
class TorvaLorViewModel(
    private val interactor: ShowHomeInteractor,
    private val resources: ShowHomeExtras,
    private val navigator: ShowHomeNavigator,
    private val analyticsManager: ShowHomeAnalyticsManager,
    private val schedulers: Schedulers
) : DisposableViewModel() {

    /**
     * Last state seen; the favorite request needs the loaded page's links.
     */
    private var state: ShowHomeAction = ShowHomeDefault

    val isFavoriteLive = createLiveData(false)

    /**
     * The loaded page's header tile image (the small logo) and show image (the title art); empty
     * until the page is loaded.
     */
    val logoUrl = createLiveData("")
    val titleLive = createLiveData("")

    init {
        addDisposable(
            0,
            interactor.state
                .observeOn(schedulers.mainThread())
                .subscribe({ newState ->
                    Log2.verbose(TAG, "[observeState] newState: %s", newState)
                    state = newState
                    if (newState is ShowHomeLoaded) {
                        // The page's favorite link says "remove" while the show is a favorite.
                        newState.toContent()?.let {
                            isFavoriteLive.setValueIfChanged(it.footer.isShowLive)
                            logoUrl.setValueIfChanged(it.header.tileImageUrl)
                            titleLive.setValueIfChanged(it.footer.showImageUrl)
                        }
                    }
                }, { e ->
                    Log2.info(TAG, "[observeState] failed: %s", e)
                })
        )
    }

    /**
     * Adds the show to the favorites, or removes it when it is one; the button follows the
     * answer of the request.
     */
    fun onFavoriteClick() {
        val isFavorite = isFavoriteLive.value == true
        addDisposable(
            1,
            interactor.setFavorite(state, isFavorite)
                .subscribe({ updated ->
                    Log2.debug(TAG, "[onFavoriteClick] updated: %s", updated)
                    if (updated) {
                        isFavoriteLive.setValueIfChanged(!isFavorite)
                        analyticsManager.logFavoriteChanged(state, !isFavorite)
                    }
                }, { e ->
                    Log2.info(TAG, "[onFavoriteClick] failed: %s", e)
                })
        )
    }

    /**
     * Opens the about view of the loaded show (its title, the footer's showSynopsis that the show home
     * shows as its title, and its synopsis, showTitle, on the header tile's gradient start colour);
     * nothing before the page is loaded.
     */
    fun onAboutClick() {
        state.toContent()?.let {
            navigator.openAboutView(it.footer.showSynopsis, it.footer.showTitle, it.header.tileIndex, it.footer.showImageUrl)
        }
    }

    /**
     * Leaves the show home for the shows it was opened from.
     */
    fun onShowsClick() {
        navigator.dismiss()
    }

    companion object {
        private const val TAG = "ShowHome-FavoriteVM"
    }
}
