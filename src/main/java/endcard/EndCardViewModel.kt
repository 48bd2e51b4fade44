/*
 * Drives the end card shown when playback ends. It loads the card from the screen's playback state
 * and takes a next option from the first tile and an alternate option from the second. A countdown
 * auto-plays the next option when it finishes, and clicks are routed to play a video, open a show,
 * show an upcoming or replay item, or replay. Screen state lives in private LiveData exposed
 * through getters, while plain fields hold the tiles, the options and the end-card type that
 * analytics reads. The screen and navigator come in through the protected setters, and every
 * screen or navigation call goes through these nullable references. If they are unset, loading and
 * navigation quietly do nothing.
 */
package endcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.endcard.analytics.EndCardAnalytics
import app.endcard2.EndCardAnnouncer
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.ui.endcard.analytics.EndCardAction
import com.cylara.commonui.ui.endcard.analytics.EndCardStyle as EndCardType
import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.EndCardData
import com.cylara.data.model.api.bff.EndCardItem
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SeriesTile
import com.cylara.data.model.api.bff.Tile
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveTile
import com.cylara.logic.model.Video

import java.util.concurrent.TimeUnit

import app.config2.EnvConfig
import app.crashlog.CrashLogger
import app.logging.Log2
import app.endcard.EndCardOption
import app.endcard.ReplayTileEndCardOption
import app.endcard.SeriesTileEndCardOption
import app.endcard.UpcomingTileEndCardOption
import app.endcard.VideoTileEndCardOption
import app.resources15.EndCardByGuid
import app.resources15.EndCardByPid
import app.resources15.EndCardPageTile
import app.resources15.EndCardParent
import player.R
import app.resources15.ResourceLookup
import app.resources15.ShowNavigator
import replay.ReplayItem
import replay.ReplayTile
import app.device3.CountdownController
import ui.ReplayScreen
import app.config5.EventLog
import strings.StringUtils
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Open so subclasses can bind the screen and navigator and forward visibility changes through the
 * protected members. Resources give the fade delay, analytics records shown and selection events,
 * and the announcer builds accessibility text from the next option and the remaining seconds.
 */
open class EndCardViewModel(
    private val resources: ResourceLookup,
    private val analytics: EndCardAnalytics,
    private val endCardOpenAnnouncer: EndCardAnnouncer
) : DisposableViewModel() {
    /**
     * Cleared and then refilled from the card data each time initEndCardItem finds data. While it
     * is non-null, the shown event is not tracked and the countdown is stopped.
     */
    var peacockNotification: PeacockNotification? = null
    /**
     * Built on the first startCountdown and reused afterwards, so its length is the duration read
     * when it was created.
     */
    private var countdownTimer: CountdownController? = null
    private var showNavigator: ShowNavigator? = null
    private var endCardView: ReplayScreen? = null
    /**
     * Built from tileTwo in initEndCardData and acted on only by onAlternateOneClicked, while
     * nextOption comes from tileOne.
     */
    private var alternateOneOption: EndCardOption? = null
    var endCardItem: EndCardItem? = null
        private set
    /**
     * Set to the countdown length in milliseconds on every loadEndCardData call and read back as
     * an Int through startTimeValue.
     */
    private var startTime = 0L
    var alternateOneItem: EndCardAlternateItem? = null
        private set
    var alternateTwoItem: EndCardAlternateItem? = null
        private set
    private var hasGroupTagLine = false
    var alternateTwoTile: Tile? = null
        private set
    var alternateOneTile: Tile? = null
        private set
    private val countdownText = createLiveData("")
    private val titleKeyArt = createLiveData<String>(null)
    private val endCardParent = createLiveData<EndCardParent>(null)
    /**
     * The option played when the countdown finishes and when the default card is clicked. It is
     * set only from tileOne.
     */
    private val nextOption = createLiveData<EndCardOption>(null)
    private val alternateOneSeries = createLiveData<Boolean>(false)
    private val alternateTwoSeries = createLiveData<Boolean>(false)
    private val endCardData = createLiveData<EndCardData>(null)
    private val footerVisible = createLiveData<Boolean>(false)
    private val playNextVisible = createLiveData<Boolean>(false)
    private val endCardVisible = createLiveData<Boolean>(false)
    private val autoPlayEnabled = createLiveData<Boolean>(true)
    /**
     * Set by each click or auto-play path before tracking. getSelectedAlternateItem reads it to
     * decide which alternate is reported as chosen.
     */
    private var endCardType = EndCardType.NONE
    private val endCardRootVisible = createLiveData<Boolean>(false)
    private val countdownEnabled = createLiveData<Boolean>(true)
    /**
     * Remaining milliseconds from the latest tick. It stays null until the first tick, and
     * announceEndCardOpen and updateCountdownText read null as 0.
     */
    private val countdownMillis = createLiveData<Int>(null)
    private val countdownRunning = createLiveData<Boolean>(false)
    private val gradientStartColor = createLiveData<Int>(null)
    private val gradientEndColor = createLiveData<Int>(null)
    private val movieEndCard = createLiveData<Boolean>(false)
    private val disposables = CompositeDisposable()
    /**
     * Turned false when the next option is a series tile. checkCountdownStart and
     * onAutoPlayChanged only start or pause the countdown while it is true.
     */
    private val autoPlayOptionVisible = createLiveData(true)

    val startTimeValue: Int get() = startTime.toInt()

    /**
     * Each read builds a fresh LiveData holding one value, so it does not follow later changes to
     * the selected provider.
     */
    val mvpdLogoUrl: LiveData<String>
        get() = createLiveData(
            "${EnvConfig.getInstance().mvpdServiceDomain}/${CloudPathManager.getInstance().authManager.selectedMvpd?.appLoggedInImage}"
        )

    val mvpdDisplayName: LiveData<String>
        get() = createLiveData(CloudPathManager.getInstance().authManager.selectedMvpd?.mvpdDisplayName)

    /**
     * Both flags turn true once initEndCardData stores the tile item. Nothing in this class sets
     * the items back to null.
     */
    fun hasAlternateOne() = alternateOneItem != null
    fun hasAlternateTwo() = alternateTwoItem != null

    fun getEndCardParent(): LiveData<EndCardParent> = endCardParent

    fun getEndCardData(): LiveData<EndCardData> = endCardData

    fun getGradientStartColor(): LiveData<Int> = gradientStartColor

    fun getGradientEndColor(): LiveData<Int> = gradientEndColor

    fun getAutoPlayOptionVisible(): LiveData<Boolean> = autoPlayOptionVisible

    fun getCountdownRunning(): LiveData<Boolean> = countdownRunning

    /**
     * Returns the same LiveData as getCountdownRunning.
     */
    fun getCountdownRunningLive(): LiveData<Boolean> = countdownRunning

    fun getCountdownText(): MutableLiveData<String> = countdownText

    fun getCountdownMillis(): MutableLiveData<Int> = countdownMillis

    fun getEndCardRootVisible(): LiveData<Boolean> = endCardRootVisible

    fun getTitleKeyArt(): LiveData<String> = titleKeyArt

    fun getEndCardVisible(): MutableLiveData<Boolean> = endCardVisible

    fun getAutoPlayEnabled(): MutableLiveData<Boolean> = autoPlayEnabled

    fun getFooterVisible(): LiveData<Boolean> = footerVisible

    fun getAlternateOneSeries(): LiveData<Boolean> = alternateOneSeries

    fun getMovieEndCard(): LiveData<Boolean> = movieEndCard

    fun getEndCardOpenAnnouncement(): LiveData<String> = endCardOpenAnnouncer.announcement

    /** The end card loads until its data has come; its buttons are enabled once it has. */
    fun getLoading(): LiveData<Boolean> = endCardData.map { it == null }

    fun getButtonEnabled(): LiveData<Boolean> = endCardData.map { it != null }

    /** The line of the video that ended (the replay button's description). */
    fun getSubtitle(): LiveData<String> = endCardParent.map { it?.subtitle.orEmpty() }

    /** The next item is an upcoming live event: its tile takes the place of the tag lines. */
    fun getUpcomingVisible(): Boolean = nextOption.value is UpcomingTileEndCardOption

    /** The countdown's length in seconds (the mobile progress bar's maximum). */
    fun getPlaybackPositionInSeconds(): Int = getDurationMillis() / 1000

    fun setFooterVisible(visible: Boolean) {
        footerVisible.value = visible
    }

    /**
     * Movie end cards (EndCardByPid) and all other parents count down the config's one end-card
     * timer (endcard_countdown_timer), given in seconds, so 10 becomes 10 000 ms.
     */
    fun getDurationMillis(): Int =
        if (endCardParent.value is EndCardByPid) EnvConfig.getInstance().endcardCountdownTimer * 1000
        else EnvConfig.getInstance().endcardCountdownTimer * 1000

    /**
     * Prefers the series name from the item's analytics and falls back to the movie name. Returns
     * null when the item or its analytics are null.
     */
    private fun getSeriesOrMovieName(alternateItem: EndCardAlternateItem?): String? =
        if (alternateItem?.getItemAnalytics()?.series != null) {
            alternateItem.getItemAnalytics()?.series
        } else {
            alternateItem?.getItemAnalytics()?.movie
        }

    /**
     * Fetches user info only for an authenticated user whose data still has no trial info, so a
     * call in any other state does nothing.
     */
    protected fun loginIfNeeded() {
        val authManager = NBCAuthManager.getInstance()
        if (authManager.isAuthenticated() && authManager.getUserData().userTrialInfo == null) {
            authManager.fetchUserInfo(UserInfoCallback())
        }
    }

    /**
     * Waits fade_out_long_duration milliseconds, then makes the root visible on the main thread.
     * Errors are only logged. The subscription is kept in disposables so that onCleared drops a
     * show that is still pending.
     */
    private fun scheduleEndCardRootShow() {
        val delayMillis = resources.getInteger(R.integer.fade_out_long_duration)
        disposables.add(
            Single.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement().subscribe({
                    Log2.debug("EndCardViewModel", "[makeEndCardRootLayoutVisible]")
                    setEndCardRootVisible(true)
                }, { error ->
                    Log2.debug("EndCardViewModel", "[makeEndCardRootLayoutVisible] error: %s", error)
                })
        )
    }

    /**
     * Time already counted down, in whole seconds. With a 10 000 ms duration and 4 000 ms left,
     * this gives (10 000 − 4 000) / 1000 = 6. Before the first tick it gives 0.
     */
    private fun getElapsedSeconds(): Int =
        countdownMillis.value?.let { (getDurationMillis() - it) / 1000 } ?: 0

    /**
     * The data is stored first so that endCardData holds it before setTitleKeyArt reads it back.
     * The tiles are set up before the announcement so that nextOption exists when it is announced.
     * When the item has no data, the notification from the previous load is kept and still decides
     * whether the shown event is tracked.
     */
    private fun initEndCardItem(item: EndCardItem) {
        storeEndCardItem(item)
        item.getEndCardData()?.let {
            handlePeacockNotification(item)
            initEndCardData(it)
            announceEndCardOpen()
            setTitleKeyArt(endCardData.value?.titleKeyArt)
        }
        if (peacockNotification == null) {
            trackEndCardShown()
        }
    }

    /**
     * Clears the previous notification, then shows the new one through the navigator and stops the
     * countdown. With no navigator, nothing is shown but the countdown is still stopped.
     */
    private fun handlePeacockNotification(item: EndCardItem) {
        peacockNotification = null
        if (item.getEndCardData()?.peacockNotification != null) {
            val notification = item.getEndCardData()!!.peacockNotification
            peacockNotification = notification
            showNavigator?.showPeacockNotification(notification)
            stopCountdown()
        }
    }

    /**
     * Reports the countdown length in seconds, for example "10" for 10 000 ms. formatTimeValue
     * sends null instead while no card data is loaded.
     */
    fun trackEndCardShown() {
        val alternate1 = alternateOneItem
        val alternate2 = alternateTwoItem
        val endCard = endCardParent.value
        analytics.trackEndCardShown(
            endCard, alternate1, alternate2,
            formatTimeValue(getDurationMillis().toLong() / 1_000)
        )
    }

    /**
     * Both the public endCardItem and the observed endCardData are replaced. A null payload clears
     * endCardData, which turns getLoading back to true.
     */
    private fun storeEndCardItem(item: EndCardItem) {
        endCardItem = item
        setEndCardData(item.getEndCardData())
    }

    private fun setEndCardData(data: EndCardData?) {
        endCardData.value = data
    }

    /**
     * tileOne fills the alternateOne fields and nextOption, and tileTwo fills the alternateTwo
     * fields and alternateOneOption. An option is built only when the tile inside the item is
     * non-null. A missing tile, or a kind that is not listed, leaves the earlier fields for that
     * side as they were.
     */
    private fun initEndCardData(data: EndCardData) {
        // The flag follows the current card's group tag line.
        hasGroupTagLine = data.groupTagLine != null

        data.tileOne?.let { tileOne ->
            alternateOneItem = tileOne
            when (val tile = tileOne.endCardAlternateData?.tile) {
                is VideoItem -> {
                    alternateOneSeries.value = false
                    // component1() gives the item's video tile, which may be null. In that case
                    // the tile field is cleared but no next option is set.
                    val videoTile = tile.component1()
                    alternateOneTile = videoTile
                    videoTile?.let {
                        setNextOption(VideoTileEndCardOption(it, tileOne))
                    }
                }
                is SeriesItem -> {
                    alternateOneSeries.value = true
                    alternateOneTile = tile.seriesTile
                    tile.seriesTile?.let {
                        setNextOption(SeriesTileEndCardOption(it, tileOne))
                    }
                }
                is UpcomingLiveItem -> {
                    alternateOneTile = tile.tile
                    tile.tile?.let {
                        // The option keeps the whole upcoming item, because playItemOption later
                        // hands upcomingLiveItem to the screen. The null check on the inner tile
                        // only decides whether an option is built at all.
                        setNextOption(UpcomingTileEndCardOption(tile, tileOne))
                    }
                }
                is ReplayItem -> {
                    alternateOneTile = tile.tile
                    tile.tile?.let {
                        setNextOption(ReplayTileEndCardOption(tile, tileOne))
                    }
                }
                else -> Log2.debug("EndCardViewModel", "[initEndCardData] -> tileOne=$tile")
            }
        }
        data.tileTwo?.let { tileTwo ->
            alternateTwoItem = tileTwo
            when (val tile = tileTwo.endCardAlternateData?.tile) {
                is VideoItem -> {
                    alternateTwoSeries.value = false
                    val videoTile = tile.component1()
                    alternateTwoTile = videoTile
                    videoTile?.let {
                        // This alternate option is not passed to setNextOption, so it never
                        // changes the auto-play visibility.
                        alternateOneOption = VideoTileEndCardOption(it, tileTwo)
                    }
                }
                is SeriesItem -> {
                    alternateTwoSeries.value = true
                    alternateTwoTile = tile.seriesTile
                    tile.seriesTile?.let {
                        alternateOneOption = SeriesTileEndCardOption(it, tileTwo)
                    }
                }
                is UpcomingLiveItem -> {
                    alternateTwoSeries.value = false
                    alternateTwoTile = tile.tile
                    tile.tile?.let {
                        alternateOneOption = UpcomingTileEndCardOption(tile, tileTwo)
                    }
                }
                is ReplayItem -> {
                    alternateTwoSeries.value = false
                    alternateTwoTile = tile.tile
                    tile.tile?.let {
                        alternateOneOption = ReplayTileEndCardOption(tile, tileTwo)
                    }
                }
                else -> Log2.debug("EndCardViewModel", "[initEndCardData] -> tileTwo=$tile")
            }
        }
    }

    /**
     * Series options cannot auto-play, because onAutoPlayOption does nothing for them. Hiding the
     * auto-play choice here also keeps checkCountdownStart from starting a countdown that would
     * end with no action.
     */
    private fun setNextOption(option: EndCardOption) {
        autoPlayOptionVisible.value = option !is SeriesTileEndCardOption
        nextOption.value = option
    }

    /**
     * Runs on load and again on every tick, so the announcement follows the remaining whole
     * seconds. For example, 7 800 ms left is announced as 7. Before the first tick it is announced
     * as 0.
     */
    private fun announceEndCardOpen() {
        nextOption.value?.let {
            endCardOpenAnnouncer.announceEndCard(
                it,
                TimeUnit.MILLISECONDS.toSeconds((countdownMillis.value ?: 0).toLong()).toInt()
            )
        }
    }

    /**
     * Whole seconds, rounded down: 4 500 ms shows "4", and a null value shows "0".
     */
    private fun updateCountdownText() {
        countdownText.value = TimeUnit.MILLISECONDS.toSeconds(countdownMillis.value?.toLong() ?: 0)
            .toString()
    }

    /**
     * The value is stored before the text and the announcement are refreshed, since both read
     * countdownMillis.
     */
    private fun setCountdownMillis(millis: Int) {
        countdownMillis.value = millis
        updateCountdownText()
        announceEndCardOpen()
    }

    private fun setCountdownRunning(running: Boolean) {
        countdownRunning.value = running
    }

    private fun setEndCardRootVisible(visible: Boolean) {
        endCardRootVisible.value = visible
    }

    /**
     * Only the first call builds the controller. Later calls only call start on the same instance.
     * When it finishes, it auto-plays the current nextOption, which may have changed since the
     * timer was built, and does nothing if there is none.
     */
    private fun startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = object : CountdownController(getDurationMillis().toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    // Every tick also marks the countdown as running, so the flag comes back true
                    // even if something cleared it while ticks continue.
                    setCountdownMillis(millisUntilFinished.toInt())
                    setCountdownRunning(true)
                }

                override fun onFinished() {
                    nextOption.value?.let {
                        onAutoPlayOption(it)
                    }
                }
            }
        }
        countdownTimer?.start()
    }

    private fun stopCountdown() {
        // stop is used here, while hideCountdown and onPause use pause.
        countdownTimer?.stop()
        setCountdownRunning(false)
    }

    fun showCountdown() {
        setCountdownRunning(true)
        startCountdown()
    }

    /**
     * Only pauses the timer, so a later showCountdown hands the same instance back to
     * startCountdown.
     */
    fun hideCountdown() {
        setCountdownRunning(false)
        countdownTimer?.pause()
    }

    /**
     * Used when the loaded state lacks an end card. It pauses the screen and then resets its
     * layout.
     */
    private fun dismissEndCard() {
        closeEndCard()
        hideEndCardLayout()
    }

    private fun hideEndCardLayout() {
        endCardView?.reset()
    }

    fun closeEndCard() {
        Log2.debug("EndCardViewModel", "[closeEndCard] no args")
        endCardView?.pause()
    }

    /**
     * Returns an empty string for a null tile, for a tile type not listed here, or for a missing
     * label.
     */
    fun getTileAriaLabel(tile: Tile?): String = when (tile) {
        is ReplayTile -> tile.ariaLabel ?: ""
        is SeriesTile -> tile.ariaLabel ?: ""
        is UpcomingLiveTile -> tile.getAriaLabel() ?: ""
        is VideoTile -> tile.ariaLabel ?: ""
        else -> ""
    }

    fun trackCloseAction() {
        trackEndCardAction(EndCardAction.CLOSE.toString())
    }

    /**
     * CLOSE is compared without regard to case, and a close reports no selected alternate. Both
     * times are in seconds. With a 10 000 ms duration and 4 000 ms left, it sends "10" and "6", or
     * null for both while no data is loaded.
     */
    private fun trackEndCardAction(value: String) {
        var selectedAlternateItem: EndCardAlternateItem? = null
        if (!value.equals(EndCardAction.CLOSE.toString(), ignoreCase = true)) {
            selectedAlternateItem = getSelectedAlternateItem()
        }
        analytics.trackEndCardSelection(
            endCardParent.value, alternateOneItem, alternateTwoItem, selectedAlternateItem,
            formatTimeValue(getDurationMillis().toLong() / 1_000),
            formatTimeValue(getElapsedSeconds().toLong()),
            value,
            endCardType
        )
    }

    // Time values are only reported once end card data has been loaded
    private fun formatTimeValue(value: Long): String? =
        if (getEndCardData().value != null) value.toString() else null

    /**
     * Sets the type to DEFAULT, so tracking reports alternateOneItem, the tile nextOption came
     * from. A series option does nothing, so the card stays open when its countdown ends. A video
     * plays only if the navigator allows it.
     */
    private fun onAutoPlayOption(option: EndCardOption) {
        endCardType = EndCardType.DEFAULT
        when (option) {
            is UpcomingTileEndCardOption -> {
                playItemOption(EndCardAction.AUTO_PLAY, option)
            }
            is VideoTileEndCardOption -> {
                playVideoIfAllowed(EndCardAction.AUTO_PLAY, "Auto-Play", option)
            }
            is ReplayTileEndCardOption -> {
                playTrailerOption(EndCardAction.AUTO_PLAY, option)
            }
            is SeriesTileEndCardOption -> Unit
        }
    }

    private fun setVideoReferrer(value: String, video: Video) {
        video.setReferrer(value)
    }

    /**
     * Builds the video from the tile, the alternate's analytics and its playlist machine name,
     * then copies the tile's brand onto it.
     */
    private fun buildVideoFromTile(videoTile: VideoTile, alternateItem: EndCardAlternateItem): Video =
        EndCardBff.getVideoFromEndCardAlternate(
            videoTile,
            alternateItem.getItemAnalytics(),
            alternateItem.endCardAlternateData?.playlistMachineName
        ).apply {
            setBrand(videoTile.brand)
        }

    /**
     * Stops the countdown so it cannot fire again. The screen is hidden, released and paused, and
     * the player controller is notified before the new video is built and handed to the screen.
     * Tracking is left to the caller, playVideoIfAllowed, which runs after this returns.
     */
    private fun playVideoOption(
        eventData: String,
        option: VideoTileEndCardOption
    ) {
        stopCountdown()
        endCardView?.hide()
        endCardView?.release()
        CloudPathManager.getInstance().playerController.onEndCardTriggered()
        closeEndCard()
        val video = buildVideoFromTile(option.videoTile, option.endCardAlternateItem)
        setVideoReferrer(eventData, video)
        endCardView?.playVideo(video)
    }

    /**
     * Unlike playVideoOption, the screen is hidden but not released. The action is tracked before
     * the replay item is shown.
     */
    private fun playTrailerOption(action: EndCardAction, option: ReplayTileEndCardOption) {
        stopCountdown()
        endCardView?.hide()
        CloudPathManager.getInstance().playerController.onEndCardTriggered()
        closeEndCard()
        val eventData = action.toString()
        trackEndCardAction(eventData)
        endCardView?.showReplayItem(option.replayItem)
    }

    /**
     * Only stops the countdown and hides the screen before tracking. Neither the player controller
     * nor closeEndCard is called here.
     */
    private fun playItemOption(
        action: EndCardAction,
        option: UpcomingTileEndCardOption
    ) {
        stopCountdown()
        endCardView?.hide()
        val eventData = action.toString()
        trackEndCardAction(eventData)
        endCardView?.showItem(option.upcomingLiveItem)
    }

    /**
     * The analytics name comes from the alternate that endCardType selects. The action is always
     * tracked as PLAY_NOW, after the show is opened and the layout reset.
     */
    private fun openSeriesEndCard(option: SeriesTileEndCardOption) {
        val defaultSeriesTile = option.seriesTile
        Log2.debug("EndCardViewModel", "[onDefaultEndCardClicked] defaultSeriesTile: %s", defaultSeriesTile)
        closeEndCard()
        openShow(
            defaultSeriesTile.getTitle(),
            defaultSeriesTile.getUrlAlias(),
            getSeriesOrMovieName(getSelectedAlternateItem())
        )
        hideEndCardLayout()
        val eventData = EndCardAction.PLAY_NOW.toString()
        trackEndCardAction(eventData)
    }

    /**
     * The click is logged with the series or movie name, or an empty name, and the tap with the
     * show title. The navigator then opens the show by its URL alias.
     */
    private fun openShow(showName: String, urlAlias: String, name: String?) {
        Log2.debug("EndCardViewModel", "[openShow] serieTitle: '%s', urlAlias: '%s', movieOrSeriesName: '%s'", showName, urlAlias, name)
        trackShowClick("[single_click]", name)
        EventLog.getInstance().logTap("shows_detail:", showName)
        showNavigator?.showItem(urlAlias)
    }

    private fun trackShowClick(eventData: String, showName: String?) {
        CrashLogger.getInstance().logWithTag(eventData, "show: " + (showName ?: ""))
    }

    /**
     * When the card becomes visible, the gradient comes from the second tile. It uses the video or
     * series tile depending on alternateTwoSeries, and a tile of the other kind is skipped. The
     * key art comes from the second item's alternate data. Hiding the card only updates the
     * visibility flag.
     */
    protected fun onEndCardVisibilityChanged(visible: Boolean) {
        endCardVisible.value = visible
        if (visible) {
            if (alternateTwoSeries.value != true) {
                (alternateTwoTile as? VideoTile)?.let {
                    gradientStartColor.value = it.gradientStart?.color
                    gradientEndColor.value = it.gradientEnd?.color
                }
            } else {
                (alternateTwoTile as? SeriesTile)?.let {
                    gradientStartColor.value = it.gradientStart?.color
                    gradientEndColor.value = it.gradientEnd?.color
                }
            }
            alternateTwoItem?.let {
                it.endCardAlternateData?.let { ecad ->
                    titleKeyArt.value = ecad.titleKeyArt
                }
            }
        }
    }

    /**
     * The countdown is paused or started only while the auto-play choice is visible. Turning it on
     * does not start a second run while one is already flagged as running. When it is checked, the
     * gradient and key art switch to the first tile's values.
     */
    fun onAutoPlayChanged(checked: Boolean) {
        autoPlayEnabled.value = checked
        if (autoPlayOptionVisible.value == true) {
            if (!checked) {
                hideCountdown()
            } else {
                if (countdownRunning.value != true) showCountdown()
            }
        }
        if (checked) {
            if (alternateOneSeries.value == true) {
                val seriesTile = alternateOneTile as? SeriesTile
                seriesTile?.let {
                    gradientStartColor.value = it.gradientStart.color
                    gradientEndColor.value = it.gradientEnd.color
                }
            } else {
                val videoTile = alternateOneTile as? VideoTile
                videoTile?.let {
                    gradientStartColor.value = it.gradientStart?.color
                    gradientEndColor.value = it.gradientEnd?.color
                }
            }
            alternateOneItem?.let { item ->
                item.endCardAlternateData?.let { ecad ->
                    titleKeyArt.value = ecad.titleKeyArt
                }
            }
        }
    }

    /**
     * Setting the type to NONE makes the replay report no selected alternate. The countdown is
     * stopped before the screen resumes.
     */
    fun onReplayClicked() {
        endCardType = EndCardType.NONE
        stopCountdown()
        trackEndCardAction(EndCardAction.REPLAY.toString())
        endCardView?.resume()
    }

    /**
     * Does nothing unless the screen reports that a replay is available. Then it stops the
     * countdown, tracks the action and pauses the screen.
     */
    fun onExpandPlayerClicked() {
        if (endCardView?.isReplayAvailable() == true) {
            endCardType = EndCardType.NONE
            stopCountdown()
            trackEndCardAction(EndCardAction.EXPAND_PLAYER.toString())
            endCardView?.pause()
        }
    }

    /**
     * With no page analytics it returns before calling the screen, so onComplete is not called.
     */
    fun showPeacockNotification(
        notification: PeacockNotification,
        pageAnalytics: PageAnalytics?,
        onComplete: () -> Unit
    ) {
        endCardView?.loadReplay(notification, pageAnalytics ?: return, onComplete)
    }

    /**
     * The option comes from tileTwo. ALTERNATE_1 makes getSelectedAlternateItem return
     * alternateTwoItem, so tracking names the same tile the option was built from.
     */
    fun onAlternateOneClicked() {
        Log2.debug("EndCardViewModel", "[onAlternateOneClicked] alternateOneOption: %s", alternateOneOption)
        endCardType = EndCardType.ALTERNATE_1
        alternateOneOption?.let { option ->
            Log2.debug("EndCardViewModel", "[onAlternateOneClicked] alternateOneOption: %s", option)
            when (option) {
                is SeriesTileEndCardOption -> {
                    openSeriesEndCard(option)
                }
                is UpcomingTileEndCardOption -> {
                    playItemOption(EndCardAction.PLAY_NOW, option)
                }
                is VideoTileEndCardOption -> {
                    playVideoNow(option)
                }
                is ReplayTileEndCardOption -> {
                    playTrailerOption(EndCardAction.PLAY_NOW, option)
                }
            }
        }
    }

    private fun setTitleKeyArt(value: String?) {
        titleKeyArt.value = value
    }

    /**
     * When the navigator is missing or refuses playback, nothing is played or tracked and the
     * countdown keeps running.
     */
    private fun playVideoIfAllowed(
        action: EndCardAction,
        actionAsString: String,
        option: VideoTileEndCardOption
    ) {
        if (showNavigator?.isPlaybackAllowed() == true) {
            playVideoOption(actionAsString, option)
            trackEndCardAction(action.toString())
        }
    }

    /**
     * The referrer is "End Card", compared with "Auto-Play" when the countdown finishes.
     */
    private fun playVideoNow(option: VideoTileEndCardOption) {
        playVideoIfAllowed(EndCardAction.PLAY_NOW, "End Card", option)
    }

    /**
     * DEFAULT makes tracking report alternateOneItem, the tileOne item that nextOption came from.
     * A null nextOption does nothing.
     */
    fun onDefaultEndCardClicked() {
        endCardType = EndCardType.DEFAULT
        nextOption.value?.let { option ->
            Log2.debug("EndCardViewModel", "[onDefaultEndCardClicked] nextOption: %s", nextOption)
            when (option) {
                is SeriesTileEndCardOption -> {
                    openSeriesEndCard(option)
                }
                is UpcomingTileEndCardOption -> {
                    playItemOption(EndCardAction.PLAY_NOW, option)
                }
                is VideoTileEndCardOption -> {
                    playVideoNow(option)
                }
                is ReplayTileEndCardOption -> {
                    playTrailerOption(EndCardAction.PLAY_NOW, option)
                }
            }
        }
    }

    /**
     * The running flag is set after startCountdown, so it is true even before the first tick.
     */
    fun resetAndStartCountdown() {
        startCountdown()
        setCountdownRunning(true)
    }

    /**
     * The local variable hides the field and is read fresh from the current item's data. The
     * countdown starts only when auto-play can be shown and that data has no notification.
     */
    fun checkCountdownStart() {
        var peacockNotification: PeacockNotification? = null
        endCardItem?.let { item ->
            item.getEndCardData()?.let {
                peacockNotification = it.peacockNotification
            }
        }
        if (autoPlayOptionVisible.value == true && peacockNotification == null) {
            resetAndStartCountdown()
        }
    }

    /**
     * The gradient comes from the parent's metadata. When the first alternate has alternate data,
     * the card's key art is used only if it differs from that alternate's key art, and the method
     * returns. Otherwise the card's key art is used directly.
     */
    protected fun updateEndCardTheme(visible: Boolean) {
        if (visible) {
            val parent = endCardParent.value
            parent?.metadata?.let {
                gradientStartColor.value = it.gradientStart?.color
                gradientEndColor.value = it.gradientEnd?.color
            }
            endCardData.value?.let { data ->
                alternateOneItem?.let { item ->
                    item.endCardAlternateData?.let {
                        if (!StringUtils.equals(
                                data.titleKeyArt,
                                alternateOneItem?.endCardAlternateData?.titleKeyArt
                            )
                        ) {
                            titleKeyArt.value = endCardData.value?.titleKeyArt
                        }
                        return
                    }
                }
            }
            endCardData.value?.let { data ->
                titleKeyArt.value = data.titleKeyArt
            }
        }
    }

    fun hasGroupTagline(): Boolean {
        return hasGroupTagLine
    }

    /**
     * DEFAULT maps to the first alternate and ALTERNATE_1 maps to the second, matching where
     * nextOption and alternateOneOption came from. Any other type gives null.
     */
    private fun getSelectedAlternateItem(): EndCardAlternateItem? =
        when (endCardType) {
            EndCardType.DEFAULT -> alternateOneItem
            EndCardType.ALTERNATE_1 -> alternateTwoItem
            else -> null
        }

    /**
     * Only a parent of type EndCardByPid marks the card as a movie end card. A null parent clears
     * the flag.
     */
    private fun updateEndCardParent(parent: EndCardParent?) {
        endCardParent.value = parent
        movieEndCard.value = parent is EndCardByPid
    }

    /**
     * The parent is stored first because loading reads the duration, and tracking reads the
     * parent. The root show is scheduled whether or not any data loads.
     */
    protected fun setEndCardParent(parent: EndCardParent?) {
        Log2.debug("EndCardViewModel", "[setEndCardParent] endCardParent: %s", parent)
        updateEndCardParent(parent)
        requestEndCardRecommendation(parent)
        scheduleEndCardRootShow()
    }

    /**
     * Loads only when the parent is non-null and the screen has a playback state. Otherwise
     * endCardData keeps its previous value.
     */
    private fun requestEndCardRecommendation(endCardParent: EndCardParent?) {
        endCardParent?.let {
            if (endCardView?.getPlaybackState() != null) {
                Log2.debug("EndCardViewModel", "[requestEndCardRecommendation] endCardParent: %s", endCardParent)
                loadEndCardData(endCardView?.getPlaybackState())
            }
        }
    }

    /**
     * The state, its end card and the end-card item must all be non-null to load. If any is
     * missing, the end card is dismissed. startTime is set in both cases.
     */
    private fun loadEndCardData(bff: EndCardBff?) {
        startTime = getDurationMillis().toLong()
        val endCardItem = bff?.endCard?.endCardItem
        val bffIsValid = bff != null
        val endCardIsValid = bff?.getEndCard() != null
        val endCardItemIsValid = endCardItem != null

        if (bffIsValid && endCardIsValid && endCardItemIsValid) {
            initEndCardItem(endCardItem!!)
        } else {
            dismissEndCard()
        }
    }

    /**
     * The countdown is stopped and the controls are shown before the close is tracked. Only
     * parents of type EndCardByGuid and EndCardPageTile also reset the layout.
     */
    fun onEndCardClosed() {
        handleEndCardTimeout()
        trackCloseAction()
        if (endCardParent.value is EndCardByGuid || endCardParent.value is EndCardPageTile) {
            hideEndCardLayout()
        }
    }

    /**
     * The controls are always shown. The countdown is stopped when it is flagged as running or
     * when the timer still has time left, so a paused timer is stopped as well.
     */
    private fun handleEndCardTimeout() {
        endCardView?.showControls()
        if (countdownRunning.value == true || (countdownTimer?.remaining ?: 0L) > 0L) {
            stopCountdown()
        }
    }

    fun onBackPressed() {
        endCardView?.clearPlayer()
    }

    /**
     * Drops a root show that is still pending and stops the countdown, so onFinished cannot
     * auto-play after the model has been cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        countdownTimer?.stop()
    }

    /**
     * Pause and resume act on the timer only, without changing countdownRunning. Both do nothing
     * before the first startCountdown.
     */
    fun onPause() {
        countdownTimer?.pause()
    }

    fun onResume() {
        countdownTimer?.resume()
    }

    /**
     * A null navigator turns off notifications, playback checks and show opening.
     */
    protected fun setShowNavigator(navigator: ShowNavigator?) {
        this.showNavigator = navigator
    }

    /**
     * A null screen turns off loading, playback and layout changes, because each of these goes
     * through this reference.
     */
    protected fun setEndCardView(endCardView: ReplayScreen?) {
        this.endCardView = endCardView
    }

    companion object
}
