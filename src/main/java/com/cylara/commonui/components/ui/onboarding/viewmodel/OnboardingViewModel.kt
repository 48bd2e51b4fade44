package com.cylara.commonui.components.ui.onboarding.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.manager.AppResources
import app.delayed.DelayedActionManager
import app.logging.Log2
import app.resources3.StringResources
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.onboarding.analytics.OnboardingAnalytics
import com.cylara.commonui.components.ui.onboarding.announcer.OnboardingAnnouncer
import com.cylara.commonui.components.ui.onboarding.interactor.OnboardingInteractor
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouter
import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.CategoryItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.ShowSection
import events.EventHandler
import subjects.ClickEventSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for the onboarding flow.
 */
class OnboardingViewModel(
    interactor: OnboardingInteractor,
    router: OnboardingRouter,
    analytics: OnboardingAnalytics,
    private val announcer: OnboardingAnnouncer
) : BffViewModel<OnboardingRouter, OnboardingInteractor, OnboardingAnalytics>(interactor, router, analytics) {
    /**
     * Current section used in the category brand shelf.
     */
    private var brandCategoryLiveData: MutableLiveData<BffSection?> = MutableLiveData()

    /**
     * The category list title.
     */
    private var categoryListTitle: MutableLiveData<String?> = MutableLiveData()

    /**
     * The favorites list title.
     */
    private var favoritesListTitle: MutableLiveData<String?> = MutableLiveData()

    /**
     * The text to display inside the category button (i.e. "Skip" or "Next").
     */
    private var categoryButtonText: MutableLiveData<String?> = MutableLiveData()

    /**
     * The text to display inside the favorite shows button (i.e. "Skip" or "Next").
     */
    private var favoriteButtonText: MutableLiveData<String?> = MutableLiveData()

    /**
     * A live data object used to update the UI with the current value of onboarding progress.
     */
    private var progressValue: MutableLiveData<Int?> = MutableLiveData<Int?>()

    /**
     * A live data object used to update the UI with the current fraction of onboarding progress.
     */
    private var progressFraction: MutableLiveData<Float?> = MutableLiveData<Float?>()

    /**
     * A live data object used to control the visibility of the 'Skip' button.
     */
    private var skipButtonVisible: MutableLiveData<Int?> = MutableLiveData<Int?>()

    /**
     * A live data object used to control the visibility of the 'Next' button.
     */
    private var nextButtonVisible: MutableLiveData<Int?> = MutableLiveData<Int?>()

    /**
     * The list of categories that have been selected.
     */
    private var selectedCategories: MutableList<CategoryItem> = ArrayList()

    /**
     * The list of favorite shows that have been selected.
     */
    private var favoriteItems: MutableList<SeriesItem> = ArrayList()

    /**
     * The list of items to populate the favorite shows grid view.
     */
    private var favoriteGridItems = ObservableArrayList<Item?>()

    /**
     * Handles onFavoriteClick for the shows grid view.
     */
    private var favoriteShowEvents: EventHandler<SeriesItem?> = EventHandler<SeriesItem?>()

    /**
     * Click targets for category tiles.
     */
    private var categoryClickTargets: ClickEventSubject<View?> = ClickEventSubject.create()

    /**
     * Click targets for favorite tiles.
     */
    private var favoriteClickTargets: ClickEventSubject<View?> = ClickEventSubject.create()

    /**
     * Set when the signed in success screen is shown.
     */
    private var signedInFlag: ObservableBoolean = ObservableBoolean()

    /**
     * Set when the linked provider success screen is shown.
     */
    private var linkedProviderFlag: ObservableBoolean = ObservableBoolean()

    /**
     * A mutable live data object to indicate the status of the progress spinner displayed for data loading.
     */
    private var progressBarVisible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * The current screen number.
     */
    private var currentScreenIndex = 0

    /**
     * Indicates deep link entry.
     */
    private var deepLinkFlag: ObservableBoolean = ObservableBoolean()

    /**
     * The ordered JsonArray of onboarding screen names.
     */
    private var onboardingOrder: JsonArray = JsonArray()

    /**
     * A timer used to delay progression to the next screen after the linked mvpd screen is displayed.
     */
    private var screenTimer: DelayedActionManager = DelayedActionManager()

    /**
     * The current subscription to favorite tile clicks.
     */
    private var showListEventDisposable: Disposable? = null

    /**
     * Adds the show with the specified id to the user's favorites.
     *
     * @param showId The show id to add to favorites.
     */
    private fun addFavoriteShow(showId: String) {
        Log2.debug(TAG, "[addFavoriteShow] #onboarding; showId: %s", showId)
        // The request is tied to the ViewModel's disposables, so clearing them cancels requests
        // still in flight. A failure is only logged and is not retried.
        disposables.add(
            getInteractor().fetchFavoriteState(
                AuthConfigManager.getInstance().getUserId()?.toString(),
                showId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Log2.verbose(TAG, "[addFavoriteShow] #onboarding; completed, showId: %s", showId) },
                    { e -> Log2.info(TAG, "[addFavoriteShow] #onboarding; failed: %s, showId: %s", e, showId) })
        )
    }

    /**
     * Submits a category selection, determining whether the user skipped onboarding or not.
     */
    private fun submitCategorySelection() {
        // An empty selection is tracked as a "Skip" selection; otherwise the joined titles are
        // reported.
        selectedCategories.also { temp -> if (temp.isEmpty()) {
            getAnalytics().trackSelection("Skip", null)
        } else { trackCategorySelection(temp) } }
    }

    /**
     * Track category selection.
     *
     * @param categoryList
     * A list of categoryTileItem items.
     */
    private fun trackCategorySelection(categoryList: List<CategoryItem>) {
        val categoryNames: String = joinItemTitles(categoryList)
        getAnalytics().trackSkip(categoryNames)
        getAnalytics().trackOnboardingEvent(categoryNames, "None", "None", "None")
    }

    /**
     * Submits the favorite selection, determining whether the user skipped onboarding or not.
     */
    private fun submitFavoriteSelection() {
        // An empty favorites list is tracked as "Skip". Otherwise three lists are built by
        // joinFavoriteValues with the codes 1 for titles, 2 for brands and 3 for genres.
        favoriteItems.also { temp -> if (temp.isEmpty()) {
            getAnalytics().trackSelection("Skip", null)
        } else { trackFavoriteSelection(joinFavoriteValues(favoriteItems, 1), joinFavoriteValues(favoriteItems, 2), joinFavoriteValues(favoriteItems, 3)) } }
    }

    /**
     * Marks a favorite tile item as selected and adds it to the favorite list.
     *
     * @param favoriteTileItem
     * An item representing a tile in favoriteShows.
     */
    private fun addFavoriteItem(favoriteTileItem: SeriesItem) {
        Log2.debug(
            TAG,
            "[addToFavoriteLists] #onboarding; favoriteTileItem: %s",
            favoriteTileItem
        )
        // The flag is set before the list is changed, so the tile's next click takes the remove
        // branch.
        favoriteTileItem.setIsSelected(true)
        favoriteItems.add(favoriteTileItem)
    }

    /**
     * Track favorite selection.
     *
     * @param shows
     * The joined titles of the selected shows.
     * @param networks
     * The joined brands of the selected shows.
     * @param genres
     * The joined genres of the selected shows.
     */
    private fun trackFavoriteSelection(shows: String, networks: String, genres: String) {
        getAnalytics().trackDismiss(shows)
        getAnalytics().trackOnboardingEvent("None", networks, shows, genres)
    }

    /**
     * Joins selected onboarding category titles into a list.
     *
     * @param categoryList
     * The list of selected category items to join.
     * @return Returns a String representing the list of selected category titles.
     */
    private fun joinItemTitles(categoryList: List<CategoryItem>): String {
        val urls: MutableList<String> = ArrayList()
        for (item: CategoryItem in categoryList) {
            val title: String? =
                if (item.itemAnalytics != null) item.itemAnalytics!!.title else null
            // Categories without analytics or a title are skipped. The result is a bracketed list
            // such as "[News, Sports]", or "[]" if nothing remains.
            title?.let { urls.add(it) }
        }
        return urls.toString()
    }

    /**
     * Returns the list of machine names corresponding to the categories the user has selected.
     * If no categories have been selected null is returned.
     *
     * @return The list of machine names corresponding to the categories the user has selected.
     * Returns null if no categories have been selected.
     */
    private fun getCategoryMachineNames(): MutableList<String?>? {
        // The list keeps the selection order and may contain null machine names. An empty
        // selection is passed on as null rather than as an empty list.
        val result: MutableList<String?> = ArrayList(selectedCategories.size)
        for (item: CategoryItem in selectedCategories) {
            result.add(item.onboardingCategoryTile.machineName)
        }
        return if (result.isEmpty()) null else result
    }

    /**
     * The category event disposable to handle category clicks.
     *
     * @return The category event disposable to handle category clicks.
     */
    private fun createCategoryEventDisposable(): Disposable {
        Log2.debug(TAG, "[getCategoryEventDisposable] #onboarding; no args")
        return sectionEvents.asObservable().subscribe { categoryTileItem: CategoryItem? ->
            Log2.debug(
                TAG,
                "[onCategoryItemClick] #onboarding; categoryTileItem: %s",
                categoryTileItem
            )
            // A click toggles the tile. The isSelected flag decides between remove and add, and
            // the selected list is kept in step with that flag.
            if (categoryTileItem!!.isSelected.get()) {
                categoryTileItem.setIsSelected(false)
                // remove drops only the first equal element. Since adds happen only when the tile
                // is unselected, each tile appears in the list at most once.
                selectedCategories.remove(categoryTileItem)
                val title: String? = if (categoryTileItem.itemAnalytics != null) categoryTileItem.itemAnalytics!!.title else null
                title?.let { getAnalytics().trackSelection(it, "Remove") }
                updateCategoryButton()
                getAnnouncer()!!
            } else {
                categoryTileItem.setIsSelected(true)
                selectedCategories.add(categoryTileItem)
                val title: String? = if (categoryTileItem.itemAnalytics != null) categoryTileItem.itemAnalytics!!.title else null
                title?.let { getAnalytics().trackSelection(it, "Add") }
                updateCategoryButton()
                getAnnouncer()!!
            }
        }
    }

    /**
     * Removes a favorite item from the favorite lists.
     *
     * @param favoriteTileItem
     * An item representing a tile in favoriteShows pending removal.
     */
    private fun removeFavoriteItem(favoriteTileItem: SeriesItem) {
        Log2.debug(
            TAG,
            "[removeFromFavoriteLists] #onboarding; favoriteTileItem: %s",
            favoriteTileItem
        )
        // The flag is cleared before removal, mirroring addFavoriteItem so that the flag and list
        // membership stay paired.
        favoriteTileItem.setIsSelected(false)
        favoriteItems.remove(favoriteTileItem)
    }

    /**
     * Returns the name of the currently considered screen.
     *
     * @return The name of the currently considered screen.
     */
    private val currentScreenName: String
        get() {
            val screenString: JsonElement? =
                getOnboardingElement(
                    onboardingOrder,
                    currentScreenIndex
                )
            // An out-of-range index gives "", so callers cannot tell an exhausted order from an
            // empty entry name.
            return screenString?.asString ?: ""
        }

    /**
     * Shows the linked mvpd success screen.
     */
    private fun showLinkedProviderSuccessScreen() {
        Log2.debug(TAG, "[showLinkedProviderSuccessScreen] #onboarding; no args")
        linkedProviderFlag.set(true)
        getRouter()?.navigateToFavorites()
    }

    /**
     * Shows the signed in success screen.
     */
    private fun showSignedInSuccessScreen() {
        Log2.debug(TAG, "[showSignedInSuccessScreen] #onboarding; no args")
        signedInFlag.set(true)
        getRouter()?.openPlayer()
    }

    /**
     * Tracks a favorite item on click.
     *
     * @param item
     * An item representing a favorite show tile.
     * @param title
     * The selection action to track (i.e. "Add" or "Remove").
     */
    private fun trackFavoriteClick(item: SeriesItem, title: String) {
        // The item's tile title is recorded together with the action label "Add" or "Remove".
        getAnalytics().trackSelection(item.seriesTile.title, title)
    }

    /**
     * Updates the category button with an appropriate text value depending on
     * the currently selected categories.
     */
    private fun updateCategoryButton() {
        Log2.debug(TAG, "[updateCategoryButton] #onboarding; no args")
        // The text reads Skip while nothing is selected and Next once anything is. It is refreshed
        // only when this method is called.
        categoryButtonText.setValue(
            AppResources.getInstance().getString(
                if (selectedCategories.isEmpty())
                    StringResources.onboarding_skip
                else
                    StringResources.onboarding_next
            )
        )
    }

    /**
     * Updates the favorite button with an appropriate text value depending on
     * the currently selected favorite shows.
     */
    private fun updateFavoriteButton() {
        Log2.debug(TAG, "[updateFavoriteButton] #onboarding; no args")
        // The text reads Skip while no favorites are selected and Next otherwise. It is refreshed
        // only when this method is called.
        favoriteButtonText.setValue(
            AppResources.getInstance().getString(
                if (favoriteItems.isEmpty())
                    StringResources.onboarding_skip
                else
                    StringResources.onboarding_next
            )
        )
    }

    /**
     * Returns the onboarding element at the given index.
     *
     * @param ldOnboardingArray
     * A JsonArray containing the sorted onboarding elements.
     * @param currentScreenNumber
     * An int representing the current onboarding screen number.
     * @return The onboarding element, or null if the index is out of range.
     */
    private fun getOnboardingElement(
        ldOnboardingArray: JsonArray,
        currentScreenNumber: Int
    ): JsonElement? {
        // This is a bounds check; JsonArray.get would throw IndexOutOfBoundsException for a
        // negative or too-large index.
        return if (currentScreenNumber >= 0 && currentScreenNumber < ldOnboardingArray.size()) {
            ldOnboardingArray.get(currentScreenNumber)
        } else null
    }

    /**
     * This subscribes to favorite tile clicks. The returned Disposable must be added to the
     * disposables so that it ends with the ViewModel.
     */
    private fun createShowListEventDisposable(): Disposable {
        Log2.debug(TAG, "[getShowListEventDisposable] #onboarding; no args")
        return favoriteShowEvents.asObservable().subscribe { favoriteTileItem: SeriesItem? ->
            Log2.debug(
                TAG,
                "[onFavoriteItemClick] #onboarding; favoriteTileItem: %s",
                favoriteTileItem
            )
            // The same toggle rule as for categories applies: the tile's isSelected flag must
            // match its presence in favoriteItems.
            if (favoriteTileItem!!.isSelected.get()) {
                removeFavoriteItem(favoriteTileItem)
                trackFavoriteClick(
                    favoriteTileItem,
                    "Remove"
                )
                updateFavoriteButton()
                getAnnouncer()!!
            } else {
                addFavoriteItem(favoriteTileItem)
                trackFavoriteClick(
                    favoriteTileItem,
                    "Add"
                )
                updateFavoriteButton()
                getAnnouncer()!!
            }
        }
    }

    /**
     * Joins the selected onboarding values (i.e. networks, shows, genres).
     *
     * @param favoriteItemsList
     * The list of selected favorite items to join.
     * @param returnCode
     * An int used to designate the data requested.
     * @return Returns a String representing the list of selected onboarding values.
     */
    private fun joinFavoriteValues(favoriteItemsList: List<SeriesItem>, returnCode: Int): String {
        val shows: MutableList<String> = ArrayList()
        val networks: MutableList<String> = ArrayList()
        val genres: MutableList<String> = ArrayList()
        for (favoriteTile: SeriesItem in favoriteItemsList) {
            // Only the list that matches returnCode is filled. Any code other than 1, 2 or 3 adds
            // nothing and returns "[]".
            when (returnCode) {
                1 -> shows.add(favoriteTile.seriesTile.title)
                2 -> networks.add(favoriteTile.seriesTile.brand)
                // Items without analytics, or without a genre, are left out, so the genres list
                // can be shorter than the shows list.
                3 -> if (favoriteTile.itemAnalytics != null) {
                    favoriteTile.itemAnalytics!!.genre?.let { genres.add(it) }
                }
            }
        }
        // The format is Kotlin's List.toString. For example, titles A and B give "[A, B]" and an
        // empty list gives "[]".
        return when (returnCode) {
            1 -> shows.toString()
            2 -> networks.toString()
            3 -> genres.toString()
            else -> emptyList<String>().toString()
        }
    }

    /**
     * Joins shelf section data into a list.
     *
     * @param shelfSection
     * The shelf section data to join.
     * @return Returns a String representing a list of items in a shelf section.
     */
    private fun joinShelfTitles(shelfSection: ShelfSection): String {
        val itemTitles: MutableList<String> = ArrayList()
        shelfSection.data?.let {
            shelfData -> shelfData.items?.let {
                // Items without analytics or without a title are left out. The result uses
                // List.toString formatting.
                for (item: Item in it) { if (item.itemAnalytics != null) { item.itemAnalytics!!.title?.let { itemTitles.add(it) } } }
            }
        }
        return itemTitles.toString()
    }

    /**
     * Joins grid section data into a list.
     *
     * @param gridSection
     * The grid section data to join.
     * @return Returns a String representing a list of items in a grid section.
     */
    private fun joinGridSeries(gridSection: ShowSection): String {
        val itemSeries: MutableList<String> = ArrayList()
        gridSection.gridData?.let {
            gridData -> gridData.items?.let {
                // The series values are taken from the analytics data, not from the tile. Missing
                // values are skipped.
                for (item: Item in it) { if (item.itemAnalytics != null) { item.itemAnalytics!!.series?.let { itemSeries.add(it) } } }
            }
        }
        return itemSeries.toString()
    }

    /**
     * Handles user features for which the onboarding flow has no data.
     */
    private fun handleBffError() {
        val isLastOrOnlyFeature: Boolean = isLastOrOnlyFeature()
        // This only logs the state; the routing decision follows below.
        Log2.debug(TAG, "[handleBffError] #onboarding; isLastOrOnlyFeature: %s", isLastOrOnlyFeature)
        if (isLastOrOnlyFeature) {
            getRouter()?.navigateToHome()
        } else {
            inflateNextScreen()
        }
    }

    /**
     * Determines whether all onboarding screens have been shown.
     *
     * @return `true` if the current screen number equals the number of onboarding screens; `false` otherwise.
     */
    private fun isLastOrOnlyFeature(): Boolean {
        // This is true only once the index has passed the last entry, which means
        // inflateNextScreen has consumed every screen. It is never true while a screen is still
        // pending, including the one just opened.
        return currentScreenIndex == onboardingOrder.size()
    }

    /**
     * Adds the category disposable.
     */
    fun addCategoriesDisposable() {
        Log2.debug(TAG, "[addCategoriesDisposable] #onboarding; no args")
        // Each call adds one more subscription. Calling it more than once makes every click toggle
        // the tile once per subscription.
        disposables.add(createCategoryEventDisposable())
    }

    /**
     * Closes this Fragment.
     */
    fun closeFragment() {
        Log2.debug(TAG, "[closeFragment] #onboarding; no args")
        getRouter()?.navigateNext()
    }

    /**
     * Handles the `onActivityCreated` event.
     */
    fun onActivityCreated() {
        Log2.debug(TAG, "[onActivityCreated] #onboarding; no args")
        // The spinner is shown and progress reset to 0 before the welcome screen is opened, so the
        // first step starts from a known value.
        showProgressBar()
        progressValue.setValue(0)
        inflateWelcomeScreen()
    }

    /**
     * Exits the app through the router.
     */
    fun exitApp() {
        Log2.debug(TAG, "[exitApp] #onboarding; no args")
        getRouter()?.finishOnboarding()
    }

    /**
     * The categories screen's error message, which its binding announces.
     */
    private val categoryErrorMessage: MutableLiveData<String> = MutableLiveData()

    fun getCategoryErrorMessage(): LiveData<String> {
        return categoryErrorMessage
    }

    /**
     * Handles a click event for the category `Button`.
     */
    fun onCategoryButtonClick() {
        Log2.verbose(TAG, "[onCategoryButtonClick] #onboarding; no args")
        // The selection is tracked before the router leaves the screen.
        submitCategorySelection()
        getRouter()?.skipOnboarding()
        // The fraction is set only after the router has been asked to skip.
        progressFraction.setValue(1f)
    }

    /**
     * Handles an onClick event for the favorite `Button`.
     */
    fun onFavoriteButtonClick() {
        Log2.debug(TAG, "[onFavoriteButtonClick] #onboarding; no args")
        submitFavoriteSelection()
        // One request is made per selected show, after the selection has been tracked and before
        // moving to the next screen.
        for (item: SeriesItem in favoriteItems) { addFavoriteShow(item.seriesTile.v4ID) }
        inflateNextScreen()
    }

    /**
     * Handles an onClick event on the get started button in the welcome screen.
     */
    fun onGetStartedClick() {
        Log2.debug(TAG, "[onGetStartedClick] #onboarding; no args")
        getAnalytics().trackSelection("Welcome Screen", null)
        inflateNextScreen()
    }

    /**
     * The favorites screen's error message, which its binding announces.
     */
    private val favoriteErrorMessage: MutableLiveData<String> = MutableLiveData()

    fun getFavoriteErrorMessage(): LiveData<String> {
        return favoriteErrorMessage
    }

    /**
     * Inflates the welcome screen.
     */
    fun inflateWelcomeScreen() {
        Log2.debug(TAG, "[inflateWelcomeScreen] #onboarding; no args")
        getRouter()?.navigateToIdentity()
    }

    /**
     * Handles an onClick event on the maybe later button in the signin screen.
     */
    fun onMaybeLaterClick() {
        Log2.debug(TAG, "[onMaybeLaterClick] #onboarding; no args")
        getAnalytics().trackSelection("Maybe Later", null)
        inflateNextScreen()
    }

    /**
     * Handles an onClick event for the signin button.
     */
    fun onSignInWithEmailClick() {
        Log2.debug(TAG, "[onSignInWithEmailClick] #onboarding; no args")
        getAnalytics().trackSelection("Sign In", null)
        // The value 80 is passed through to the router unchanged.
        getRouter()?.navigateToPage(80)
    }

    /**
     * Handles an onClick event for the signup button.
     */
    fun onSignUpClick() {
        Log2.debug(TAG, "[onSignUpClick] #onboarding; no args")
        getAnalytics().trackSelection("Sign Up", null)
        // The value 80 is passed through to the router unchanged.
        getRouter()?.navigateToTab(80)
    }

    /**
     * @return A MutableLiveData object containing the category section.
     */
    fun getBrandCategoryLiveData(): MutableLiveData<BffSection?> {
        return brandCategoryLiveData
    }

    /**
     * Returns the category button text value.
     *
     * @return Returns the category button text value.
     */
    fun getCategoryButtonText(): MutableLiveData<String?> {
        return categoryButtonText
    }

    /**
     * Handles an onClick event for the Skip `Button`.
     */
    fun onSkipClick() {
        // The log tag here reads onMaybeLaterClick even though this is the skip handler.
        Log2.debug(TAG, "[onMaybeLaterClick] #onboarding; no args")
        getInteractor()?.clearSelections()
    }

    /**
     * @return The category list title.
     */
    fun getCategoryListTitle(): MutableLiveData<String?> {
        return categoryListTitle
    }

    /**
     * Sets the subscription flag for this subscriber.
     *
     * @param b
     * A boolean value indicating subscription status.
     */
    fun setSubscribed(b: Boolean) {
        getInteractor()?.setPersonalizationEnabled(b)
    }

    /**
     * Sets the onboarding screen order. When the given array is empty, the identity, mvpd and
     * personalization screens are added to the current order instead.
     */
    fun setOnboardingOrder(jsonArray: JsonArray) {
        Log2.debug(TAG, "[setOnboardingOrder] #onboarding; jsonArray: %s", jsonArray)
        // An empty array keeps the existing order object and appends the three default screens to
        // it. A second empty call therefore appends them again, doubling the step count.
        if(jsonArray.size() == 0) {
            onboardingOrder.add("identity")
            onboardingOrder.add("mvpd")
            onboardingOrder.add("personalization")
        } else {
            // A non-empty array replaces the order by reference, so later edits to the caller's
            // array show up here.
            onboardingOrder = jsonArray
        }
    }

    /**
     * Returns the favorite button text value.
     *
     * @return Returns the favorite button text value.
     */
    fun getFavoriteButtonText(): MutableLiveData<String?> {
        return favoriteButtonText
    }

    /**
     * Shows the progress bar visibility MutableLiveData object.
     */
    fun showProgressBar() {
        Log2.debug(TAG, "[showProgressBar] #onboarding; no args")
        progressBarVisible.setValue(true)
    }

    /**
     * Returns the favorites list title.
     *
     * @return Returns the favorites list title.
     */
    fun getFavoritesListTitle(): MutableLiveData<String?> {
        return favoritesListTitle
    }

    /**
     * @return The 'Skip' button visibility live data.
     */
    fun getSkipButtonVisible(): MutableLiveData<Int?> {
        return skipButtonVisible
    }

    /**
     * @return The 'Next' button visibility live data.
     */
    fun getNextButtonVisible(): MutableLiveData<Int?> {
        return nextButtonVisible
    }

    /**
     * Returns the defined click targets for favorite tiles.
     *
     * @return Returns the defined click targets for favorite tiles.
     */
    fun getFavoriteClickTargets(): ClickEventSubject<View?> {
        return favoriteClickTargets
    }

    /**
     * Returns the defined click targets for category tiles.
     *
     * @return Returns the defined click targets for category tiles.
     */
    fun getCategoryClickTargets(): ClickEventSubject<View?> {
        return categoryClickTargets
    }

    /**
     * @return The announcer of the onboarding screens.
     */
    fun getAnnouncer(): OnboardingAnnouncer? {
        return announcer
    }

    /**
     * @return The progress value live data.
     */
    fun getProgressValue(): MutableLiveData<Int?> {
        return progressValue
    }
    /**
     * @return The progress fraction live data.
     */
    fun getProgressFraction(): MutableLiveData<Float?> {
        return progressFraction
    }

    /**
     * @return The maximum progress value, based on the number of onboarding steps.
     */
    val onboardingProgress: Int
        get() {
            var steps = 0
            for (i in 0 until onboardingOrder.size()) {
                // Each entry counts one step, and any entry whose JSON text contains
                // "personalization" counts two, because that screen covers both the category and
                // the favorites steps. The extra one added after the loop is for the welcome
                // screen, and everything is scaled by 100 to match the per-screen increments in
                // inflateNextScreen. For example, ["identity","mvpd","personalization"] gives (1 +
                // 1 + 2 + 1) * 100 = 500.
                steps += if (onboardingOrder.get(i).toString().contains("personalization")) 2 else 1
            }
            return (steps + 1) * 100
        }

    /**
     * @return The signed in flag.
     */
    fun getSignedInFlag(): ObservableBoolean {
        return signedInFlag
    }

    /**
     * @return The list of items to populate the favorite shows grid view.
     */
    val favoriteGridItems2: ObservableArrayList<Item?>
        get() = favoriteGridItems

    /**
     * Handles onFavoriteClick for the shows grid view.
     *
     * @return EventHandler<SeriesItem> Handles onFavoriteClick for the shows grid view.
     */
    fun getFavoriteShowEvents(): EventHandler<SeriesItem?> {
        return favoriteShowEvents
    }

    /**
     * @return The items of the favorite shows grid view.
     */
    fun getFavoriteGridItems(): ObservableArrayList<Item?> {
        return favoriteGridItems
    }

    /**
     * @return The linked mvpd availability flag.
     */
    fun getLinkedProviderFlag(): ObservableBoolean {
        return linkedProviderFlag
    }

    /**
     * @return The progress bar visibility.
     */
    fun getProgressBarVisible(): MutableLiveData<Boolean?> {
        return progressBarVisible
    }

    /**
     * Handles the success result following identity login.
     */
    fun handleIdentityResult() {
        // When entries remain, a success screen is shown and no advance happens here. When none
        // remain, inflateNextScreen takes its finish branch and routes home or to categories.
        val isLastOrOnlyFeature: Boolean = isLastOrOnlyFeature()
        Log2.debug(TAG, "[handleIdentityResult] #onboarding; isLastOrOnlyFeature: %s", isLastOrOnlyFeature)
        if(!isLastOrOnlyFeature) {
            hideProgressBar()
            showSignedInSuccessScreen()
        } else {
            inflateNextScreen()
        }
    }

    /**
     * Handles the success result following linked provider login.
     */
    fun handleMvpdResult() {
        val screenName: String = currentScreenName
        val isLastOrOnlyFeature: Boolean = isLastOrOnlyFeature()
        Log2.debug(
            TAG,
            "[handleMvpdResult] #onboarding; screenName: '%s', isLastOrOnlyFeature: %s",
            screenName, isLastOrOnlyFeature
        )
        if(!isLastOrOnlyFeature) {
            hideProgressBar()
            showLinkedProviderSuccessScreen()
            // Any pending timer under the same key is cancelled first, so repeated results
            // schedule a single advance instead of several.
            screenTimer.cancel("timer_onboarding")
            // The success screen stays up for 4000 ms before moving on. If the ViewModel is still
            // running when this fires, one more entry of the order is consumed.
            screenTimer.schedule("timer_onboarding", 4000) {
                Log2.verbose(TAG, "[handleMvpdResult] #onboarding; task triggered")
                inflateNextScreen()
            }
            disposables.add(Disposables.fromAction { screenTimer.cancel("timer_onboarding") })
        } else {
            inflateNextScreen()
        }
    }

    /**
     * Hides the progress bar visibility MutableLiveData object.
     */
    fun hideProgressBar() {
        Log2.debug(TAG, "[hideProgressBar] #onboarding; no args")
        progressBarVisible.setValue(false)
    }

    /**
     * Handles the screen transitions depending on user actions.
     */
    fun inflateNextScreen() {
        Log2.debug(
            TAG,
            "[inflateNextScreen] #onboarding; currentScreenNumber: %s, ldOnboardingArray: %s",
            currentScreenIndex,
            onboardingOrder
        )
        // The index walks the order array exactly once. Each call consumes one entry and advances
        // by one, so once every entry is used the flow leaves onboarding and the index is never
        // reset here.
        if(currentScreenIndex < onboardingOrder.size()) {
            val screenString = onboardingOrder.get(currentScreenIndex).asString
            Log2.verbose(TAG, "[inflateNextScreen] #onboarding; screenString: %s", screenString)
            // Matching uses contains, so any entry name with one of these words as a substring is
            // routed. The first match wins, in the order identity, mvpd, personalization. An entry
            // matching none still advances the index and the progress value.
            if(screenString.contains("identity")) {
                getRouter()?.dismissOnboarding()
            } else if(screenString.contains("mvpd")) {
                getRouter()?.navigateToSignIn()
            } else if(screenString.contains("personalization")) {
                getRouter()?.navigateToExit()
            }
            // The index is advanced after routing, so currentScreenName and isLastOrOnlyFeature
            // read the next entry during the screen that was just opened.
            currentScreenIndex++
            progressValue.setValue(progressValue.value?.plus(100))
            progressFraction.setValue(1f)
        } else {
            // With no entries left, a deep link entry goes straight home; otherwise the success
            // screen is shown (the router's navigateToCategories), which then goes home.
            val isDeepLink : Boolean = deepLinkFlag.get()
            Log2.verbose(TAG, "[inflateNextScreen] #onboarding; isDeepLink: %s", isDeepLink)
            hideProgressBar()
            if(isDeepLink) {
                getRouter()?.navigateToHome()
            } else {
                getRouter()?.navigateToCategories()
            }
        }
    }

    /**
     * @return The deeplink detected flag.
     */
    fun getDeepLinkFlag(): ObservableBoolean {
        return deepLinkFlag
    }

    /**
     * Loads the category list items and their associated text to display.
     */
    fun loadCategoriesData() {
        Log2.debug(TAG, "[loadCategoriesData] #onboarding; no args")
        disposables.add(
            getInteractor().loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { completed: BffOnboardingCategoriesData? ->
                        Log2.verbose(
                            TAG,
                            "[loadCategoriesData] #onboarding; completed: %s",
                            completed
                        )
                        // A section that is not a ShelfSection leaves the title null while still
                        // being published to brandCategoryLiveData.
                        categoryListTitle.setValue(
                            (completed?.onboardingSectionData?.onboardingBrandCategory as? ShelfSection)?.data?.listTitle
                        )
                        brandCategoryLiveData.setValue(
                            completed?.onboardingSectionData?.onboardingBrandCategory
                        )
                        updateCategoryButton()
                        // A null or non-shelf section is not tracked; the title, the section and
                        // the button text have already been set.
                        (completed?.onboardingSectionData?.onboardingBrandCategory as? ShelfSection)?.let { getAnalytics().trackError(joinShelfTitles(it)) }
                    },
                    { e: Throwable? ->
                        Log2.info(
                            TAG,
                            "[loadCategoriesData] #onboarding; failed: %s",
                            e
                        )
                        // On a failed load, the flow goes home when every screen has been
                        // consumed, and moves on to the next screen otherwise.
                        handleBffError()
                    })
        )
    }

    /**
     * Loads the favorite network data in the form of a grid.
     */
    fun loadFavoritesData() {
        Log2.debug(TAG, "[loadFavoritesData] #onboarding; no args")
        // The grid is cleared before the request so that items from an earlier load are not kept
        // alongside new ones.
        favoriteGridItems.clear()
        disposables.add(
            getInteractor().saveCategories(
                getCategoryMachineNames()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { completed: BffOnboardingFavoritesData? ->
                        Log2.verbose(
                            TAG,
                            "[loadFavoritesData] #onboarding; completed: %s",
                            completed
                        )
                        (completed?.onboardingSectionData?.onboardingBrandCategory as? ShowSection)?.gridData?.items?.let { favoriteGridItems.addAll(it) }
                        favoritesListTitle.setValue(
                            (completed?.onboardingSectionData?.onboardingBrandCategory as? ShowSection)?.gridData?.listTitle
                        )
                        // A new click subscription is added on each successful load, replacing
                        // the previous one, so each click is handled once.
                        showListEventDisposable?.dispose()
                        val showListDisposable: Disposable = createShowListEventDisposable()
                        showListEventDisposable = showListDisposable
                        disposables.add(showListDisposable)
                        updateFavoriteButton()
                        // A section that is not a ShowSection (the grid) is not tracked.
                        (completed?.onboardingSectionData?.onboardingBrandCategory as? ShowSection)?.let { getAnalytics().trackSubmit(joinGridSeries(it)) }
                    },
                    { e: Throwable? ->
                        Log2.info(
                            TAG,
                            "[loadFavoritesData] #onboarding; failed: %s",
                            e
                        )
                        handleBffError()
                    }
                )
        )
    }

    companion object {
        /**
         * Constant value for the logger tag.
         */
        private const val TAG = "OnboardingViewModel"
    }
}
